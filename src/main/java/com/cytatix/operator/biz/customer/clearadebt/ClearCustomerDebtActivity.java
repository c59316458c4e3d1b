/*
 * Lets staff collect payment against a customer's debt, either the whole outstanding total or a
 * chosen set of debt orders, with an optional discount, balance deduction and points offset, then
 * submits one clear request and can print a receipt. Loaded data arrives through the public
 * callbacks onTradeCollectLoaded, onPayTypesLoaded and onCustomerPointLoaded. These fill the
 * shared fields needPayAmount, discountAmount, pointsDeduction and customerBalance.
 * refreshMoneyInput and refreshBalanceView combine those fields into the etMoney text and the
 * balance row, detaching the etMoney watchers around their own setText calls and reattaching them
 * afterwards with bindMoneyWatcher. On confirm, submitClear builds the request off the main
 * thread, onDebtChecked compares totals and may ask for confirmation, and doClear routes to
 * printer checks, scan pay or the presenter. onClearSuccess or scanPaySuccessEvent then print and
 * finish.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityClearCustomerDebtBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BalanceDeductDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import app.keyboard.NumberKeyboardHelper;

import bankpay.HebeiBankPayer;

import image.ImageLoadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;

import scanner.ScanHost;

/**
 * 客户清账
 */

