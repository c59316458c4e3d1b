/*
 * Screen for recording a refund from a supplier. initData reads the supplier from the intent and
 * the last used refund pay type. initViews fills the header and asks SupplierRefundPresenter for
 * pay types and the supplier's trade summary. The amount watcher enables the confirm button only
 * for a non-zero amount within the loaded balance. Confirming builds an AddSupplierFinanceRequest
 * with a negated amount, and the presenter calls back into finishWithResult, showVersionExpired,
 * onTradeLoaded and onPayTypesLoaded.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.widget.RemarkDialog;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivitySupplierRefundBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.ClickDebouncer;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SupplierRefundActivity extends BaseMvpBindingActivity<ActivitySupplierRefundBinding, SupplierRefundPresenter> implements View.OnClickListener {

    /**
     * Deserialized from the "supplier" extra in initData; initViews and submitRefund both
     * dereference it, so it must be set before either runs.
     */
    private Supplier supplier;
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Protected because SupplierRefundPresenter reads it on success to save it as the next
     * default; it starts as the saved value and changes on dialog selection or pay type loading.
     */
    protected PayType payType;
    /**
     * Stays null until onTradeLoaded receives a non-null summary; while it is null the watcher
     * does no upper-limit check.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Fixed at 2 in initData and used for both the input filter and balance formatting.
     */
    private int decimalPlaces;

    /**
     * Not cancelable, so the only way out is the button, which leaves the screen.
     */
    public void showVersionExpired() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(hostActivity.getString(R.string.order_system_version_expire)).build(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setClickListener(this::onVersionExpiredConfirm);
    }


    @Override
    protected void initViews() {
        // The history icon is hidden when no refund remark has been saved yet; the presenter adds
        // to this list after each successful refund with a remark.
        List<String> refundRemarks = DataManager.getInstance().loadList("local.supplier.receipt.refund_remark", false);
        binding.ivHistory.setVisibility(refundRemarks.isEmpty() ? View.GONE : View.VISIBLE);

        initMoneyInput();
        // Starts disabled until the amount watcher sees a valid value.
        binding.tvOk.setEnabled(false);
        // Without a supplier name only the company is shown; otherwise both are formatted through
        // R.string.name_and_company.
        if (TextUtils.isEmpty(supplier.supplierName)) {
            binding.tvSupplierName.setText(supplier.companyName);
        } else {
            binding.tvSupplierName.setText(getString(R.string.name_and_company, supplier.companyName, supplier.supplierName));
        }

        // The flag is stored as a string and defaults to "true", so the hint shows until iv_close
        // writes "false".
        binding.llReceiptHint.setVisibility(Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.supplier.receipt.refund_hint", false, "true")) ? View.VISIBLE : View.GONE);

        // Both loads are asynchronous and may finish in either order; an amount typed before the
        // trade arrives is not checked against the balance.
        presenter.loadPayTypes();
        presenter.loadSupplierTrade(supplier.supplierId);
    }

    @Override
    protected void initData() {
        decimalPlaces = 2;
        // Supplier comes from the serialized "supplier" byte-array extra.
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        // May be null on first use; showPayTypes then picks the first loaded type.
        payType = DataManager.getInstance().loadObject("local.supplier.receipt.refund_type", PayType.class, false);
    }

    @Override
    protected void afterInit() {
        // Registers this activity as the click handler for the five views handled in onClick.
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.tvOk, binding.ivClose);

        // 监听金额输入变化
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Resets the size before each edit; onTextChanged raises it again for non-empty
                // text.
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text restores the small hint-sized font and disables confirm.
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                    binding.tvOk.setEnabled(false);
                    binding.tvMaxHint.setVisibility(View.GONE);
                } else {
                    // A zero amount cannot be submitted, so "0" or "0.00" keeps confirm disabled
                    // without the hint.
                    if (NumberUtils.parseDouble(s.toString()) == 0) {
                        binding.tvMaxHint.setVisibility(View.GONE);
                        binding.tvOk.setEnabled(false);
                    } else if (tradeCollect != null && NumberUtils.parseDouble(s.toString()) > tradeCollect.supplierBalance) {
                        binding.tvMaxHint.setVisibility(View.VISIBLE);
                        binding.tvMaxHint.setText(String.format(getString(R.string.customer_refund_hint),
                                MoneyFormatter.format(tradeCollect.supplierBalance, decimalPlaces)));
                        binding.tvOk.setEnabled(false);
                    } else {
                        binding.tvMaxHint.setVisibility(View.GONE);
                        binding.tvOk.setEnabled(true);
                    }
                    // Entered amounts are shown at the larger size.
                    binding.etMoney.setTextSize(38);
                }
            }
        });
    }

    @Override
    protected ActivitySupplierRefundBinding createBinding() {
        return ActivitySupplierRefundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SupplierRefundPresenter createPresenter() {
        return new SupplierRefundPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_type_name:
                // The dialog exists only after pay types have loaded; here that load is retried,
                // and its result builds the dialog without opening it, so a second tap is needed.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_remark:
                Intent remarkIntent = new Intent(hostActivity, AddRemarkActivity.class);
                remarkIntent.putExtra("add_remark_type", 65);
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text stands for "no remark", so it is sent to the editor as an
                // empty string.
                remarkIntent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                // The result comes back through onRemarkResult.
                ActivityLauncher.forFragmentActivity(this).launch(remarkIntent, this::onRemarkResult);
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, decimalPlaces);
                remarkDialog.setOnRemarkSelectListener(this::onRemarkSelected);
                // The dialog reads its entries from the same refund remark key used by the
                // presenter.
                remarkDialog.setTitleAndKey(getString(R.string.remark), "local.supplier.receipt.refund_remark");
                remarkDialog.showDialog();
                break;
            case R.id.tv_ok:
                // Repeated taps in quick succession are ignored so one refund is not submitted
                // twice.
                if (!ClickDebouncer.shouldHandleClick(binding.tvBalance)) {
                    return;
                }
                submitRefund();
                break;
            case R.id.iv_close:
                // Hiding the hint is persisted, so it stays hidden on later visits.
                DataManager.getInstance().saveString("local.supplier.receipt.refund_hint", "false", false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void submitRefund() {
        // The amount field only changes confirm state through the watcher, so by the time confirm
        // is enabled it holds a non-zero value no larger than any loaded balance.
        double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        AddSupplierFinanceRequest request = DataManager.getInstance().createAddSupplierFinanceRequest();
        // The refund is sent as a negative amount: entering 50 sends -50.
        request.amount = -money;
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.supplierId = supplier.supplierId;
        request.supplierName = supplier.supplierName;
        request.followId = DIProvider.getStaffManager().getStaff().staffId;
        request.followName = DIProvider.getStaffManager().getStaff().staffName;
        // With no pay type, nothing is sent; the request built so far is discarded.
        if (payType == null) {
            ToastUtils.showShortToast(R.string.choose_pay_type);
            return;
        }
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;

        String remark = binding.tvRemark.getText().toString();
        // The placeholder is turned back into an empty remark, which the presenter then skips when
        // saving history.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submit takes the next FINANCE sequence id from DataManager.
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);

        presenter.submitRefund(request);
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        showPayTypes(payTypes);
    }


    /**
     * Marks the saved pay type as selected if it is in the list, otherwise the first entry. Saved
     * id 3 with ids [1, 3] selects 3; saved id 9 with ids [1, 3] selects 1 and makes it payType.
     * An empty list selects nothing and leaves payType unchanged.
     */
    private void showPayTypes(List<PayType> payTypes) {
        List<PayType> showPayTypes = new ArrayList<>();
        boolean hasDefault = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);
            // Selection flags are set on the loaded PayType objects themselves, clearing any left
            // from an earlier load.
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
                hasDefault = true;
            } else {
                payType.setSelected(false);
            }
            showPayTypes.add(payType);
        }
        if (!hasDefault && showPayTypes.size() > 0) {
            showPayTypes.get(0).setSelected(true);
            payType = showPayTypes.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }
        // A new dialog replaces any earlier one on each load, so onClick shows the latest list.
        payTypeDialog = new BottomListDialog<>(hostActivity, showPayTypes, getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener(this::onPayTypeSelected);
    }

    private void initMoneyInput() {
        //软键盘的提示语
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.refund_money_hint));
        //设置提示文字大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
        // Size (17 in dp, as the second argument is true) and serif face apply only to the hint
        // text, not to entered digits.
        ssb.setSpan(sizeSpan, 0, getString(R.string.refund_money_hint).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        ssb.setSpan(typefaceSpan, 0, getString(R.string.refund_money_hint).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置提示语
        binding.etMoney.setHint(ssb);

        // The feature flag picks between turning off the system soft input and attaching the
        // in-app number keyboard.
        if (ConfigUtils.FeatureFlags.isEnabled()) {
            KeyboardUtils.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(hostActivity);
            numberKeyboardHelper.attach(binding.etMoney);
        }
        // Limits input to decimalPlaces digits after the point.
        KeyboardUtils.setDecimalInputFilter(binding.etMoney, 8, decimalPlaces);
        // Adds the field's own watcher alongside the one registered in afterInit.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    public void onTradeLoaded(SupplierTradeCollect tradeCollect) {
        // A null summary is treated like a failed load: the user is told and the screen closes.
        if (tradeCollect == null) {
            ToastUtils.showShortToast(R.string.get_supplier_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        binding.llBalance.setVisibility(View.VISIBLE);
        binding.tvBalance.setText(MoneyFormatter.format(tradeCollect.supplierBalance, decimalPlaces));
        // Puts the cursor after any existing text so typing continues at the end.
        KeyboardUtils.moveCursorToEnd(binding.etMoney);
    }

    public void onTradeLoadFailed() {
        onBackPressed();
    }

    private void onPayTypeSelected(int position, PayType result) {
        payType = result;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onRemarkSelected(String spKey, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Cancelled or empty results leave the current remark untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An emptied remark restores the placeholder, which submitRefund later sends as "".
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(remark);
            }
        }
    }

    private void onVersionExpiredConfirm(View v) {
        onBackPressed();
    }

    /**
     * RESULT_OK tells the caller a refund was recorded.
     */
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }
}
