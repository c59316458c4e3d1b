/*
 * Shows one supplier's balance and offers recharge, refund and a link to the balance flow history.
 * initData deserializes the supplier from the "supplier" intent extra and must run before
 * initViews, which reads it and starts the first balance load. A successful recharge or refund
 * result sets balanceChanged and reloads the balance. That flag is passed back as RESULT_OK when
 * the user presses back, or when a later load fails and the screen closes.
 */
package com.cytatix.operator.biz.supplier.balance;

import app.callback.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRechargeActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRefundActivity;
import com.cytatix.operator.databinding.ActivityMyBalanceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

public class MyBalanceActivity extends BaseBindingActivity<ActivityMyBalanceBinding> {
    private Activity activity;
    private Supplier supplier;
    /**
     * Only ever goes from false to true, so one successful recharge or refund is enough to report
     * RESULT_OK to the caller.
     */
    private boolean balanceChanged = false;
    /**
     * Null until the first load succeeds; onRefundClick reads it to decide whether a refund is
     * possible.
     */
    private SupplierTradeCollect tradeCollect;

    /**
     * On success the balance text and tradeCollect are updated. On failure the activity finishes,
     * first setting RESULT_OK if a recharge or refund already changed the balance.
     */
    private void loadBalance(long id) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchSupplierTrades(id, new Callback<SupplierTradeCollect>() {
            @Override
            public void onSuccess(SupplierTradeCollect data) {
                hideKeyboard();
                tradeCollect = data;
                binding.tvMoney.setText(NumberFormatUtils.formatMoney(data.supplierBalance, getScreenWidth()));
            }

            @Override
            public void onError(Throwable t) {
                hideKeyboard();
                if (balanceChanged) {
                    setResult(RESULT_OK);
                }
                activity.finish();
            }
        }));
    }

    private void onRechargeResult(int result, Intent data) {
        if (result == RESULT_OK) {
            //充值成功
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(supplier.supplierId);
        }
    }

    private void onRechargeClick(View v) {
        // The selected state is set in initViews from stopStatus == 1, so for such a supplier the
        // button shows a hint instead of opening the recharge screen.
        if (binding.tvRecharge.isSelected()) {
            showToastRes(R.string.supplier_recharge_hint2);
            return;
        }
        Intent i = new Intent(activity, SupplierRechargeActivity.class);
        // The supplier is passed on as serialized bytes under the same "supplier" key that
        // initData reads.
        i.putExtra("supplier", SerializeUtils.serialize(supplier));
        ActivityLauncher.forActivity(activity)
                .launch(i, (resultCode, data) -> MyBalanceActivity.this.onRechargeResult(resultCode, data));
    }

    private void onRefundResult(int result, Intent data) {
        if (result == RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(supplier.supplierId);
        }
    }

    private void onRefundClick(View v) {
        // A refund opens only after a balance has loaded and is above zero; a balance of 0, or a
        // load still in progress, shows the hint instead.
        if (tradeCollect == null || tradeCollect.supplierBalance <= 0) {
            showToastRes(R.string.no_balance_hint);
            return;
        }
        Intent i = new Intent(activity, SupplierRefundActivity.class);
        i.putExtra("supplier", SerializeUtils.serialize(supplier));
        ActivityLauncher.forActivity(activity)
                .launch(i, (resultCode, data) -> MyBalanceActivity.this.onRefundResult(resultCode, data));
    }

    @Override
    public void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onFlowClick);
        binding.tvRecharge.setOnClickListener(this::onRechargeClick);
        binding.tvRefund.setOnClickListener(this::onRefundClick);
    }

    @Override
    public void initViews() {
        binding.tvMoneySymbol.setText(LanguageUtils.getCurrencySymbol());
        binding.tvMoney.setText("0");
        binding.tvRecharge.setSelected(supplier.stopStatus == 1);
        AuthorityUtils.applyVisibility(3, 256L, binding.tvRecharge);
        AuthorityUtils.applyVisibility(3, 8L, binding.tvRefund);
        // The first balance load starts here, after the money fields have been reset to the
        // currency symbol and "0".
        loadBalance(supplier.supplierId);
    }

    @Override
    public void initData() {
        activity = this;
        Intent i = getIntent();
        // Reads the serialized bytes under "supplier", the key this screen's own launches also
        // use.
        supplier = (Supplier) SerializeUtils.deserialize(i.getByteArrayExtra("supplier"));
    }

    private void onFlowClick(View v) {
        // The flow screen gets only the id, under "supplier_id", which its initData reads with a
        // default of 0.
        startActivity(new Intent(activity, SupplierBalanceFlowActivity.class)
                .putExtra("supplier_id", supplier.supplierId));
    }


    @Override
    public void onBackPressed() {
        // Reports the change to the caller before the default back handling finishes the activity.
        if (balanceChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected ActivityMyBalanceBinding createBinding() {
        return ActivityMyBalanceBinding.inflate(getLayoutInflater());
    }

}
