/*
 * Shows one customer's stored-value totals and lets the operator open recharge, refund and
 * balance-flow screens. The customer arrives as serialized bytes under the "customer" extra:
 * initData decodes it, then initViews starts loadTradeCollect. The fetched CustomerTradeCollect
 * fills three amount labels and is kept for the refund balance check. When a recharge or refund
 * screen returns RESULT_OK, dataChanged is set and the totals are reloaded. Going back, or closing
 * after a failed load, passes RESULT_OK to the caller only if dataChanged is set.
 */
package com.cytatix.operator.biz.customer.balance;

import app.callback.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.databinding.ActivityCustomerBalanceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

/**
 * 客户储值
 */
public class CustomerBalanceActivity extends BaseBindingActivity<ActivityCustomerBalanceBinding>
        implements View.OnClickListener {


    /**
     * Decoded in initData and read by initViews, the click handlers and every reload, so it must
     * be set before initViews runs.
     */
    private Customer customer;

    /**
     * Set to this activity in initData; used to build intents, to attach the launcher and to
     * finish the screen from the load error callback.
     */
    private Activity context;
    /**
     * Becomes true after the first successful recharge or refund and is never reset; it decides
     * whether RESULT_OK is returned on back press or on error exit.
     */
    private boolean dataChanged = false;
    /**
     * Stays null until the first load succeeds and is replaced on each reload; while it is null,
     * refund clicks are ignored.
     */
    private CustomerTradeCollect tradeCollect;

    @Override
    protected void afterInit() {
        // Recharge and refund both go to onClick, which tells them apart by view id.
        setClickListeners(this, binding.tvRecharge, binding.tvRefund);
        // The top bar's right area opens the balance flow screen.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onBalanceFlowClick);
    }

    @Override
    protected void initViews() {
        String symbol = LanguageUtil.getCurrencySymbol();
        binding.tvMoneySymbol.setText(symbol);
        binding.tvMoneySymbol1.setText(symbol);
        // Placeholder until loadTradeCollect writes the real balance.
        binding.tvMoney.setText("0");
        // applyVisibility sets the starting visibility of both buttons; the two checks below can
        // only hide a button, never show one.
        PermissionUtils.applyVisibility(3, 8L, binding.tvRecharge, binding.tvRefund);
        // Reads customer, so initData must have run before initViews.
        loadTradeCollect(customer.customerEntity.customerId);

        // A visible recharge button is hidden unless hasOtherCommonPermission(8192L) also passes;
        // refund uses 16384L the same way.
        if (binding.tvRecharge.getVisibility() == View.VISIBLE && !PermissionUtils.hasOtherCommonPermission(8192L)) {
            binding.tvRecharge.setVisibility(View.GONE);
        }

        if (binding.tvRefund.getVisibility() == View.VISIBLE && !PermissionUtils.hasOtherCommonPermission(16384L)) {
            binding.tvRefund.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        context = this;
        // The same "customer" key and serialized form are used when the customer is passed on to
        // the recharge and refund screens.
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    }

    @Override
    public void onBackPressed() {
        // With no change the caller gets the default result and need not refresh.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        int id = v.getId();
        if (id == R.id.tv_recharge) {
            i = new Intent(context, CustomerRechargeActivity.class);
            i.putExtra("customer", SerializeUtils.serialize(customer));
            // ActivityLauncher sends the returned code to onRechargeResult, not to
            // onActivityResult.
            ActivityLauncher.forActivity(context).launch(i, this::onRechargeResult);
        } else if (id == R.id.tv_refund) {
            // Refund needs the loaded balance, so the click does nothing until the first load
            // finishes.
            if (tradeCollect == null) {
                return;
            }
            // Zero or negative balance shows the no-balance hint and stays here; for example a
            // customerBalance of 0 never opens the refund screen.
            if (tradeCollect.customerBalance <= 0) {
                showToastRes(R.string.no_balance_hint);
                return;
            }
            i = new Intent(context, CustomerRefundActivity.class);
            i.putExtra("customer", SerializeUtils.serialize(customer));
            ActivityLauncher.forActivity(context).launch(i, this::onRefundResult);
        }
    }

    /**
     * 处理把收款结果
     */
    private void onRechargeResult(int resultCode, Intent data) {
        // A non-OK result, such as a cancel, leaves both the flag and the shown totals unchanged.
        if (resultCode == RESULT_OK) {
            if (!dataChanged) {
                dataChanged = true;
            }

            // Reloads so the labels show the balance after the recharge.
            loadTradeCollect(customer.customerEntity.customerId);
        }
    }

    /**
     * 处理退款结果
     */
    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (!dataChanged) {
                dataChanged = true;
            }

            // Reloads so the labels show the balance after the refund.
            loadTradeCollect(customer.customerEntity.customerId);
        }
    }


    /**
     * 加载客户交易统计
     */
    private void loadTradeCollect(long customerId) {
        showToast("");
        // The request is registered through addDisposable and its outcome comes back through the
        // Callback.
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchCustomerTradeCollect(customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect result) {
                hideKeyboard();
                // Kept so onClick can check the balance before opening a refund.
                tradeCollect = result;
                // Each amount is formatted with the current screen width passed to MoneyFormatter.
                binding.tvMoney.setText(MoneyFormatter.format(result.customerBalance, getScreenWidth()));
                binding.tvGive.setText(MoneyFormatter.format(result.offerBalance, getScreenWidth()));
                binding.tvRealCharge.setText(MoneyFormatter.format(result.realBalance, getScreenWidth()));
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                // A failed load closes the screen, but an earlier successful recharge or refund is
                // still reported as RESULT_OK.
                if (dataChanged) {
                    setResult(RESULT_OK);
                }
                context.finish();
            }
        }));
    }

    /**
     * 充值余额流水
     *
     */
    private void onBalanceFlowClick(View view) {
        // Only the customer id is passed, under "customer_id", not the serialized customer.
        startActivity(new Intent(context, BalanceFlowActivity.class).putExtra("customer_id", customer.customerEntity.customerId));
    }

    @Override
    protected ActivityCustomerBalanceBinding createBinding() {
        return ActivityCustomerBalanceBinding.inflate(getLayoutInflater());
    }
}
