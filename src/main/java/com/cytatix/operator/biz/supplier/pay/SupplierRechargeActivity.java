/*
 * Lets the operator record a recharge to a supplier by entering an amount, picking a pay type,
 * adding a remark and submitting. initData restores the supplier from the intent's serialized
 * bytes, along with the last saved pay type. initViews reads those, sets up the input and asks the
 * presenter for pay types and the supplier's trade totals, and afterInit wires the clicks and the
 * amount watcher. The public methods update the screen with loaded pay types and totals or leave
 * it, and submitRecharge builds the request handed to the presenter.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivitySupplierRechargeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.utils.ClickDebouncer;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.widget.RemarkDialog;

/**
 * 供应商充值
 */
public class SupplierRechargeActivity extends BaseMvpBindingActivity<ActivitySupplierRechargeBinding, SupplierRechargePresenter>
        implements View.OnClickListener {

    private Supplier mSupplier;
    /**
     * Decimal places for the amount input, the debt display and the remark dialog; it is set to 2
     * in initData, which must run before setupMoneyInput applies the decimal filter.
     */
    private int mMoneyScale;
    /**
     * Null until a saved pay type loads or showPayTypeDialog adopts the first item; submitRecharge
     * refuses to send while it is null.
     */
    protected PayType mPayType;
    /**
     * Null until pay types load; the pay-type row click uses null to trigger a load instead of
     * showing the dialog.
     */
    private BottomListDialog<PayType> mPayTypeDialog;

    /**
     * Marks the item whose payTypeId equals mPayType's as selected and clears the rest, changing
     * the passed PayType objects; if none matches, the first item is selected and becomes
     * mPayType. E.g. a saved id of 5 with loaded ids 1 and 3 selects id 1. The dialog is only
     * built here, not shown.
     */
    private void showPayTypeDialog(List<PayType> payTypes) {
        List<PayType> showPayTypes = new ArrayList<>();
        boolean hasPayTypeId = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType payType = payTypes.get(i);

            if (mPayType != null && payType.payTypeId == mPayType.payTypeId) {
                payType.setSelected(true);
                hasPayTypeId = true;
                binding.tvPayTypeName.setText(payType.getTitle());
            } else {
                payType.setSelected(false);
            }

            showPayTypes.add(payType);
        }

        // An empty list leaves mPayType as it was and builds a dialog with no items.
        if (!hasPayTypeId && !showPayTypes.isEmpty()) {
            showPayTypes.get(0).setSelected(true);
            mPayType = showPayTypes.get(0);
            binding.tvPayTypeName.setText(mPayType.getTitle());
        }

        mPayTypeDialog = new BottomListDialog<>(hostActivity, showPayTypes, getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
        mPayTypeDialog.setOnItemSelectListener(SupplierRechargeActivity.this::onPayTypeSelected);
    }

    private void setupMoneyInput() {
        String hint = getString(R.string.recharge_money_hint);
        SpannableStringBuilder span = new SpannableStringBuilder(hint);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
        span.setSpan(sizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TypefaceSpan typeFaceSpan = new TypefaceSpan("serif");
        span.setSpan(typeFaceSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(span);

        // With a physical keyboard the soft keyboard is suppressed; otherwise the number keyboard
        // helper is attached to the field.
        if (DeviceUtils.FeatureFlags.hasPhysicalKeyboard()) {
            KeyboardUtils.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(hostActivity);
            helper.attach(binding.etMoney);
        }
        KeyboardUtils.setDecimalInputFilter(binding.etMoney, 8, mMoneyScale);
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    private void onPayTypeSelected(int position, PayType payType) {
        mPayType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onRemarkResult(int result, Intent data) {
        // Cancelled results are ignored; an empty returned remark restores the add_remark
        // placeholder, which the rest of the screen treats as no remark.
        if (result == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(remark);
            }
        }
    }

    private void submitRecharge() {
        // The amount is parsed from the trimmed text; the OK button is only enabled for input that
        // does not parse to 0.
        double rechargeMoney = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        AddSupplierFinanceRequest request = DataManager.getInstance().createAddSupplierFinanceRequest();
        request.amount = rechargeMoney;
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.supplierId = mSupplier.supplierId;
        request.supplierName = mSupplier.supplierName;
        request.followId = DIProvider.getStaffManager().getCurrentStaff().staffId;
        request.followName = DIProvider.getStaffManager().getCurrentStaff().staffName;
        // The pay-type check comes after the request is partly filled; on failure the request is
        // dropped and only a toast is shown.
        if (mPayType == null) {
            ToastUtils.showShortToast(R.string.choose_pay_type);
            return;
        }
        request.payTypeId = mPayType.payTypeId;
        request.payTypeName = mPayType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        // The placeholder label means no remark, so it is sent as an empty string.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        presenter.submitRecharge(request);
    }

    public void showExpireDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire))
                .build(hostActivity);
        // The dialog is not cancelable, so the only way out is the confirm button, which leaves
        // the screen.
        dialog.setCancelable(false);
        dialog.show();

        dialog.setClickListener((this::onExpireDialogConfirm));
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.tvOk, binding.ivClose);

        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Size resets to 17 before each edit; onTextChanged then settles it at 17 for
                // empty text or 38 otherwise.
                binding.etMoney.setTextSize(17.0F);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17.0F);
                    binding.tvOk.setEnabled(false);
                } else {
                    // OK stays disabled for input that parses to 0, e.g. a lone 0, and is enabled
                    // for something like 12.5.
                    if (NumberUtils.parseDouble(s.toString()) == 0) {
                        binding.tvOk.setEnabled(false);
                    } else {
                        binding.tvOk.setEnabled(true);
                    }

                    binding.etMoney.setTextSize(38.0F);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        List<String> receiptRemarks = DataManager.getInstance().loadList("local.supplier.receipt.recharge_remark", false);
        // The history icon appears only when remarks were saved under the same key the history
        // dialog reads.
        binding.ivHistory.setVisibility(receiptRemarks.isEmpty() ? View.GONE : View.VISIBLE);

        setupMoneyInput();

        binding.tvOk.setEnabled(false);
        // Without a supplier name only the company name is shown; otherwise both go through the
        // name_and_company format, company first.
        if (TextUtils.isEmpty(mSupplier.supplierName)) {
            binding.tvSupplierName.setText(mSupplier.companyName);
        } else {
            binding.tvSupplierName.setText(getString(R.string.name_and_company, mSupplier.companyName, mSupplier.supplierName));
        }

        // The value is stored as a string that defaults to true, so the hint shows until iv_close
        // saves false; any value other than true, ignoring case, hides it.
        binding.llReceiptHint.setVisibility(Boolean.parseBoolean(
                DataManager.getInstance().loadCurrentUserString("local.supplier.receipt.recharge_hint", false, "true"))
                ? View.VISIBLE : View.GONE);

        presenter.loadPayTypes();
        presenter.loadSupplierTrade(mSupplier.supplierId);
    }

    @Override
    protected void initData() {
        mMoneyScale = 2;
        // The supplier arrives as serialized bytes in the supplier extra; initViews and
        // submitRecharge dereference it, so it must be present.
        mSupplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        // May be null when nothing was saved; showPayTypeDialog then falls back to the first
        // loaded pay type.
        mPayType = DataManager.getInstance().loadObject("local.supplier.receipt.recharge_type", PayType.class, false);
    }

    public void showTradeCollect(SupplierTradeCollect collect) {
        // With no collect the screen shows an error toast and closes, so no recharge is entered
        // without the debt row.
        if (collect == null) {
            ToastUtils.showShortToast(R.string.get_supplier_trade_failed);
            onBackPressed();
            return;
        }

        binding.llDebt.setVisibility(View.VISIBLE);
        binding.tvDebt.setText(MoneyFormatter.format(collect.totalDebt, mMoneyScale));
        KeyboardUtils.moveCursorToEnd(binding.etMoney);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The dismissal is saved so initViews hides the hint on later visits.
                DataManager.getInstance().saveString("local.supplier.receipt.recharge_hint", "false", false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;

            case R.id.iv_history:
                // Remark history is read and stored under the same key initViews checks; a picked
                // entry replaces the remark label.
                RemarkDialog dialog = new RemarkDialog(hostActivity, mMoneyScale);
                dialog.setOnSelectListener(this::onHistoryPicked);
                dialog.setTitleAndKey(getString(R.string.remark), "local.supplier.receipt.recharge_remark");
                dialog.showDialog();
                break;

            case R.id.ll_pay_type_name:
                // Null means pay types have not loaded yet; that load builds the dialog without
                // showing it, so a later tap shows it.
                if (mPayTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    mPayTypeDialog.show();
                }
                break;

            case R.id.ll_remark:
                // The current remark is passed in for editing, with the placeholder sent as an
                // empty string; the result comes back through onRemarkResult.
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 64);
                String input = binding.tvRemark.getText().toString();
                intent.putExtra("productRemark", input.equals(getString(R.string.add_remark)) ? "" : input);
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
                break;

            case R.id.tv_ok:
                // Taps that ClickDebouncer.shouldHandleClick rejects, judged against tvDebt,
                // return without submitting.
                if (!ClickDebouncer.shouldHandleClick(binding.tvDebt)) {
                    return;
                }

                submitRecharge();
                break;
        }
    }

    public void finishWithSuccess() {
        // The result is set before leaving so the caller sees RESULT_OK.
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void onHistoryPicked(String id, String content) {
        binding.tvRemark.setText(content);
    }

    private void onExpireDialogConfirm(View view) {
        onBackPressed();
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        showPayTypeDialog(payTypes);
    }

    @Override
    protected ActivitySupplierRechargeBinding createBinding() {
        return ActivitySupplierRechargeBinding.inflate(getLayoutInflater());
    }

    public void closeActivity() {
        onBackPressed();
    }

    @Override
    protected SupplierRechargePresenter createPresenter() {
        return new SupplierRechargePresenter();
    }
}