public class ClearCustomerDebtActivity extends HiltClearCustomerDebtActivity<ActivityClearCustomerDebtBinding, ClearCustomerDebtPresenter> implements
        View.OnClickListener {

    /**
     * Deserialized from the "customer" byte extra in initData; initView reads
     * customer.customerEntity straight away, so the extra has to be present.
     */
    private Customer customer;
    /**
     * Attached to tvNeedPay only after onTradeCollectLoaded has set its first text, so that first
     * value does not produce a discount.
     */
    private SimpleTextWatcher needPayWatcher;
    /**
     * Null until onTradeCollectLoaded succeeds; maxBalanceUsable returns 0 while it is null, and
     * tv_use_balance clicks are ignored.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * The amount of balance to deduct, not the account balance. It starts as the full tradeCollect
     * balance, is clamped by maxBalanceUsable when the checkbox is ticked, and is replaced by the
     * BalanceDeductDialog value.
     */
    private double customerBalance;
    /**
     * Rounded to decimalDigits in both places that assign it: the whole receivable debt when no
     * orders are chosen, otherwise the sum of the chosen orders' debts.
     */
    private double needPayAmount = 0;
    /**
     * True only when the selection holds a negative-debt order; it alone is enough to enable the
     * confirm button.
     */
    private boolean hasArrears = false;
    private List<Store> stores;
    private BottomListDialog<Store> storeDialog;
    private Store selectedStore;
    /**
     * A private copy of the loaded list, because refreshPayTypes inserts lePayType at index 0 and
     * removes it again.
     */
    private List<PayType> payTypes;
    private PayType selectedPayType;
    private DiscountDialog discountDialog;
    private BalanceDeductDialog useBalanceDialog;
    /**
     * needPayAmount minus what the user types into tvNeedPay. Example: a need-pay of 100 edited to
     * 90 gives 10; edited to 110 it gives -10, which buildRequest treats as an overpayment.
     */
    private double discountAmount;
    private NumberKeyboardHelper keyboardHelper;
    private long payTime;
    /**
     * Kept sorted by completeStatusTime ascending; buildRequest spends the collected total on the
     * orders in this order.
     */
    private List<DebtOrder> selectedOrders;
    /**
     * True only when orders are selected and each passes isOnlinePayable; without it
     * isScanPayReady is false.
     */
    private boolean allOnlinePayable = false;
    /**
     * Set once the user picks a pay type from the list; after that refreshPayTypes stops forcing
     * lePayType.
     */
    private boolean payTypeManuallySet = false;
    private DateRangeItem selectedDateRange;
    private boolean hasPendingPayment = false;
    /**
     * Code from a hardware scan; handleScanResult sets it, and the confirm click resets it to null
     * so a typed submission never reuses an old scan.
     */
    private String authCode = null;

    /**
     * Fixed at 2 in initData and used as the scale for every money calculation and format here.
     */
    private int decimalDigits;
    private CustomerPoint customerPoint;
    public long usePoints;
    /**
     * Always usePoints multiplied by the offset ratio, scaled to decimalDigits. Example: 3000
     * points at a ratio of 0.01 give 30.
     */
    public double pointsDeduction;
    /**
     * Makes autoFillPoints run once per order selection; refreshOrderSummary clears it again.
     */
    private boolean pointsFilled = false;

    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * Comma-separated list of image references returned by the remark page and split in
     * refreshRemarkImages.
     */
    private String remarkImage;

    /**
     * Read once in initData from extended order permission 4194304; it hides the date icon and
     * blocks the date dialog.
     */
    private boolean canChangePayTime;
    private int printType = 1;// 0:云打印  1:本地打印

    @Inject
    PrintManager printerManager;

    /**
     * Its hasFunction(8) result decides whether the print-type selector is shown and whether cloud
     * printing is the default.
     */
    @Inject
    SessionManager cloudPrintManager;
    @Inject
    ClearCustomerDebtPresenter clearCustomerDebtPresenter;

    // IoC
    @Inject
    @Named("le_pay")
    PayType lePayType;

    @Override
    protected ClearCustomerDebtPresenter createPresenter() {
        return clearCustomerDebtPresenter;
    }

    @Override
    protected ActivityClearCustomerDebtBinding createBinding() {
        return ActivityClearCustomerDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        decimalDigits = 2;
        // Pay time defaults to "now" from the locale calendar below; the pay-date picker can
        // change it only with the permission checked last.
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        //获取上次的收款类型，乐付时不使用
        selectedPayType = DataManager.getInstance().loadObject("local.clear_debt.customer.receipt.type",
                PayType.class, false);
        if (selectedPayType != null && selectedPayType.payTypeId == lePayType.payTypeId){
            selectedPayType = null;
        }
        // The store list comes from the sale manager; initStores decides from its size whether the
        // store row is shown.
        stores = DIProvider.getShopManager().getSaleManager().getStores();
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        selectedOrders = new ArrayList<>();
        canChangePayTime = AuthorityUtils.hasOrderExtendPermission(4194304L);
    }

    @Override
    protected void onBindingReady() {
        // One listener, onClick, serves every tappable row and is dispatched on the view id.
        setClickListeners(this, binding.tvConfirm, binding.tvUseBalance, binding.llPayTypeName, binding.llStore, binding
                .llDiscount, binding.llClear, binding.llPayTime, binding.rlRemark, binding.llOrder, binding.llPrint, binding.llPrintLanguage);
        // First binding of the etMoney watchers; later calls happen only right after
        // etMoney.clearWatchers().
        bindMoneyWatcher();
        binding.cbBalance.setOnCheckedChangeListener((buttonView, isChecked) -> onBalanceCheckedChanged(buttonView, isChecked));
        // Turns manual edits of the need-pay text into discountAmount and then rebuilds the money
        // input. Example: needPayAmount 100 and text "85" give a discount of 15.
        needPayWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                discountAmount = DoubleUtil.subtractScaled(decimalDigits, needPayAmount, NumberParser.parseDouble(s.toString()));
                ClearCustomerDebtActivity.this.refreshMoneyInput();
            }
        };
        // The print-type selector can be tapped only when session function 8 is present; initView
        // makes it visible under the same condition.
        if (cloudPrintManager.hasFunction(8)) {
            binding.tvSelectPrint.setOnClickListener(v -> {
                showPrintTypeDialog(v);
            });
        }
    }

    /**
     * The options are added as cloud (id 0) then local (id 1), so a list position equals the
     * printType value it stands for.
     */
    private void showPrintTypeDialog(View view) {
        List<CommonListSelect> printTypes = new ArrayList<>();
        printTypes.add(new CommonListSelect(0, getString(R.string.cloud_print), printType == 0));
        printTypes.add(new CommonListSelect(1, getString(R.string.local_print), printType == 1));
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(activity, printTypes,
                getString(R.string.select_printer), R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, item) -> onPrintTypeSelected(position, item));
        dialog.show();
    }

    private void onPrintTypeSelected(int position, CommonListSelect item) {
        // The position is stored directly as printType, which works only while the list order
        // above stays cloud, then local.
        printType = position;
        binding.tvSelectPrint.setText(item.getTitle());
    }

    /**
     * On check, the deduction is reset to the most the balance can cover. On uncheck the old value
     * stays, but refreshMoneyInput ignores it while the box is unticked.
     */
    private void onBalanceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customerBalance = maxBalanceUsable();
        }
        refreshMoneyInput();
    }

    /**
     * Remaining due after discount and points, floored at 0, then capped by the account balance.
     * Example: need 100, discount 10, points 20 leave 70; a balance of 50 gives 50, a balance of
     * 200 gives 70.
     */
    private double maxBalanceUsable() {
        if (tradeCollect == null) {
            return 0d;
        }
        double maxBalanceUsable = DoubleUtil.subtractThreeScaled(decimalDigits, needPayAmount, discountAmount, pointsDeduction);
        return Math.min(tradeCollect.customerBalance, Math.max(0d, maxBalanceUsable));
    }

    private double getNeedPay() {
        return needPayAmount;
    }

    private double getBalance() {
        return customerBalance;
    }

    /**
     * 积分可抵扣的最大金额
     */
    private double maxPointsValue() {
        double needPay = getNeedPay();
        if (needPay < 0) {
            return 0d;
        }
        double value = DoubleUtil.subtract2(getNeedPay(), discountAmount);
        return value > 0 ? value : 0d;
    }

    /**
     * Lowers the points deduction when a new discount has shrunk the room left for it, then
     * subtracts it from payment. Example: ratio 0.01, deduction 80, room 70: points become 7000
     * and the deduction 70.
     */
    private double applyPointsDeduction(double payment) {
        if (pointsDeduction != 0) {
            double maxPointsValue = maxPointsValue();
            if (maxPointsValue < pointsDeduction) {
                // 抵扣金额超出上限时，按上限重新计算积分
                double maxPoint = Math.floor(DoubleUtil.divide2(maxPointsValue, customerPoint.getOffsetRatio()));
                // An empty field stands for zero points. pointsDeduction only becomes non-zero
                // through the points watcher, which exists only after customerPoint has loaded.
                binding.etPoints.setText(maxPoint != 0 ? MoneyFormatter.format(maxPoint, 0) : "");
                usePoints = (long) maxPoint;
                pointsDeduction = DoubleUtil.multiplyScaled(decimalDigits, usePoints, customerPoint.getOffsetRatio());
            }
            payment = DoubleUtil.subtract2(payment, pointsDeduction);
        }
        return payment;
    }

    /**
     * Pre-fills the points field with the most the customer can use, but only when it is empty,
     * the customer has points and something is due.
     */
    private void autoFillPoints() {
        if (pointsFilled) {
            return;
        }
        if (customerPoint.getTotalPoints() > 0
                && TextUtils.isEmpty(binding.etPoints.getText().toString().trim())
                && getNeedPay() != 0) {
            // The flag is set before the checks below, so a zero room still uses up the one
            // auto-fill.
            pointsFilled = true;
            double totalPointsValue = DoubleUtil.multiplyScaled(decimalDigits, customerPoint.getTotalPoints(),
                    customerPoint.getOffsetRatio());
            double maxPointsValue = maxPointsValue();
            // Example, ratio 0.01 and 5000 points worth 50: with a room of 70 all 5000 are filled;
            // with a room of 30 the field gets floor(30 / 0.01) = 3000.
            if (maxPointsValue > totalPointsValue) {
                binding.etPoints.setText(MoneyFormatter.format((double) customerPoint.getTotalPoints(), 0));
            } else if (maxPointsValue > 0) {
                double maxPoint = Math.floor(DoubleUtil.divide2(maxPointsValue, customerPoint.getOffsetRatio()));
                binding.etPoints.setText(MoneyFormatter.format(maxPoint, 0));
            }
        }
    }

    /**
     * Single place that stores points and their money value, shows the signed deduction, rebuilds
     * the money input and hides the deduction labels when points are zero.
     */
    private void setPointsDeduction(long points, double deduction, boolean moveCursor) {
        usePoints = points;
        pointsDeduction = deduction;
        binding.tvDeductionMoney.setText(MoneyFormatter.formatSigned(deduction, decimalDigits));
        refreshMoneyInput();
        if (moveCursor) {
            TextInputHelper.moveCursorToEnd(binding.etPoints);
        }
        refreshDeductionVisibility(points != 0);
    }

    /**
     * Shows the total points and the usable part: the smaller of the points' value and
     * maxPointsValue, rounded down to whole points. Example: 5000 points at 0.01 with a room of 30
     * show 3000 usable worth 30.
     */
    private void refreshPointsView() {
        if (customerPoint == null) {
            return;
        }
        double maxPointsValue = maxPointsValue();
        double usableValue = DoubleUtil.multiplyScaled(decimalDigits, customerPoint.getTotalPoints(), customerPoint.getOffsetRatio());
        if (maxPointsValue < usableValue) {
            usableValue = maxPointsValue;
        }
        double usablePoints = Math.floor(DoubleUtil.divide2(usableValue < 0 ? 0d : usableValue, customerPoint.getOffsetRatio()));
        double usablePointsValue = DoubleUtil.multiplyScaled(decimalDigits, usablePoints, customerPoint.getOffsetRatio());
        binding.tvTotalPoints.setText(String.format(getString(R.string.point_format),
                customerPoint.getTotalPoints(), (long) usablePoints, LanguageUtils.getCurrencySymbol(),
                MoneyFormatter.format(usablePointsValue, decimalDigits)));
        // When nothing is left to offset, a typed points value is cleared; this goes through the
        // points watcher, which then sets the deduction to zero.
        if (maxPointsValue == 0 && !TextUtils.isEmpty(binding.etPoints.getText().toString())) {
            binding.etPoints.setText("");
        }
    }

    private void refreshDeductionVisibility(boolean shown) {
        // The label and the amount are toggled together from the same flag.
        binding.tvDeduction.setVisibility(!shown ? View.GONE : View.VISIBLE);
        binding.tvDeductionMoney.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        setStatusBarColorRes(true, R.color.activity_background);
        // Large screens get no soft keyboard on either input; elsewhere the number keyboard helper
        // serves both. A null keyboardHelper marks the large-screen case later on.
        if (DeviceUtils.FeatureFlags.isLargeScreen()) {
            TextInputHelper.disableSoftInput(binding.etMoney);
            TextInputHelper.disableSoftInput(binding.etPoints);
        } else {
            keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.attach(binding.etMoney, binding.etPoints);
        }
        ImageLoadManager.getInstance().loadAvatarDefault(customer.customerEntity.customerAvatar, binding.ivUserHead,
                AvatarUtils.getShortName(customer.customerEntity.customerName));
        // The company name is added through the dot2 format only when one is present.
        binding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ?
                customer.customerEntity.customerName : getString(R.string.dot2, customer.customerEntity
                .customerName, customer.customerEntity.companyName));
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        binding.tvUseBalance.setPaintFlags(binding.tvUseBalance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // initMoneyInput must run after keyboardHelper is set up, since it chooses where to attach
        // the focus listener from that field.
        initMoneyInput();
        initStores();
        presenter.loadPayTypes(customer);

        // With function 8 the default print type switches to cloud (0); otherwise it stays local
        // (1).
        if (cloudPrintManager.hasFunction(8)) {
            printType = 0;
            binding.tvSelectPrint.setText(R.string.cloud_print);
            binding.tvSelectPrint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One store is chosen silently. Several stores restore the id saved by onClearSuccess, or fall
     * back to the first one. With none, selectedStore is null and the request is sent without a
     * store.
     */
    private void initStores() {
        if (stores.size() == 1) {
            binding.llStore.setVisibility(View.GONE);
            selectedStore = stores.get(0);
        } else if (stores.size() >= 2) {
            binding.llStore.setVisibility(View.VISIBLE);
            //初始化选择门店:使用上次保存的门店
            long savedStoreId = NumberParser.parseLong(DataManager.getInstance().loadUserValue(
                    "local.customer.clear.debt.store.id", false));
            // Only positive saved ids are looked up; an id that is no longer in the list falls
            // through to the first store.
            if (savedStoreId > 0) {
                selectedStore = stores.stream().filter(store -> store.storeId.longValue() == savedStoreId).findFirst().orElse(null);
            }
            if (selectedStore == null) {
                selectedStore = stores.get(0);
            }
            // Marks the chosen store so the bottom list can show it as selected; storeDialog
            // exists only in this branch.
            selectedStore.selected = true;

            binding.tvStoreName.setText(selectedStore.storeName);
            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style
                    .BottomDialog);
            storeDialog.setOnItemSelectListener((position, store) -> onStoreSelected(position, store));
        } else {
            selectedStore = null;
            binding.llStore.setVisibility(View.GONE);
        }
    }

    private void onStoreSelected(int position, Store store) {
        selectedStore = store;
        binding.tvStoreName.setText(store.getTitle());
    }

    private void initMoneyInput() {
        String hintText = getString(R.string.click_input_clear_debt_money);
        // Hint text size in dip: 12 for language type 5, otherwise 17.
        int textSize = LanguageUtils.getLanguageType() == 5 ? 12 : 17;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hintText);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableStringBuilder.setSpan(textSizeSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TypefaceSpan("serif"), 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(spannableStringBuilder);
        binding.etMoney.setSelectAllOnFocus(true);
        // Restricts etMoney to decimalDigits fraction digits, with 8 passed as the other limit.
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 8, decimalDigits);

        // The focus listener goes through keyboardHelper when it exists, otherwise straight onto
        // both inputs.
        View.OnFocusChangeListener moneyInputFocusChangeListener = (v, hasFocus) -> onMoneyFocusChanged(v, hasFocus);
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(moneyInputFocusChangeListener);
        } else {
            binding.etMoney.setOnFocusChangeListener(moneyInputFocusChangeListener);
            binding.etPoints.setOnFocusChangeListener(moneyInputFocusChangeListener);
        }

        binding.ivPayTime.setVisibility(canChangePayTime ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void handleScanResult(String data, ScanHost.ScanStateListener listener, boolean isAuto) {
        // Scans are ignored while a loading indicator is up, so a second scan cannot start a
        // second submission.
        if (isLoadingShowing() || TextUtils.isEmpty(data)) {
            return;
        }

        // A scanned code submits at once only when the selected pay type id is 992, scan pay is
        // ready and the device is not a handheld; otherwise the scan is dropped.
        if (selectedPayType != null && selectedPayType.payTypeId == 992L && isScanPayReady() && !DeviceUtils.FeatureFlags
                .isHandheld()) {
            authCode = data;
            submitClear();
        }
    }

    private void onMoneyFocusChanged(View v, boolean hasFocus) {
        // Focusing an empty money field pre-fills what is still due: need-pay minus discount and
        // points, minus the balance deduction when ticked, shown as "0" if not positive. Example:
        // 100, 10, 20 and a balance of 30 give 40.
        if (hasFocus && v.getId() == binding.etMoney.getId()) {
            if (TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                // Watchers are removed before the programmatic setText and rebound afterwards; the
                // confirm state and refresh below then run once, explicitly.
                binding.etMoney.clearWatchers();
                double inputMoney = DoubleUtil.subtractThree(getNeedPay(), discountAmount, pointsDeduction);
                if (binding.cbBalance.isChecked()) {
                    inputMoney = DoubleUtil.subtract2(inputMoney, getBalance());
                }
                binding.etMoney.setText(inputMoney > 0 ? MoneyFormatter.format(inputMoney, decimalDigits) : "0");
                TextInputHelper.moveCursorToEnd(binding.etMoney);
                bindMoneyWatcher();
                // Java binds && tighter than ||, so this reads as: (money > 0 or balance ticked)
                // and need-pay not zero; or arrears present; or points applied.
                binding.tvConfirm.setEnabled(
                        (NumberParser.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked())
                                && getNeedPay() != 0d || hasArrears || pointsDeduction != 0d);
                refreshPaymentState();
            }
        } else if (!hasFocus && v.getId() == binding.etMoney.getId()) {
            if (keyboardHelper == null) {
                TextInputHelper.hideSoftInput(binding.etMoney);
            } else {
                keyboardHelper.hideKeyboard();
            }
        } else if (hasFocus && v.getId() == binding.etPoints.getId()) {
            // 选中积分且未输入积分时，积分自动填充为可抵扣的最大值
            autoFillPoints();
        }
    }

    /**
     * Each call adds the field's own textWatcher plus a new anonymous watcher, so each later call
     * site clears etMoney's watchers first.
     */
    private void bindMoneyWatcher() {
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String money = s.toString();
                // Every keystroke re-evaluates the confirm button and refreshes the balance row
                // and pay types; typing does not change discountAmount.
                binding.tvConfirm.setEnabled((NumberParser.parseDouble(money) > 0 || binding.cbBalance.isChecked())
                        && getNeedPay() != 0d || hasArrears || pointsDeduction != 0d);
                refreshPaymentState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }
        });
    }

    /**
     * Rebuilds etMoney from state: need-pay minus discount, minus points after capping them, minus
     * the balance deduction when ticked. Example: 100 - 10 - 20 - 30 shows "40"; if the balance
     * covers everything it shows "0".
     */
    private void refreshMoneyInput() {
        binding.etMoney.clearWatchers();
        double receivePayment = DoubleUtil.subtractScaled(decimalDigits, needPayAmount, discountAmount);
        receivePayment = applyPointsDeduction(receivePayment);
        if (binding.cbBalance.isChecked()) {
            double inputMoney = DoubleUtil.subtract2(receivePayment, getBalance());
            if (inputMoney > 0) {
                binding.etMoney.setText(MoneyFormatter.format(inputMoney, decimalDigits));
            } else {
                binding.etMoney.setText("0");
            }
        } else {
            binding.etMoney.setText(MoneyFormatter.format(receivePayment, decimalDigits));
        }
        binding.tvConfirm.setEnabled(
                (NumberParser.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked())
                        && getNeedPay() != 0d || hasArrears || pointsDeduction != 0d);

        // Keeps the caret at the end while the user is in the field, because setText moves the
        // selection.
        if (binding.etMoney.hasFocus()) {
            Editable editable = binding.etMoney.getText();
            Selection.setSelection(editable, editable.length());
        }
        // Watchers are rebound only after the new text is in place, so this update does not pass
        // through them.
        bindMoneyWatcher();
        refreshPaymentState();
    }

    /**
     * Balance row first, then pay types, because isScanPayReady reads the money text this flow has
     * just settled.
     */
    private void refreshPaymentState() {
        refreshBalanceView();
        refreshPayTypes();
    }

    /**
     * The balance used is whatever the typed payment leaves uncovered, clamped between 0 and
     * customerBalance. Example: 70 due, 40 typed and a deduction of 50 use 30; typing 10 would
     * need 60 and is clamped to 50.
     */
    private void refreshBalanceView() {
        double payment =
                !TextUtils.isEmpty(binding.etMoney.getText().toString().trim()) ? NumberParser.parseDouble(binding.etMoney.getText()
                        .toString().trim()) : 0d;
        double receivePayment = DoubleUtil.subtractScaled(decimalDigits, needPayAmount, discountAmount);
        if (pointsDeduction != 0) {
            receivePayment = DoubleUtil.subtractScaled(decimalDigits, receivePayment, pointsDeduction);
        }
        if (binding.cbBalance.isChecked()) {
            double balanceCost = DoubleUtil.subtractScaled(decimalDigits, receivePayment, payment);
            balanceCost = Math.min(getBalance(), Math.max(0, balanceCost));
            binding.tvUseBalance.setText(MoneyFormatter.format(balanceCost, decimalDigits));
            // Remaining balance is the full account balance from tradeCollect minus the amount
            // used, not customerBalance.
            binding.tvResidueBalance.setText(getString(R.string.residue_balance,
                    MoneyFormatter.format(DoubleUtil.subtract2(tradeCollect.customerBalance, balanceCost), decimalDigits)));
            binding.tvCustomerBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvCustomerBalance.setVisibility(View.VISIBLE);
            binding.llUseBalance.setVisibility(View.GONE);
        }
    }

    private void refreshPayTypes() {
        // Pay types are only adjusted when the corp scan-pay setting is on or the device is a
        // handheld.
        if (!presenter.customerManager.getCorpSettingRead().isOpenScanPay() && !DeviceUtils.FeatureFlags.isHandheld()) {
            return;
        }

        if (payTypes != null && !payTypes.isEmpty()) {
            boolean scanPayReady = isScanPayReady();
            // When scan pay is ready, lePayType is put at the head of the list by reference.
            // Otherwise it is deselected and removed, and if it was the current type the first
            // remaining type takes over.
            if (scanPayReady) {
                if (payTypes.get(0) != lePayType) {
                    payTypes.add(0, lePayType);
                }
            } else {
                lePayType.setSelected(Boolean.FALSE);
                payTypes.remove(lePayType);

                if (selectedPayType == lePayType) {
                    setPayType(payTypes.get(0));
                }
            }

            // Scan pay is auto-selected only until the user picks a pay type by hand.
            if (!payTypeManuallySet && scanPayReady) {
                setPayType(lePayType);
            }
        }
    }

    /**
     * Scan pay needs every selected order to be online-payable and the typed amount to equal the
     * need-pay text minus points exactly. Example: need-pay "90" with points of 20 requires 70 in
     * etMoney.
     */
    private boolean isScanPayReady() {
        if (!allOnlinePayable) {
            return false;
        }

        Editable vo = binding.etMoney.getText();
        Objects.requireNonNull(vo);
        double balance = NumberParser.parseDouble(vo.toString().trim());

        return balance >= 0 && balance == DoubleUtil.subtract2(NumberParser.parseDouble(binding.tvNeedPay.getText().toString()), pointsDeduction);
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        boolean isMatched = false;
        // The saved type is matched by id only to show its title; selectedPayType keeps the
        // deserialized object, not the list entry.
        this.payTypes = new ArrayList<>(payTypes);
        for (PayType payType : this.payTypes) {
            if (selectedPayType != null && payType.payTypeId == selectedPayType.payTypeId) {
                binding.tvPayTypeName.setText(payType.getTitle());
                isMatched = true;
                break;
            }
        }

        // With a saved type, the list is narrowed to the selected store. If no entry there is
        // marked selected, the first filtered entry becomes the pay type.
        if (selectedPayType != null) {
            List<PayType> filterPayType = PayTypeUtils.INSTANCE.filterPayTypesByStore(this.payTypes, selectedStore,
                    selectedPayType);

            if (filterPayType != null && !filterPayType.isEmpty()) {
                // 未勾选则自动设置支付方式
                boolean hasSelected = false;
                for (PayType type : filterPayType) {
                    if (type.getSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (!hasSelected) {
                    setPayType(filterPayType.get(0));
                    isMatched = true;
                }
            }

        }

        // Fallback when nothing matched: the first loaded type, if any.
        if (!isMatched && !this.payTypes.isEmpty()) {
            setPayType(this.payTypes.get(0));
        }
    }

    public void onCustomerPointLoaded(CustomerPoint customerPoint) {
        this.customerPoint = customerPoint;
        // The points row and its watcher are set up only when the customer has points, so
        // customerPoint is non-null whenever the watcher runs.
        if (customerPoint != null && customerPoint.getTotalPoints() > 0) {
            binding.rlPoints.setVisibility(View.VISIBLE);
            refreshPointsView();
            binding.etPoints.addTextChangedListener(binding.etPoints.textWatcher);
            binding.etPoints.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher's three cases are: value above the room, which is capped and
                    // toasted; points above the customer's total, which are capped; otherwise
                    // applied. Example: ratio 0.01, room 30, typing 5000 is worth 50, so the field
                    // is rewritten to "3000", which re-enters here and is applied.
                    long inputPoints = NumberParser.parseLong(s.toString());
                    double offset = DoubleUtil.multiplyScaled(decimalDigits, inputPoints, customerPoint.getOffsetRatio());
                    double maxPointsValue = maxPointsValue();
                    if (maxPointsValue < offset) {
                        // 积分最大抵扣
                        double maxPoint = Math.floor(DoubleUtil.divide2(maxPointsValue, customerPoint.getOffsetRatio()));
                        showToastMessage(String.format(
                                getString(R.string.point_max_deduction_money),
                                MoneyFormatter.formatSigned(DoubleUtil.multiplyScaled(decimalDigits, maxPoint,
                                        ClearCustomerDebtActivity.this.customerPoint.getOffsetRatio()), decimalDigits)));
                        binding.etPoints.setText(maxPoint != 0 ? MoneyFormatter
                                .format(maxPoint, 0) : "");
                        TextInputHelper.moveCursorToEnd(binding.etPoints);
                    } else if (inputPoints != 0 && inputPoints > customerPoint.getTotalPoints()) {
                        showToastMessage(String.format(getString(R.string.point_max_deduction), customerPoint.getTotalPoints()));
                        binding.etPoints.setText(customerPoint.getTotalPoints() > 0 ? MoneyFormatter.format((double) customerPoint.getTotalPoints(), 0) : "");
                        TextInputHelper.moveCursorToEnd(binding.etPoints);
                    } else {
                        setPointsDeduction(inputPoints, offset, true);
                    }
                }
            });
        }
    }

    private void refreshDiscountView() {
        // The discount and clear controls appear only with order permission 512 and a positive
        // need-pay.
        if (AuthorityUtils.isOrderAllowed(512L) && needPayAmount > 0) {
            binding.ivDiscount.setVisibility(View.VISIBLE);
            binding.llClear.setVisibility(View.VISIBLE);
            binding.llDiscount.setClickable(true);
        } else {
            binding.ivDiscount.setVisibility(View.GONE);
            binding.llClear.setVisibility(View.GONE);
            binding.llDiscount.setClickable(false);
        }
    }

    private void refreshRemarkImages() {
        // The grid, spacing and adapter are created on the first call only, so later calls just
        // swap the data.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }

        List<String> remarkImages = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            Collections.addAll(remarkImages, remarkImage.split(","));
        }
        // The list is hidden when the remark carries no images.
        binding.rvRemarkImage.setVisibility(remarkImages.isEmpty() ? View.GONE : View.VISIBLE);
        remarkImageAdapter.setNewData(remarkImages);
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Wraps every shown image for the preview screen and opens it at the tapped index.
        List<MediaBean> mediaBeanList = new ArrayList<>();
        List<String> imageList = remarkImageAdapter.getData();
        for (String image : imageList) {
            MediaBean mediaBean = new MediaBean(image, false);
            mediaBeanList.add(mediaBean);
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", (ArrayList<MediaBean>) mediaBeanList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onPayTypeChosen(int position, PayType payType) {
        // Marks the choice as manual before applying it, so refreshPayTypes will not switch back
        // to lePayType.
        payTypeManuallySet = true;
        setPayType(payType);
    }

    private void setPayType(PayType payType) {
        selectedPayType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
        // The confirm label shows the scan-to-collect text when lePayType is chosen, compared by
        // payTypeId.
        binding.tvConfirm.setText(
                getString(selectedPayType.payTypeId == lePayType.payTypeId ? R.string.scan_qrcode_gathering : R.string.complete));
    }

    private void onDiscountConfirmed(double value, double discount) {
        // The dialog returns the discounted amount and the discount itself. tvNeedPay is rewritten
        // with points taken off, and needPayWatcher is detached meanwhile so this text does not
        // recompute discountAmount.
        discountAmount = discount;
        value = applyPointsDeduction(value);
        // 重新设置收款金额
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(MoneyFormatter.format(value, decimalDigits));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        refreshMoneyInput();
    }

    private void onOrderSelectResult(int resultCode, Intent data) {
        // 从订单选择页面返回
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the whole selection is replaced, not merged; the date range is kept so
            // the chooser can be reopened with it.
            selectedDateRange = (DateRangeItem) SerializeUtils.deserialize(data.getByteArrayExtra("date_bean"));
            selectedOrders.clear();
            List<DebtOrder> chosenOrders = (List<DebtOrder>) SerializeUtils.deserialize(data.getByteArrayExtra("order"));


            // Sorting ascending by completeStatusTime fixes the order in which buildRequest pays
            // the orders.
            Collections.sort(chosenOrders, (o1, o2) -> Double.compare(o1.completeStatusTime, o2.completeStatusTime));

            selectedOrders.addAll(chosenOrders);
            refreshOrderSummary();
        }
    }

    private void refreshOrderSummary() {
        // A new selection drops any discount. The need-pay is the sum of chosen debts, or the
        // whole receivable total when none are chosen. Example: debts 50, 30 and -10 give 70 with
        // hasArrears true.
        discountAmount = 0;
        needPayAmount = selectedOrders.isEmpty()
                ? tradeCollect.getReceiveClearTotalDebt()
                : selectedOrders.stream()
                .mapToDouble(ClearCustomerDebtActivity::getOrderDebt)
                .sum();
        needPayAmount = DoubleUtil.roundTo(needPayAmount, decimalDigits);
        hasArrears = !selectedOrders.isEmpty() &&
                selectedOrders.stream()
                        .anyMatch(ClearCustomerDebtActivity::isArrearsOrder);
        binding.tvChooseOrder.setText(selectedOrders.isEmpty() ? getString(R.string.choose_order_title) : getString(R.string
                .choose_order_number_format, selectedOrders.size(), LanguageUtils.getCurrencySymbol(), MoneyFormatter.format(
                needPayAmount, decimalDigits)));
        // Detached while setting the new total so needPayWatcher does not turn it into a discount.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(MoneyFormatter.format(needPayAmount, decimalDigits));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        binding.etMoney.clearWatchers();
        // The money field starts as the full need-pay, or "0" when nothing positive is due, with
        // the text selected for overwriting.
        binding.etMoney.setText(needPayAmount > 0 ? binding.tvNeedPay.getText() : "0");
        TextInputHelper.moveCursorToEnd(binding.etMoney);
        binding.etMoney.selectAll();
        allOnlinePayable = !selectedOrders.isEmpty() &&
                selectedOrders.stream().allMatch(ClearCustomerDebtActivity::isOnlinePayable);
        bindMoneyWatcher();
        binding.tvConfirm.setEnabled(
                (NumberParser.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked())
                        && needPayAmount != 0d || hasArrears);

        // Points go back to zero and auto-fill is re-armed; setTextNotNotify clears the field
        // without running the points watcher.
        if (customerPoint != null) {
            pointsFilled = false;
            binding.etPoints.setTextNotNotify("");
            setPointsDeduction(0, 0, false);
        }
        refreshPaymentState();
        refreshDiscountView();
        refreshPointsView();
    }

    private static boolean isArrearsOrder(DebtOrder debtOrder) {
        // An order with negative debt counts as arrears owed to the customer and is handled
        // separately in buildRequest.
        return debtOrder.debt < 0D;
    }

    private static boolean isOnlinePayable(DebtOrder order) {
        // Full orders need canPayOnline. Part-paid orders also need receivable minus received to
        // equal debt. Example: receivable 100, received 40 and debt 60 qualify; a debt of 50 does
        // not.
        return !order.part && order.canPayOnline || order.part && order.canPayOnline && order.receivable - order.received == order.debt;
    }

    private static double getOrderDebt(DebtOrder it) {
        return it.debt;
    }

    private void onCloudPrinterSetting(ClearDebtOrderRequest request, Dialog dialog) {
        // Without common permission 2 the screen shows a toast and closes. Otherwise it opens the
        // printer list (function 8) or the bind page, and retries doClear with the same request on
        // RESULT_OK.
        if (AuthorityUtils.hasCommonPermission(2L)) {
            Intent intent;
            if (SessionManager.getInstance().hasFunction(8)) {
                intent = CloudPrinterActivity.createIntentDefault(this, 2, false);
            } else {
                intent = BindCloudPrinterActivity.createIntent(this, 2, false);
            }
            ActivityLauncher.forFragmentActivity(this)
                    .launch(intent, (resultCode, data) -> onCloudPrinterResult(request, resultCode, data));
        } else {
            showToastRes(R.string.no_print_setting_authority);
            finish();
        }
    }

    private void onCloudPrinterResult(ClearDebtOrderRequest request, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            doClear(request);
        }
    }

    /**
     * result.second holds totalSales and totalArrears from buildRequest; receivePayment is the
     * typed amount.
     */
    private void onDebtChecked(double receivePayment, Pair<ClearDebtOrderRequest, Pair<Double, Double>> result) throws Exception {
        ClearDebtOrderRequest request = result.first;
        double totalPayment = result.second.first;
        double arrearAmount = result.second.second;
        //收款总额比需收款额小
        if (DoubleUtil.roundTo(totalPayment, decimalDigits) < DoubleUtil.addScaled(decimalDigits, needPayAmount, arrearAmount)) {
            showClearWarning(request, false);
        }
        //收款总额比需收款额大
        else if (DoubleUtil.addThreeScaled(decimalDigits, receivePayment, discountAmount, pointsDeduction) > DoubleUtil.roundTo(needPayAmount,
                decimalDigits) && (DIProvider.getShopManager()
                .getSaleManager().getCustomerConfig().customerFlag & 1L) != 0L) {
            showClearWarning(request, true);
        }
        //收款总额比需收款额大，且未开启该客户配置时不允许清账
        else if (DoubleUtil.addThreeScaled(decimalDigits, receivePayment, discountAmount, pointsDeduction) > DoubleUtil.roundTo(needPayAmount,
                decimalDigits) && (DIProvider.getShopManager()
                .getSaleManager().getCustomerConfig().customerFlag & 1L) == 0L) {
            double totalNeedPay = DoubleUtil.subtractScaled(decimalDigits, needPayAmount, discountAmount);
            showToastMessage(getString(R.string.clear_debt_receive_must_less_format, LanguageUtils.getCurrencySymbol(),
                    MoneyFormatter.format(totalNeedPay, decimalDigits)));
        } else {
            doClear(request);
        }
    }

    private void submitClear() {
        // An unparsable or empty field counts through NumberParser as the payment value here.
        double payment = NumberParser.parseDouble(binding.etMoney.getText().toString().trim());
        //当访客时，商户的收款总额不能大于需收款额
        if (customer.isVisitor() && DoubleUtil.subtractThreeScaled(decimalDigits, needPayAmount, payment, discountAmount) < 0) {
            double totalNeedPay = DoubleUtil.subtractScaled(decimalDigits, needPayAmount, discountAmount);
            showToastMessage(getString(R.string.clear_debt_receive_must_less_format, LanguageUtils.getCurrencySymbol(),
                    MoneyFormatter.format(totalNeedPay, decimalDigits)));
            return;
        }

        // buildRequest runs on the io scheduler and the outcome is handled on the main thread; any
        // exception is shown as its message, and the keyboard is hidden either way.
        addDisposable(Observable.fromCallable(
                () -> buildRequest(payment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showToast(""))
                .doFinally(this::hideKeyboard)
                .subscribe(result -> {
                    onDebtChecked(payment, result);
                }, (t) -> {
                    showToastMessage(String.valueOf(t.getMessage()));
                }));
    }

    private void showCloudPrinterDialog(ClearDebtOrderRequest request) {
        // Not cancelable: the user either cancels or goes to printer settings, which can resume
        // the same request.
        ChooseDialog.builder(activity)
                .setContentRes(R.string.set_cloud_printer_hint)
                .setCancelable(false)
                .setRightText(getString(R.string.goto_setting))
                .setLeftText(getString(R.string.cancel))
                .setRightListener(dialog -> onCloudPrinterSetting(request, dialog))
                .show();
    }

    /**
     * 订单锁定的弹框提示
     */
    public void showOrderLockDialog() {
        // Not cancelable, so the only way out is the button, which leaves the screen via
        // onBackPressed.
        OneButtonDialog commonDialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_lock_hint)).build(activity);
        commonDialog.setCancelable(false);
        commonDialog.setClickListener(v -> onLockDialogConfirm(v));
        commonDialog.show();
    }

    /**
     * 订单过期的弹框提示
     */
    public void showDataOutOfTimeDialog() {
        // Same pattern as the lock dialog: the button is the only exit and goes back.
        OneButtonDialog commonDialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_data_out_time_hint)).build(activity);
        commonDialog.setCancelable(false);
        commonDialog.setClickListener(v -> onOutOfTimeConfirm(v));
        commonDialog.show();
    }

    /**
     * 清账提示弹框
     *
     * @param orderRequest
     * @param isReceivableLess true-需收款额小于收款总额，false-需收款额大于收款总额
     */
    private void showClearWarning(ClearDebtOrderRequest orderRequest, boolean isReceivableLess) {

        // An extra toast with maxClearAccountAmount appears when no orders are chosen, the
        // collection is over the need-pay and tradeCollect reports overMaxOrderCount; the dialog
        // below still shows.
        if (selectedOrders.isEmpty() && isReceivableLess && tradeCollect.overMaxOrderCount) {
            ToastUtil.showShortToastText(getString(R.string.clear_more_order_debt_hint, MoneyFormatter.format(tradeCollect.maxClearAccountAmount,
                    decimalDigits)));
        }

        String message;
        // The message depends on both over/under collection and whether specific orders were
        // chosen.
        if (!selectedOrders.isEmpty()) {
            message = getString(isReceivableLess ? R.string.more_clear_debt_choose_order_hint : R.string.less_clear_debt_choose_order_hint);
        } else {
            message = getString(isReceivableLess ? R.string.more_clear_debt_no_order_hint : R.string.less_clear_debt_no_order_hint);
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setMessage(message).build(activity);
        twoButtonDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                // Confirm closes the dialog and goes ahead with the same request; cancel adds no
                // action of its own.
                twoButtonDialog.dismiss();
                doClear(orderRequest);
            }
        });
        twoButtonDialog.show();
    }

    private void onBalanceUseChanged(double value) {
        // The dialog's amount becomes the balance deduction, and the money field is recomputed
        // from it.
        this.customerBalance = value;
        refreshMoneyInput();
    }

    private void onPayTimeSelected(long time) {
        // Changes only the stored time and its label; buildRequest copies payTime into the
        // request.
        this.payTime = time;
        binding.tvPayTime.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_store:
                // With zero or one store there is no dialog, so the tap reloads stores and runs
                // initStores again.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = DIProvider.getShopManager().getSaleManager().getStores();
                    initStores();
                }
                break;
            case R.id.ll_pay_type_name:
                // Only pay types valid for the selected store are offered; the pick goes through
                // onPayTypeChosen and so counts as manual.
                List<PayType> filterPayType = PayTypeUtils.INSTANCE.filterPayTypesByStore(this.payTypes, selectedStore,
                        selectedPayType);

                //选择
                BottomListDialog<PayType> dialog = new BottomListDialog<>(activity, filterPayType,
                        getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);
                dialog.setOnItemSelectListener((position, item) -> onPayTypeChosen(position, item));
                dialog.show();
                break;
            case R.id.ll_clear:
                // Rewrites tvNeedPay in place; while needPayWatcher is attached the result also
                // passes through it.
                TextInputHelper.stripTrailingZerosView(binding.tvNeedPay);
                break;

            case R.id.ll_discount:
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(activity, decimalDigits);
                    discountDialog.setOnDiscountListener((value, discount) -> onDiscountConfirmed(value, discount));
                }

                // The dialog gets the original need-pay and the current amount after discount.
                discountDialog.setValues(needPayAmount, DoubleUtil.subtractScaled(decimalDigits, needPayAmount, discountAmount));
                discountDialog.showDialog();
                break;

            case R.id.ll_pay_time:
                // Without the pay-time permission the tap is ignored.
                if (!canChangePayTime) {
                    return;
                }
                SingleDateChooseDialog.newBuilder(activity)
                        .setTitle3(activity.getString(R.string.select_receive_date))
                        .setSelectedDate(payTime)
                        .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
                        .setDateType(1)
                        .setOnDateSelectedListener(time -> onPayTimeSelected(time))
                        .show();
                break;
            case R.id.ll_order:
                // The current selection and date range are passed in so the chooser can show them;
                // the result comes back through onOrderSelectResult.
                Intent orderIntent = new Intent(activity, ChooseCustomerDebtActivity.class);
                orderIntent.putExtra("customer_id", customer.customerEntity.customerId);
                orderIntent.putExtra("order", SerializeUtils.serialize(selectedOrders));
                orderIntent.putExtra("date_bean", SerializeUtils.serialize(selectedDateRange));

                ActivityLauncher.forFragmentActivity(activity)
                        .launch(orderIntent, (resultCode, data) -> onOrderSelectResult(resultCode, data));
                break;
            case R.id.tv_use_balance:
                // The balance dialog only opens after trade data has loaded and while the balance
                // box is ticked.
                if (tradeCollect == null || !binding.cbBalance.isChecked()) {
                    break;
                }
                if (useBalanceDialog == null) {
                    useBalanceDialog = new BalanceDeductDialog(this, decimalDigits);
                    useBalanceDialog.setOnAmountConfirmListener(value -> onBalanceUseChanged(value));
                }
                // The range upper bound is what the balance may still cover; the preset is the
                // current deduction, capped at that bound.
                double maxBalanceUse = maxBalanceUsable();
                useBalanceDialog.setRange(maxBalanceUse, Math.min(getBalance(), maxBalanceUse));
                useBalanceDialog.showDialog();
                break;
            case R.id.tv_confirm:
                // A button press never reuses a scanned code.
                authCode = null;
                submitClear();
                break;

            case R.id.rl_remark:
                Intent remarkIntent = new Intent(activity, AddRemarkActivity.class);
                remarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                remarkIntent.putExtra("add_remark_type", 73);
                remarkIntent.putExtra("remark_image", remarkImage);
                // The result sets the remark text, hides it when empty, and replaces the remark
                // images.
                ActivityLauncher.forFragmentActivity(this)
                        .launch(remarkIntent, (resultCode, data) -> {
                            // 从备注页面返回
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                String remarkContent = data.getStringExtra("productRemark");
                                if (TextUtils.isEmpty(remarkContent)) {
                                    binding.tvRemark.setVisibility(View.GONE);
                                } else {
                                    binding.tvRemark.setVisibility(View.VISIBLE);
                                    binding.tvRemark.setText(remarkContent);
                                }
                                remarkImage = data.getStringExtra("remark_image");
                                refreshRemarkImages();
                            }
                        });
                break;

            case R.id.ll_print_language:
                binding.cbPrintLanguage.setChecked(!binding.cbPrintLanguage.isChecked());
                break;
            case R.id.ll_print:
                // The print-language row is shown only while printing is ticked.
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                binding.llPrintLanguage.setVisibility(binding.cbPrint.isChecked() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    public void onTradeCollectLoaded(CustomerTradeCollect result) {
        // Without trade data the screen cannot compute anything, so it toasts and closes.
        if (result == null) {
            ToastUtil.showShortToast(R.string.get_customer_trade_failed);
            finish();
            return;
        }
        tradeCollect = result;
        // Starts with the full account balance as the deduction and the rounded receivable total
        // as the need-pay.
        customerBalance = tradeCollect.customerBalance;
        needPayAmount = tradeCollect.getReceiveClearTotalDebt();
        needPayAmount = DoubleUtil.roundTo(needPayAmount, decimalDigits);
        binding.tvNeedPay.setText(MoneyFormatter.format(needPayAmount, decimalDigits));
        // The watcher is attached after the text is set, so only later edits create a discount.
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        binding.tvDebt.setText(MoneyFormatter.format(tradeCollect.salesDebt, decimalDigits));
        refreshDiscountView();
        // The balance row appears only when the customer has a positive balance and customer
        // config bit 1 is set.
        if (tradeCollect.customerBalance > 0 && (DIProvider.getShopManager()
                .getSaleManager().getCustomerConfig().customerFlag & 1L) != 0L) {
            binding.llBalance.setVisibility(View.VISIBLE);
            binding.tvCustomerBalance.setText(MoneyFormatter.format(tradeCollect.customerBalance, decimalDigits));
        } else {
            binding.llBalance.setVisibility(View.GONE);
        }

    }

    public void onClearSuccess(ClearDebtOrderRequest orderRequest) {
        showToastRes(R.string.clear_debt_success);
        // The store is saved only when the request carried one, and initStores restores it next
        // time.
        if (orderRequest.storeId != null) {
            //清账成功则保存最后选择的门店
            DataManager.getInstance().saveString("local.customer.clear.debt.store.id", orderRequest.storeId + "", false);
        }
        // The pay time printed on the receipt is the one sent in the request.
        printReceiptAndFinish(orderRequest.payTime);
    }


    private void printReceiptAndFinish(long payTime) {
        // A ticked language box prints in "en_US"; otherwise null is passed for the language.
        String language = binding.cbPrintLanguage.isChecked() ? "en_US" : null;
        // Only local printing happens here; cloud printing relies on the deviceId that doClear put
        // into the request.
        if (binding.cbPrint.isChecked() && printType == 1) {
            double money = NumberParser.parseDouble(binding.etMoney.getText().toString().trim());
            String receiptRemark = binding.tvRemark.getText().toString();
            PrintEntryActivity.startReceiptPrint(this, PrintReceipt.create(customer, selectedStore, money, selectedPayType.payTypeName, receiptRemark, getString(R.string
                    .clear_order_receipt), payTime), language);
        }
        //保存本次使用的收款类型
        DataManager.getInstance().saveObject("local.clear_debt.customer.receipt.type", selectedPayType, false);
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    private void onLockDialogConfirm(View v) {
        onBackPressed();
    }

    private void onOutOfTimeConfirm(View v) {
        onBackPressed();
    }

    private Pair<ClearDebtOrderRequest, Pair<Double, Double>> buildRequest(double actualReceived) {
        // Works on a deep copy because arrears orders are removed from the list below, which must
        // not change selectedOrders.
        List<DebtOrder> debtOrderList = SerializeUtils.deepCopy(selectedOrders);
        ClearDebtOrderRequest request = new ClearDebtOrderRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.followId = DIProvider.getStaffManager().getSession().getStaffId();
        request.followName = DIProvider.getStaffManager().getStaff().staffName;
        request.payTypeId = selectedPayType.payTypeId;
        request.payTypeName = selectedPayType.payTypeName;
        request.payTime = payTime;
        request.payment = actualReceived;
        request.balanceDeduct = binding.cbBalance.isChecked();
        request.storeId = selectedStore == null ? null : selectedStore.storeId;
        request.storeName = selectedStore == null ? null : selectedStore.storeName;
        request.customerId = customer.customerEntity.customerId;
        request.remark = binding.tvRemark.getText().toString();
        request.remarkImage = remarkImage;
        request.arrearsSaleOrder = new ArrayList<>();
        double totalSales = 0;
        double totalArrears = 0;
        //商户账户余额是否可用来抵扣账单
        if (binding.cbBalance.isChecked()) {
            // totalSales is everything that settles debt: typed payment plus discount, plus the
            // balance deduction when ticked, plus points. Example: 40 + 10 + 30 + 20 = 100.
            totalSales = DoubleUtil.addThreeScaled(decimalDigits, actualReceived, discountAmount, getBalance());
        } else {
            totalSales = DoubleUtil.addScaled(decimalDigits, actualReceived, discountAmount);
        }

        if (pointsDeduction != 0) {
            totalSales = DoubleUtil.addScaled(decimalDigits, totalSales, pointsDeduction);
        }

        if (!debtOrderList.isEmpty()) {
            // 1. 先处理负欠款订单，生成 ArrearsOrderBean，并从列表中移除
            if (hasArrears) {
                Iterator<DebtOrder> iterator = debtOrderList.iterator();
                while (iterator.hasNext()) {
                    DebtOrder debtOrder = iterator.next();
                    if (debtOrder.debt < 0 && debtOrder.choose) {
                        totalArrears = DoubleUtil.addScaled(decimalDigits, totalArrears, Math.abs(debtOrder.debt));
                        totalSales = DoubleUtil.addScaled(decimalDigits, totalSales, Math.abs(debtOrder.debt));
                        ClearDebtOrderRequest.ArrearsOrderBean arrearsBean = new ClearDebtOrderRequest.ArrearsOrderBean();
                        arrearsBean.amount = debtOrder.debt;
                        arrearsBean.sysVersion = debtOrder.sysVersion;
                        arrearsBean.type = debtOrder.type;
                        // Type 2 entries are identified by arrearId, all others by orderId; the
                        // same rule is used for sale orders below.
                        if (arrearsBean.type == 2) {
                            arrearsBean.arrearId = debtOrder.arrearId;
                        } else {
                            arrearsBean.orderId = debtOrder.orderId;
                        }
                        request.arrearsSaleOrder.add(arrearsBean);
                        iterator.remove();
                    }
                }
            }

            // 2. 处理正常销售单
            // 此列表中不存在负欠款订单
            double chosenAmount = 0d;
            // totalSales is spread over chosen orders in list order until used up; orders after
            // the break get no bean. Example: 70 over debts 50 and 40 gives amounts 50 and 20.
            for (int j = 0; j < debtOrderList.size(); j++) {
                DebtOrder debtItem = debtOrderList.get(j);
                if (debtItem.choose) {
                    ClearDebtOrderRequest.ArrearsOrderBean arrearsBean = new ClearDebtOrderRequest.ArrearsOrderBean();
                    boolean breakNow;
                    if (DoubleUtil.addScaled(decimalDigits, chosenAmount, debtItem.debt) < totalSales) {
                        arrearsBean.amount = debtItem.debt;
                        chosenAmount = DoubleUtil.addScaled(decimalDigits, chosenAmount, arrearsBean.amount);
                        breakNow = false;
                    } else if (DoubleUtil.addScaled(decimalDigits, chosenAmount, debtItem.debt) == totalSales) {
                        arrearsBean.amount = debtItem.debt;
                        chosenAmount = DoubleUtil.addScaled(decimalDigits, chosenAmount, arrearsBean.amount);
                        breakNow = true;
                    } else {
                        arrearsBean.amount = DoubleUtil.subtractScaled(decimalDigits, totalSales, chosenAmount);
                        breakNow = true;
                    }

                    arrearsBean.sysVersion = debtItem.sysVersion;
                    arrearsBean.type = debtItem.type;
                    arrearsBean.debt = debtItem.debt;
                    if (arrearsBean.type == 2) {
                        arrearsBean.arrearId = debtItem.arrearId;
                    } else {
                        arrearsBean.orderId = debtItem.orderId;
                    }
                    request.arrearsSaleOrder.add(arrearsBean);

                    if (breakNow) {
                        break;
                    }
                }
            }
            // Sorting by debt, largest first, puts the biggest sale order at index 0 for the
            // discount rules below.
            Collections.sort(request.arrearsSaleOrder, (o1, o2) -> Double.compare(o2.debt, o1.debt)); //从大到小排序

            //处理折扣，按顺序把折扣分摊到各订单上
            if (discountAmount < 0) {
                //收款额大于需收款额，需要把多余的收款额计入最大金额的销售单上
                request.arrearsSaleOrder.get(0).amount = DoubleUtil.addScaled(decimalDigits, request.arrearsSaleOrder.get(0).amount,
                        Math.abs(discountAmount));
                request.arrearsSaleOrder.get(0).discountAmount = discountAmount;
            } else if (discountAmount > 0) {
                double accumulate = 0;
                for (ClearDebtOrderRequest.ArrearsOrderBean arrearsOrder : request.arrearsSaleOrder) {
                    boolean breakNow = false;
                    if (DoubleUtil.addScaled(decimalDigits, accumulate, arrearsOrder.debt) < discountAmount) {
                        arrearsOrder.amount = 0d;
                        arrearsOrder.discountAmount = arrearsOrder.debt;
                        accumulate = DoubleUtil.addScaled(decimalDigits, accumulate, arrearsOrder.debt);
                    } else if (DoubleUtil.addScaled(decimalDigits, accumulate, arrearsOrder.debt) == discountAmount) {
                        arrearsOrder.amount = 0d;
                        arrearsOrder.discountAmount = arrearsOrder.debt;
                        accumulate = DoubleUtil.addScaled(decimalDigits, accumulate, arrearsOrder.debt);
                        breakNow = true;
                    } else {
                        arrearsOrder.discountAmount = DoubleUtil.subtractScaled(decimalDigits, discountAmount, accumulate);
                        arrearsOrder.amount = DoubleUtil.subtractScaled(decimalDigits, arrearsOrder.amount, arrearsOrder.discountAmount);
                        breakNow = true;
                    }
                    if (breakNow) {
                        break;
                    }
                }
            }

            //处理积分抵扣
            if (pointsDeduction != 0) {
                // Points are spread over beans in the same order, using each bean's getRealAmount
                // as its share. Example: ratio 0.01, deduction 30, real amount 20 then 40: offsets
                // 20 (2000 points), then 10 (1000 points) with amount 30.
                double payedPoints = 0;
                for (ClearDebtOrderRequest.ArrearsOrderBean arrearsOrder : request.arrearsSaleOrder) {
                    boolean breakNow = false;
                    double needPoint = arrearsOrder.getRealAmount();
                    if (DoubleUtil.addScaled(decimalDigits, payedPoints, needPoint) < pointsDeduction) {
                        arrearsOrder.amount = 0d;
                        arrearsOrder.offsetAmount = needPoint;
                        // Per-order points are truncated by the long cast, so their sum can fall
                        // below the totalUsePoints sent below.
                        arrearsOrder.usePoints = (long) DoubleUtil.divide2(needPoint, customerPoint.getOffsetRatio());
                        payedPoints = DoubleUtil.addScaled(decimalDigits, payedPoints, needPoint);
                    } else if (DoubleUtil.addScaled(decimalDigits, payedPoints, needPoint) == pointsDeduction) {
                        arrearsOrder.amount = 0d;
                        arrearsOrder.offsetAmount = needPoint;
                        arrearsOrder.usePoints = (long) DoubleUtil.divide2(needPoint, customerPoint.getOffsetRatio());
                        payedPoints = DoubleUtil.addScaled(decimalDigits, payedPoints, needPoint);
                        breakNow = true;
                    } else {
                        arrearsOrder.offsetAmount = DoubleUtil.subtractScaled(decimalDigits, pointsDeduction, payedPoints);
                        arrearsOrder.usePoints = (long) DoubleUtil.divide2(arrearsOrder.offsetAmount, customerPoint.getOffsetRatio());
                        arrearsOrder.amount = DoubleUtil.subtractScaled(decimalDigits, needPoint, arrearsOrder.offsetAmount);
                        breakNow = true;
                    }
                    if (breakNow) {
                        break;
                    }
                }
            }

        }
        request.totalUsePoints = usePoints;
        request.totalOffsetAmount = pointsDeduction;
        request.totalDiscountAmount = DoubleUtil.roundTo(discountAmount, decimalDigits);
        // The two totals are passed on so onDebtChecked can compare collection against need-pay
        // plus arrears.
        return new Pair<>(request, new Pair<>(totalSales, totalArrears));
    }

    private void doClear(ClearDebtOrderRequest request) {
        // Cleared on each attempt and set again only when cloud printing is chosen and a printer
        // is configured.
        request.deviceId = null;
        if (binding.cbPrint.isChecked() && printType == 0) {
            //去打印小票，检查打印机尺寸能否支持打印
            int size = printerManager.loadTemplateSize();
            // Cloud printing goes ahead only for template sizes 3, 4, 5 and 6; any other size
            // stops the clear with a toast.
            if (size != 4
                    && size != 3
                    && size != 5
                    && size != 6) {
                showToastRes(R.string.print_size_not_support2);
                return;
            }
            //再看云打印机是否设置
            CloudPrinter settingPrinter = printerManager.loadServicePrinter();
            // Without a cloud printer the clear pauses behind the setup dialog, which can resume
            // it with this request.
            if (settingPrinter == null) {
                //提示设置
                showCloudPrinterDialog(request);
                return;
            }
            request.deviceId = settingPrinter.deviceId;
        }

        // A fresh finance sequence id is taken on every attempt that gets this far.
        request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
        // With chosen orders, lePayType goes to scan pay when ready; if not ready the user is told
        // and the pay types are refreshed. Other types go to updateClearDebt. With no orders the
        // presenter's removeClearDebt is used.
        if (!selectedOrders.isEmpty()) {
            if (selectedPayType.payTypeId == lePayType.payTypeId) {
                if (isScanPayReady()) {
                    payByScan(request);
                } else {
                    showMessage(getString(R.string.can_not_scan_pay));
                    refreshPayTypes();
                }
            } else {
                presenter.updateClearDebt(request);
            }
        } else {
            presenter.removeClearDebt(request);
        }
    }

    /**
     * Starts an external payment for payAmount. A successful payment copies its amount, type and
     * trace number into the request before updateClearDebt; a cancel sends the unchanged request
     * through submitDebtClearance.
     */
    public void submitHebeiBankPay(ClearDebtOrderRequest clearRequest, double payAmount) {
        HebeiBankPayer.pay(this, payAmount, new HebeiBankPayer.PayCallback() {
            @Override
            public void onPaid(String hebeiBankTraceNo, double hebeiBankPayAmount, int hebeiBankPayType, String hebeiBankOrderNo) {
                // 支付成功，将相关参数提交到服务端
                clearRequest.hebeiBankPayAmount = hebeiBankPayAmount;
                clearRequest.hebeiBankPayType = hebeiBankPayType;
                clearRequest.hebeiBankTraceNo = hebeiBankTraceNo;
                presenter.updateClearDebt(clearRequest);
            }

            @Override
            public void onCancel() {
                presenter.submitDebtClearance(clearRequest);
            }
        });
    }

    private void payByScan(ClearDebtOrderRequest request) {
        // Handhelds let the presenter handle payment together with the clear. Other devices open a
        // payment screen with the request, using request code 3.
        if (DeviceUtils.FeatureFlags.isHandheld()) {
            presenter.submitClearDebtWithPayment(request);
        } else {
            OrderPayStatusResp data = new OrderPayStatusResp();
            data.clearDebtOrderRequest = request;
            // A code from the scanner goes straight to the status screen. Otherwise app scan-pay
            // setting 1 opens the scanner and 2 the QR-code page; any other value starts nothing.
            if (authCode != null) {
                data.authCode = authCode;
                request.authCode = authCode;
                PayStatusActivity.start(this, data, 3);
                return;
            }

            int payType = presenter.customerManager.getCorpSettingRead().getAppScanPay();
            if (payType == 1) {
                QrCodeManager.startPayScan(this, data, 3);
            } else if (payType == 2) {
                QRCodePayActivity.start(this, data, 3);
            }
        }
    }

    /**
     * Event bus callback for a finished scan payment; event.key is passed on as the receipt pay
     * time.
     */
    @Subscribe
    public void scanPaySuccessEvent(FinanceManager.CountedKey event) {
        printReceiptAndFinish(event.key);
    }

    /**
     * Public so code outside the activity can close the screen without the result handling in
     * printReceiptAndFinish.
     */
    public void closePage() {
        finish();
    }
}
