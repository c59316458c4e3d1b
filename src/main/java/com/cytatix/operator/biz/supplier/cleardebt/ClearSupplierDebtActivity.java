/*
 * Screen for settling what is owed to one supplier, either against chosen debt orders or against
 * the supplier's whole clearable total. initData restores the supplier, the last used pay type and
 * today's date. initViews asks the presenter for pay types, and onTradeCollectLoaded supplies the
 * total debt and supplier balance. The shared fields totalDebt, discount and balanceAmount drive
 * refreshMoneyInput and refreshBalanceInfo, which keep the payment field, confirm button and
 * balance rows in step. On confirm, onClick builds a request that spreads the payment over the
 * orders oldest first, then either asks for confirmation or submits; onClearDebtSuccess prints a
 * receipt if asked and remembers the pay type.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityClearSupplierDebtBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.FeatureFlags;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BalanceDeductDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

/**
 * 供应商清账
 */
public class ClearSupplierDebtActivity extends ClearSupplierDebtActivityHiltBase<ActivityClearSupplierDebtBinding, ClearSupplierDebtPresenter> implements View.OnClickListener {
    /**
     * Injected instance handed to the base class through createPresenter; the rest of the code
     * calls it through mPresenter.
     */
    @Inject
    ClearSupplierDebtPresenter presenter;
    /**
     * Stays null when the soft-input feature flag is on; whether it is null decides where the
     * money field's focus listener and keyboard hiding go.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Orders picked in the chooser, kept sorted by creation time ascending; empty means the
     * supplier's total is being cleared.
     */
    private List<DebtOrder> selectedOrders;
    private DiscountDialog discountDialog;
    private BalanceDeductDialog balanceDialog;


    private Supplier supplier;
    /**
     * May be null until a pay type is restored or loaded; onClick and onClearDebtSuccess read its
     * fields without a null check.
     */
    private PayType payType;
    private BottomListDialog<PayType> payTypeDialog;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * Comma-separated image paths returned by the remark screen, or null or empty when there are
     * none.
     */
    private String remarkImages;
    /**
     * Set to 2 in initData and used for every rounding, formatting and input filter on this
     * screen.
     */
    private int decimalPlaces;
    private long payTime;
    /**
     * Amount being settled, rounded to decimalPlaces: the supplier's clearable total when no
     * orders are chosen, otherwise the sum of the chosen orders' debts, which may include negative
     * ones.
     */
    private double totalDebt = 0.0;
    /**
     * totalDebt minus the agreed payable amount; a negative value means the payable amount is
     * above totalDebt. Reset to 0 whenever the order selection changes.
     */
    private double discount;
    /**
     * True when any chosen order has a negative debt; it enables confirm even when no amount is
     * entered.
     */
    private boolean hasNegativeOrder = false;
    /**
     * Null until onTradeCollectLoaded; refreshBalanceInfo, refreshOrderSummary and
     * confirmClearDebt read it without a null check.
     */
    private SupplierTradeCollect supplierTradeCollect;
    /**
     * Balance deduction in use. Starts at the full supplier balance, is clamped by
     * getMaxBalanceToUse when the box is checked, and can be set in the balance dialog.
     */
    private double balanceAmount;
    /**
     * Listener on the need-pay text. When that text changes, it turns the new payable amount into
     * a discount and refreshes the payment field.
     */
    private SimpleTextWatcher moneyWatcher;

    /**
     * Runs before afterInit and initViews, so supplier, payTime and selectedOrders are set before
     * any view code uses them.
     */
    @Override
    protected void initData() {
        decimalPlaces = 2;
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        // Same key that onClearDebtSuccess writes, so the pay type used in the last successful
        // clear is offered again.
        payType = DataManager.getInstance().loadObject("local.clear_debt.supplier.receipt.type", PayType.class, false);
        payTime = TimeManager.getInstance().getCurrentCalendar().getTime().getTime();
        selectedOrders = new ArrayList<>();
    }

    /**
     * Wires the clicks and the money field watchers, and creates moneyWatcher. moneyWatcher is
     * attached to tvNeedPay only later, in onTradeCollectLoaded.
     */
    @Override
    protected void afterInit() {
        binding.tvConfirm.setOnClickListener(this);
        binding.llPayTypeName.setOnClickListener(this);
        binding.llDiscount.setOnClickListener(this);
        binding.llClear.setOnClickListener(this);
        binding.llPayTime.setOnClickListener(this);
        binding.rlRemark.setOnClickListener(this);
        binding.llOrder.setOnClickListener(this);
        binding.tvUseBalance.setOnClickListener(this);

        // First setup of the money field listeners. Every later call is preceded by
        // removeAllTextChangedListeners, so each watcher is registered once.
        setupMoneyInput();

        binding.cbBalance.setOnCheckedChangeListener(this::onBalanceChecked);

        moneyWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: totalDebt 100 and need-pay text "95" give discount 5; text "105" gives
                // discount -5.
                discount = DoubleUtil.subtractScaled(decimalPlaces, totalDebt,
                        NumberUtils.parseDouble(s.toString()));

                refreshMoneyInput();
            }
        };
    }

    /**
     * Registers the two watchers that the money field must carry. Callers that set its text from
     * code remove all listeners first and call this again afterwards.
     */
    private void setupMoneyInput() {
        // Puts back the view's own watcher, which removeAllTextChangedListeners also strips.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                String priceStr = s.toString();
                if (TextUtils.isEmpty(priceStr)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(24);
                }

                // 输入金额 或者 使用余额的情况下才可以确定， 因为可能是负订单
                binding.tvConfirm.setEnabled(((NumberUtils.parseDouble(priceStr) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0) || hasNegativeOrder);
                refreshBalanceInfo();
            }

        });
    }

    /**
     * The keyboard helper must exist before setupMoneyHint runs, because that method checks it to
     * decide where the focus listener goes.
     */
    @Override
    protected void initViews() {
        if (FeatureFlags.Input.isSoftInputDisabled()) {
            TextInputHelper.disableSoftInput(binding.etMoney);
        } else {
            keyboardHelper = new NumberKeyboardHelper(hostActivity, binding.getRoot());
            keyboardHelper.attach(binding.etMoney);
        }

        // Shows only the company name when there is no supplier name, otherwise both names joined
        // by the dot2 format.
        binding.tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName) ? supplier.companyName : getString(R.string.dot2, supplier.companyName, supplier.supplierName));
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        binding.tvUseBalance.setPaintFlags(binding.tvUseBalance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setupMoneyHint();

        // Pay types come back through onPayTypesLoaded; until then the pay type dialog is null and
        // its row click does nothing.
        mPresenter.loadPayTypes(supplier.supplierId);
    }

    /**
     * Stamps the request with a fresh finance sequence id, then calls clearDebt when orders were
     * chosen and clearDebtOrder when the supplier total is being cleared.
     */
    private void submitClearDebt(ClearDebtOrderRequest request) {
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        if (!this.selectedOrders.isEmpty()) {
            mPresenter.clearDebt(request);
        } else {
            mPresenter.clearDebtOrder(request);
        }
    }

    private double getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Example: totalDebt 100, discount 10: a balance of 50 gives 50 and a balance of 200 gives 90.
     * With totalDebt 5 and discount 10 the payable amount is below zero, so it gives 0.
     */
    private double getMaxBalanceToUse() {
        if (supplierTradeCollect == null) {
            return 0;
        }
        double max = DoubleUtil.subtractScaled(decimalPlaces, totalDebt, discount);
        return Math.min(supplierTradeCollect.supplierBalance, Math.max(0, max));
    }

    /**
     * Marks the pay type whose id matches the restored one as selected and shows its title, then
     * builds the bottom dialog from the list.
     */
    private void initPayTypes(List<PayType> typeList) {
        List<PayType> payTypeList = new ArrayList<>();
        boolean hasLastPayType = false;
        for (int i = 0; i < typeList.size(); i++) {
            PayType payType = typeList.get(i);
            // Matches by payTypeId, not by object, because the restored pay type is a separately
            // deserialized copy.
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
                hasLastPayType = true;
            } else {
                payType.setSelected(false);
            }
            payTypeList.add(payType);
        }

        // 上次选择的支付方式不在支付方式列表中，默认选择第一个
        if (!hasLastPayType && !payTypeList.isEmpty()) {
            payTypeList.get(0).setSelected(true);
            this.payType = payTypeList.get(0);
            binding.tvPayTypeName.setText(this.payType.getTitle());
        }

        payTypeDialog = new BottomListDialog<>(hostActivity, payTypeList, getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener((position, type) -> onPayTypeSelected(position, type));
    }

    private void onPayTypeSelected(int position, PayType type) {
        payType = type;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    /**
     * Styles the empty-field hint at 17sp serif, limits decimal input, and attaches the focus
     * handling.
     */
    private void setupMoneyHint() {

        String hint = getString(R.string.click_input_clear_debt_money);
        SpannableStringBuilder sp = new SpannableStringBuilder(hint);
        sp.setSpan(new AbsoluteSizeSpan(17, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TypefaceSpan("serif"), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(sp);
        // Selecting all on focus lets a prefilled amount be replaced by typing over it.
        binding.etMoney.setSelectAllOnFocus(true);
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 8, decimalPlaces);

        // 使用自定义数字键盘时，焦点监听交给键盘处理
        View.OnFocusChangeListener focusListener = (view, hasFocus) -> onMoneyFocusChanged(view, hasFocus);
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(focusListener);
        } else {
            binding.etMoney.setOnFocusChangeListener(focusListener);
        }
    }

    /**
     * On gaining focus with an empty field it prefills the amount; on losing focus it hides
     * whichever keyboard is in use.
     */
    private void onMoneyFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && view.getId() == binding.etMoney.getId()) {
            String text = binding.etMoney.getText().toString();
            if (TextUtils.isEmpty(text)) {
                // Listeners are stripped so the prefill below does not run the watchers;
                // setupMoneyInput puts them back and the enable and balance steps are then run
                // directly.
                binding.etMoney.removeAllTextChangedListeners();
                // Example: need-pay "90.00" is copied in as is; need-pay "0.00" or a negative
                // value gives "0".
                binding.etMoney.setText(NumberUtils.parseDouble(binding.tvNeedPay.getText().toString()) > 0 ? binding.tvNeedPay.getText() : "0");

                setupMoneyInput();
                binding.tvConfirm.setEnabled(((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0) || hasNegativeOrder);

                refreshBalanceInfo();
            }
        } else if (!hasFocus && view.getId() == binding.etMoney.getId()) {
            if (keyboardHelper == null) {
                TextInputHelper.hideSoftInput(binding.etMoney);
            } else {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    /**
     * Unchecking leaves balanceAmount as it is; refreshMoneyInput ignores it while the box is
     * unchecked.
     */
    private void onBalanceChecked(CompoundButton button, boolean checked) {
        if (checked) {
            // Clamps the deduction to what can be used now, e.g. a balance of 200 against a
            // payable 90 gives 90.
            balanceAmount = getMaxBalanceToUse();
        }

        refreshMoneyInput();
    }

    /**
     * Builds the grid on the first call only, then reloads it from remarkImages and hides it when
     * there are no paths.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }

        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImages)) {
            // "a,b" yields two entries; an empty or null string yields none and hides the grid.
            Collections.addAll(images, remarkImages.split(","));
        }

        binding.rvRemarkImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        remarkImageAdapter.setNewData(images);
    }

    /**
     * Opens the preview on every remark image, starting at the tapped position.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> list = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            MediaBean bean = new MediaBean(path, false);
            list.add(bean);
        }

        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", list);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Replaces the whole selection with the chooser's result and recomputes the totals; a
     * cancelled chooser leaves everything unchanged.
     */
    private void onOrderChosen(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            selectedOrders.clear();
            List<DebtOrder> orders = (List<DebtOrder>) SerializeUtils.deserialize(data.getByteArrayExtra("order"));
            // Sorting oldest first is what lets onClick fill orders first in, first out.
            Collections.sort(orders, ClearSupplierDebtActivity::compareOrderByTime);

            selectedOrders.addAll(orders);
            refreshOrderSummary();
        }
    }

    /**
     * Shows the returned remark, or hides the row when it is empty, and reloads the images from
     * the returned list.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(remark);
            }

            remarkImages = data.getStringExtra("remark_image");
            refreshRemarkImages();
        }
    }

    private void setPayTime(long time) {
        payTime = time;
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    }

    /**
     * value is the new payable amount. The discount is derived from it, e.g. totalDebt 100 and
     * value 95 give 5.
     */
    private void onDiscountChosen(double value, double discountValue) {
        discount = DoubleUtil.subtractScaled(decimalPlaces, totalDebt, value);

        // The watcher is detached while the text is written from code, so it does not derive the
        // discount a second time and refresh the field twice.
        binding.tvNeedPay.removeTextChangedListener(moneyWatcher);
        binding.tvNeedPay.setText(MoneyFormatter.format(value, decimalPlaces));
        binding.tvNeedPay.addTextChangedListener(moneyWatcher);

        refreshMoneyInput();
    }

    /**
     * Receives the amount confirmed in the balance dialog.
     */
    private void setBalanceUse(double value) {
        balanceAmount = value;
        refreshMoneyInput();
    }

    /**
     * Does nothing until the trade data is loaded and the balance box is checked.
     */
    private void showBalanceDialog() {
        if (supplierTradeCollect == null || !binding.cbBalance.isChecked()) {
            return;
        }

        if (balanceDialog == null) {
            balanceDialog = new BalanceDeductDialog(this, decimalPlaces, true);
            balanceDialog.setOnAmountConfirmListener(value -> setBalanceUse(value));
        }

        double maxBalance = getMaxBalanceToUse();
        // Example: max 90 and current deduction 120 open the dialog limited to 90 with 90 preset.
        balanceDialog.setRange(maxBalance, Math.min(getBalanceAmount(), maxBalance));
        balanceDialog.showDialog();
    }

    /**
     * showOver says the entered amount plus discount is above the debt; false means it falls
     * short. Both cases need the user's confirmation before submitting.
     */
    private void confirmClearDebt(ClearDebtOrderRequest request, boolean showOver) {
        // When clearing the supplier total with too many orders, it also warns with the maximum
        // clearable amount.
        if (selectedOrders.isEmpty() && showOver) {
            if (supplierTradeCollect.overMaxOrderCount) {
                ToastUtils.showShortToastText(getString(R.string.clear_more_order_debt_hint, MoneyFormatter.format(supplierTradeCollect.maxClearAccountAmount, decimalPlaces)));
            }
        }

        String content;
        // Picks one of four messages by order selection and by over or short payment.
        if (!selectedOrders.isEmpty()) {
            content = getString(showOver ? R.string.more_clear_debt_choose_order_hint : R.string.less_clear_debt_choose_order_hint);
        } else {
            content = getString(showOver ? R.string.more_clear_supplier_debt_no_order_hint : R.string.less_clear_supplier_debt_no_order_hint);
        }

        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setContent(content)
                .build(hostActivity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                twoButtonDialog.dismiss();
                submitClearDebt(request);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Discount and clear controls are shown and usable only when totalDebt is above zero.
     */
    private void updateDiscountVisibility() {
        if (totalDebt > 0) {
            binding.ivDiscount.setVisibility(View.VISIBLE);
            binding.llClear.setVisibility(View.VISIBLE);
            binding.llDiscount.setClickable(true);
        } else {
            binding.ivDiscount.setVisibility(View.GONE);
            binding.llClear.setVisibility(View.GONE);
            binding.llDiscount.setClickable(false);
        }
    }

    private void refreshMoneyInput() {
        // All watchers are removed, including the view's own textWatcher, so the programmatic
        // setText below does not re-run the enable and size logic. setupMoneyInput re-adds both at
        // the end.
        binding.etMoney.removeAllTextChangedListeners();
        if (binding.cbBalance.isChecked()) {
            // Example: totalDebt 100, discount 10, balance 30 give 60; a balance of 120 would give
            // a negative amount, so "0" is shown.
            double moneyPayment = DoubleUtil.subtractThreeScaled(decimalPlaces, totalDebt, discount, getBalanceAmount());
            if (moneyPayment > 0) {
                binding.etMoney.setText(MoneyFormatter.format(moneyPayment, decimalPlaces));
            } else {
                binding.etMoney.setText("0");
            }
        } else {
            // Without balance the amount is not floored, so a negative payable is shown as it is.
            double moneyPayment = DoubleUtil.subtractScaled(decimalPlaces, totalDebt, discount);
            binding.etMoney.setText(MoneyFormatter.format(moneyPayment, decimalPlaces));
        }

        binding.tvConfirm.setEnabled((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0 || hasNegativeOrder);

        // Moves the cursor to the end, because the programmatic setText would otherwise leave it
        // elsewhere while typing.
        if (binding.etMoney.hasFocus()) {
            Editable editable = binding.etMoney.getText();
            Selection.setSelection(editable, editable.length());
        }

        setupMoneyInput();
        refreshBalanceInfo();
    }

    /**
     * Splits the payable amount between the typed payment and the balance, and fills the "use" and
     * "remaining balance" texts.
     */
    private void refreshBalanceInfo() {
        double inputNumber = 0;
        if (!TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            inputNumber = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        }
        // The remaining amount is totalDebt minus discount minus typed amount; e.g. 100, 0 and 120
        // give -20, so no balance is used.
        if (!binding.cbBalance.isChecked() || DoubleUtil.subtractThreeScaled(decimalPlaces, totalDebt, discount, inputNumber) <= 0) { // 未勾选使用余额，或无需余额抵扣
            if (binding.cbBalance.isChecked()) { // 勾选了使用余额，但输入金额已足够，余额抵扣为0
                binding.tvUseBalance.setText(MoneyFormatter.format(0.0, decimalPlaces));
                binding.tvResidueBalance.setText(getString(R.string.residue_balance, MoneyFormatter.format(supplierTradeCollect.supplierBalance, decimalPlaces)));
                binding.tvSupplierBalance.setVisibility(View.GONE);
                binding.llUseBalance.setVisibility(View.VISIBLE);
            } else {
                binding.tvSupplierBalance.setVisibility(View.VISIBLE);
                binding.llUseBalance.setVisibility(View.GONE);
            }
        } else { // 勾选使用余额
            // Example: totalDebt 100, discount 0, typed 20 and deduction 50 leave 80, which is
            // above 50, so 50 is used. Typed 70 leaves 30, so 30 is used.
            if (DoubleUtil.subtractThree(totalDebt, discount, inputNumber) > DoubleUtil.roundTo(getBalanceAmount(), decimalPlaces)) { // 单据金额 - 折扣金额 - 用户输入的金额 > 输入的余额抵扣金额
                binding.tvUseBalance.setText(MoneyFormatter.format(getBalanceAmount(), decimalPlaces)); // 使用余额部分显示输入余额抵扣金额
                binding.tvResidueBalance.setText(getString(R.string.residue_balance, MoneyFormatter.format(DoubleUtil.subtract2(supplierTradeCollect.supplierBalance, getBalanceAmount()), decimalPlaces)));
            } else { // 使用余额部分显示 单据金额 - 折扣金额 - 用户输入的金额
                binding.tvUseBalance.setText(MoneyFormatter.format(DoubleUtil.subtractThreeScaled(decimalPlaces, totalDebt, discount, inputNumber), decimalPlaces));
                binding.tvResidueBalance.setText(getString(R.string.residue_balance, MoneyFormatter.format(DoubleUtil.subtract2(supplierTradeCollect.supplierBalance, DoubleUtil.subtractThreeScaled(decimalPlaces, totalDebt, discount, inputNumber)), decimalPlaces)));
            }

            binding.tvSupplierBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes everything that depends on the order selection and resets the discount and
     * payment field to match.
     */
    private void refreshOrderSummary() {
        discount = 0.0;
        double totalDebtValue = 0.0;
        if (selectedOrders.isEmpty()) { // 无选择订单
            // With no orders, it falls back to the supplier's clearable total from the trade data.
            totalDebtValue = supplierTradeCollect.getReceiveClearTotalDebt();
        } else {
            // Negative debts are summed as they are, e.g. 100, 50 and -30 give 120.
            totalDebtValue = selectedOrders.stream().mapToDouble(order -> ClearSupplierDebtActivity.getOrderDebt(order)).sum();
        }
        totalDebt = DoubleUtil.roundTo(totalDebtValue, decimalPlaces);
        hasNegativeOrder = !selectedOrders.isEmpty() && selectedOrders.stream().anyMatch(order -> isDebtNegative(order));

        binding.tvChooseOrder.setText(selectedOrders.isEmpty() ? getString(R.string.choose_order_title) : getString(R.string.choose_order_number_format, selectedOrders.size(), LanguageUtil.getCurrencySymbol(), MoneyFormatter.format(totalDebt, decimalPlaces)));

        // Detached for the same reason as in onDiscountChosen.
        binding.tvNeedPay.removeTextChangedListener(moneyWatcher);
        binding.tvNeedPay.setText(MoneyFormatter.format(totalDebt, decimalPlaces));
        binding.tvNeedPay.addTextChangedListener(moneyWatcher);

        binding.etMoney.removeAllTextChangedListeners();
        // The payment field is prefilled with the full debt, or "0" when the debt is not positive.
        binding.etMoney.setText(totalDebt > 0 ? binding.tvNeedPay.getText() : "0");
        setupMoneyInput();

        binding.tvConfirm.setEnabled((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0 || hasNegativeOrder);
        refreshBalanceInfo();
        updateDiscountVisibility();
    }

    @Override
    protected ActivityClearSupplierDebtBinding createBinding() {
        return ActivityClearSupplierDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ClearSupplierDebtPresenter createPresenter() {
        return presenter;
    }

    /**
     * Prints with the amount in the field and the request's pay time when printing is ticked,
     * remembers the pay type, and returns RESULT_OK to the caller.
     */
    public void onClearDebtSuccess(ClearDebtOrderRequest clearDebtOrderRequest) {
        showToastRes(R.string.clear_debt_success);
        if (binding.cbPrint.isChecked()) {
            double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
            String remark = binding.tvRemark.getText().toString();
            PrintEntryActivity.startReceiptPrintSimple(this, PrintReceipt.create(supplier, money, payType.payTypeName, remark, getString(R.string.clear_debt_pay), clearDebtOrderRequest.payTime));
        }
        // Read back in initData on the next visit.
        DataManager.getInstance().saveObject("local.clear_debt.supplier.receipt.type", payType, false);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Finishes without setting a result.
     */
    public void closePage() {
        finish();
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        initPayTypes(payTypes);
    }

    /**
     * Non-cancelable, so the only way out is its button, which leaves the screen.
     */
    public void showOrderExpiredDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_data_out_time_hint))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> onExpiredDialogConfirm(view));
        dialog.show();
    }

    /**
     * Same flow as the expired dialog, with the lock message.
     */
    public void showOrderLockedDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_lock_hint))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> onLockedDialogConfirm(view));
        dialog.show();
    }

    private void onExpiredDialogConfirm(View v) {
        onBackPressed();
    }

    private void onLockedDialogConfirm(View v) {
        onBackPressed();
    }

    /**
     * A null result ends the screen. Otherwise it sets the debt, the need-pay text and the balance
     * row.
     */
    public void onTradeCollectLoaded(SupplierTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortToast(R.string.get_supplier_trade_failed);
            finish();
        } else {
            supplierTradeCollect = tradeCollect;
            // Not clamped here; onBalanceChecked clamps it when the box is checked.
            balanceAmount = supplierTradeCollect.supplierBalance;

            totalDebt = DoubleUtil.roundTo(supplierTradeCollect.getReceiveClearTotalDebt(), decimalPlaces);
            // The text is set before the watcher is attached, so the initial value does not
            // produce a discount.
            binding.tvNeedPay.setText(MoneyFormatter.format(totalDebt, decimalPlaces));
            binding.tvNeedPay.addTextChangedListener(moneyWatcher);

            binding.tvDebt.setText(MoneyFormatter.format(supplierTradeCollect.purchaseDebt, decimalPlaces));

            updateDiscountVisibility();
            // The balance row is hidden when the balance is zero or less, so the balance box
            // cannot be checked then.
            if (supplierTradeCollect.supplierBalance <= 0) {
                binding.llBalance.setVisibility(View.GONE);
            } else {
                binding.llBalance.setVisibility(View.VISIBLE);
                binding.tvSupplierBalance.setText(MoneyFormatter.format(supplierTradeCollect.supplierBalance, decimalPlaces));
            }
        }
    }

    /**
     * Routes clicks. The confirm branch builds the clear request and allocates the payment across
     * the chosen orders.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_confirm:
                // Works on a deep copy, so removing negative orders and allocating amounts do not
                // change selectedOrders.
                List<DebtOrder> stockOrders = SerializeUtils.deepCopy(this.selectedOrders);
                double payment = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());

                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                request.followId = DIProvider.getStaffManager().getSession().getStaffId();
                request.followName = DIProvider.getStaffManager().getCurrentStaff().staffName;
                request.payTypeId = payType.payTypeId;
                request.payTypeName = payType.payTypeName;
                request.payment = payment;
                request.payTime = payTime;
                request.balanceDeduct = binding.cbBalance.isChecked();
                if (request.balanceDeduct) {
                    request.balanceDeductAmount = getBalanceAmount();
                }
                request.warehouseId = null;
                request.warehouseName = null;
                request.supplierId = supplier.supplierId;
                request.clearAccountReMark = binding.tvRemark.getText().toString();
                request.remarkImage = remarkImages;
                request.arrearsStockOrder = new ArrayList<>();

                // max is the total to settle: payment plus discount, plus the balance deduction
                // when checked. Example: 110 + 10 = 120.
                double max = binding.cbBalance.isChecked() ? DoubleUtil.addThreeScaled(decimalPlaces, payment, discount, getBalanceAmount()) : DoubleUtil.addScaled(decimalPlaces, payment, discount);
                double negativeValue = 0;
                if (!stockOrders.isEmpty()) {
                    // Each chosen negative order goes in whole and is removed from the copy; its
                    // absolute value raises max so the positive orders can absorb the offset.
                    if (hasNegativeOrder) {
                        Iterator<DebtOrder> iterator = stockOrders.iterator();
                        while (iterator.hasNext()) {
                            DebtOrder order = iterator.next();
                            if (order.debt < 0 && order.choose) {
                                negativeValue = DoubleUtil.addScaled(decimalPlaces, negativeValue, Math.abs(order.debt));
                                // Example: orders 100, 50 and -30 with payment 120 raise max to
                                // 150 and negativeValue to 30.
                                max = DoubleUtil.addScaled(decimalPlaces, max, Math.abs(order.debt));

                                ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                                bean.amount = order.debt;
                                bean.sysVersion = order.sysVersion;
                                bean.type = order.type;
                                if (bean.type == 2) {
                                    bean.arrearId = order.arrearId;
                                } else {
                                    bean.orderId = order.orderId;
                                }
                                request.arrearsStockOrder.add(bean);
                                iterator.remove();
                            }
                        }
                    }
                    //先进先出,最后一个数据可能是部分清空
                    double curValue = 0;
                    for (int index = 0; index < stockOrders.size(); index++) {
                        DebtOrder order = stockOrders.get(index);
                        if (order.choose) {
                            boolean finish = false;
                            ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                            // Orders that fit below max are paid in full. The first order that
                            // reaches max is paid in full if it hits max exactly, otherwise paid
                            // in part, and the loop stops.
                            if (DoubleUtil.addScaled(decimalPlaces, curValue, order.debt) < max) {
                                bean.amount = order.debt;
                                curValue = DoubleUtil.addScaled(decimalPlaces, curValue, bean.amount);
                            } else {
                                finish = true;
                                if (DoubleUtil.addScaled(decimalPlaces, curValue, order.debt) == max) {
                                    bean.amount = order.debt;
                                    curValue = DoubleUtil.addScaled(decimalPlaces, curValue, bean.amount);
                                } else {
                                    // Example: max 120 with 100 already used gives the 50 order an
                                    // amount of 20.
                                    bean.amount = DoubleUtil.subtractScaled(decimalPlaces, max, curValue);
                                }
                            }
                            bean.sysVersion = order.sysVersion;
                            bean.type = order.type;
                            bean.debt = order.debt;
                            if (bean.type == 2) {
                                bean.arrearId = order.arrearId;
                            } else {
                                bean.orderId = order.orderId;
                            }
                            request.arrearsStockOrder.add(bean);

                            if (finish) {
                                break;
                            }
                        }
                    }

                    // Sorts the allocated entries by debt, largest first, so discount adjustments
                    // start with the biggest order.
                    Collections.sort(request.arrearsStockOrder, ClearSupplierDebtActivity::compareBeanByDebt);

                    if (discount < 0) {
                        // A negative discount adds its absolute value to the largest entry's
                        // amount and is recorded there.
                        request.arrearsStockOrder.get(0).amount = DoubleUtil.addScaled(decimalPlaces, request.arrearsStockOrder.get(0).amount, Math.abs(discount));
                        request.arrearsStockOrder.get(0).discountAmount = discount;
                    } else if (discount > 0) {

                        // This local shadows the field, which is why the field is read as
                        // this.totalDebt below.
                        double totalDebt = 0;
                        for (ClearDebtOrderRequest.ArrearsOrderBean bean : request.arrearsStockOrder) {
                            // Entries whose debt fits inside the discount are fully discounted,
                            // with amount 0, until one goes over.
                            if (DoubleUtil.addScaled(decimalPlaces, totalDebt, bean.debt) < discount) {
                                bean.amount = 0;
                                bean.discountAmount = bean.debt;
                                totalDebt = DoubleUtil.addScaled(decimalPlaces, totalDebt, bean.debt);
                            } else {
                                if (DoubleUtil.addScaled(decimalPlaces, totalDebt, bean.debt) == discount) {
                                    bean.amount = 0;
                                    bean.discountAmount = bean.debt;
                                    totalDebt = DoubleUtil.addScaled(decimalPlaces, totalDebt, bean.debt);
                                } else {
                                    // Example: entries 100 (amount 100) and 50 (amount 20) with
                                    // discount 10: the first gets discount 10 and amount 90, for a
                                    // total of 110, equal to the payment.
                                    bean.discountAmount = DoubleUtil.subtractScaled(decimalPlaces, discount, totalDebt);
                                    bean.amount = DoubleUtil.subtractScaled(decimalPlaces, bean.amount, bean.discountAmount);
                                }
                                break;
                            }
                        }
                    }
                }

                request.totalDiscountAmount = DoubleUtil.roundTo(discount, decimalPlaces);
                // Short of the debt plus negative offsets asks for confirmation. Example:
                // threshold 120 + 30 = 150; payment 100 gives max 130, so the user is asked.
                if (DoubleUtil.roundTo(max, decimalPlaces) < DoubleUtil.addScaled(decimalPlaces, this.totalDebt, negativeValue)) {
                    confirmClearDebt(request, false);
                } else if (DoubleUtil.addScaled(decimalPlaces, payment, discount) > this.totalDebt) {
                    confirmClearDebt(request, true);
                } else {
                    submitClearDebt(request);
                }
                break;
            case R.id.ll_pay_type_name:
                // Null until pay types have loaded.
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_discount:
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(hostActivity, decimalPlaces, false);
                    discountDialog.setOnDiscountListener((value, discountValue) -> onDiscountChosen(value, discountValue));
                }
                // Passes the full debt and the currently payable amount, i.e. totalDebt minus
                // discount.
                discountDialog.setValues(this.totalDebt, DoubleUtil.subtractScaled(decimalPlaces, totalDebt, discount));
                discountDialog.showDialog();
                break;
            case R.id.ll_clear:
                // Changes the need-pay text; the attached moneyWatcher then derives the discount
                // again from the new text.
                TextInputHelper.stripTrailingZerosView(binding.tvNeedPay);
                break;
            case R.id.ll_pay_time:
                // Opens a date picker preset to the current pay date, with today as its initial
                // date.
                SingleDateChooseDialog.newBuilder(hostActivity)
                        .setTitle3(hostActivity.getString(R.string.select_pay_date))
                        .setSelectedDate(payTime)
                        .setInitialDate(TimeManager.getInstance().getCurrentCalendar().getTime().getTime())
                        .setDateType(2)
                        .setOnDateSelectedListener(time -> setPayTime(time))
                        .setCancelable(true)
                        .show();
                break;
            case R.id.rl_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("productRemark", binding.tvRemark.getText().toString());
                intent.putExtra("add_remark_type", 73);
                intent.putExtra("remark_image", remarkImages);
                ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.ll_order:
                Intent orderIntent = new Intent(hostActivity, ChooseSupplierDebtActivity.class);
                orderIntent.putExtra("supplier_id", supplier.supplierId);
                // Sends the current selection so the chooser starts from it; the result replaces
                // it in onOrderChosen.
                orderIntent.putExtra("order", SerializeUtils.serialize(selectedOrders));
                ActivityLauncher.forFragmentActivity(hostActivity).launch(orderIntent, (resultCode, data) -> onOrderChosen(resultCode, data));
                break;
            case R.id.tv_use_balance:
                showBalanceDialog();
                break;
        }
    }

    /**
     * Descending by debt, the order the discount loop depends on.
     */
    private static int compareBeanByDebt(ClearDebtOrderRequest.ArrearsOrderBean o1, ClearDebtOrderRequest.ArrearsOrderBean o2) {
        return Double.compare(o2.debt, o1.debt);
    }

    /**
     * Ascending by creation time, which gives the oldest-first allocation.
     */
    private static int compareOrderByTime(DebtOrder o1, DebtOrder o2) {
        return Double.compare(o1.createTime, o2.createTime);
    }

    /**
     * Used in refreshOrderSummary to sum the debts of the chosen orders.
     */
    private static double getOrderDebt(DebtOrder order) {
        return order.debt;
    }

    /**
     * Used in refreshOrderSummary to set hasNegativeOrder.
     */
    private static boolean isDebtNegative(DebtOrder order) {
        return order.debt < 0;
    }
}
