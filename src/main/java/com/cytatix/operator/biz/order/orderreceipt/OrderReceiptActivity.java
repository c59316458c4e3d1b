/*
 * Records a payment against an existing order. The amount starts at the order's outstanding
 * receivable and is reduced by a discount, by customer points and optionally by customer balance,
 * while the pay type, store, handler staff, pay time, remark and print options are chosen on
 * screen. initData reads the order and defaults, and initView builds the views and asks the
 * presenter for pay types, staff and customer trade data. The public onXxxLoaded methods, which
 * nothing in this class calls, apply that data. Text watchers on the amount, need-pay and points
 * fields keep discount, offsetAmount, usePoints and the balance switch consistent with one
 * another. Tapping OK runs submitReceipt, doReceive and the presenter, then saveReceipt or
 * payWithHebeiBank; onReceiptSaved prints, starts scan pay when pay type id 992 is chosen, and
 * closes the screen.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityOrderReceiptBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BalanceDeductDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import app.keyboard.NumberKeyboardHelper;
import bankpay.HebeiBankPayer;
import image.ImageLoadManager;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class OrderReceiptActivity extends Hilt_OrderReceiptActivity<ActivityOrderReceiptBinding, OrderReceiptPresenter> implements View.OnClickListener {
    /**
     * Current pay type. selectPayType clears the previous type's selected flag before marking the
     * new one. It starts as the type stored under local.order.receipt.type. Id 992 switches the OK
     * button to the scan label and routes OK through the camera permission flow.
     */
    protected PayType selectedPayType;
    private Order order;
    /**
     * Outstanding amount: order.receivable minus order.received, scaled to decimalPlaces in
     * initData (100 and 30 give 70). This field is never reduced itself; discount and points
     * offset are subtracted from it wherever an amount due is computed.
     */
    private double receivable;
    private final List<PayType> payTypes = new ArrayList<>();
    private List<Store> stores;
    private long payTime;
    private BottomListDialog<Store> storeDialog;
    private BottomListDialog<Staff> staffDialog;
    private boolean payTimeEditable;
    private Store selectedStore;
    /**
     * Discount as an amount, not a rate. It is set by the discount dialog, or derived by
     * needPayWatcher as receivable minus the typed need-pay.
     */
    private double discount;
    /**
     * Code taken from a hardware scan in handleScanResult. When it is present, startScanPay goes
     * straight to the pay status screen. A tap on OK clears it, so a manual submit never reuses an
     * earlier code.
     */
    private String authCode = null;
    /**
     * 0 means cloud print and 1 means local print, matching the ids in showPrintModeDialog.
     * initCustomerAndOrderViews switches the default to 0 when function 8 is available.
     */
    private int printMode = 1;
    private Staff selectedStaff;
    /**
     * Result of an extended order permission check. Without it the staff list is never loaded, and
     * tapping the handler row only shows an authority error.
     */
    private boolean handlerPermission;
    private CustomerTradeCollect customerTradeCollect;
    /**
     * Balance amount the user chose to apply; calcBalanceUse caps the used amount by it. It starts
     * at the full customer balance and is reset to getMaxBalanceUsable whenever the switch is
     * turned on.
     */
    private double usableBalance;
    private DiscountDialog discountDialog;
    private BalanceDeductDialog balanceDialog;
    /**
     * Fraction digits for every amount. initData sets it to 2, and it is used for all scaling,
     * formatting and the input filter.
     */
    private int decimalPlaces;
    /**
     * Points the customer spends, and below them the money they cover. offsetAmount is subtracted
     * from the amount due in each calculation that checks it, and both values go into the finance
     * request.
     */
    public long usePoints;
    public double offsetAmount;
    private CustomerPoint customerPoint;
    /**
     * Its loadDefaultPrinter decides in onReceiptSaved whether a local receipt can be printed
     * directly.
     */
    @Inject
    PrintManager printerManager;
    @Inject
    SessionManager permissionManager;
    @Inject
    CorporationManager configManager;
    /**
     * Supplies the scan pay type that setPayTypes puts at the front of the list when scan pay is
     * enabled.
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> payTypeProvider;
    @Inject
    OrderReceiptPresenter receiptPresenter;
    /**
     * Makes autoFillPoints act at most once, so focusing the points field again does not overwrite
     * what the user typed or cleared.
     */
    private boolean pointsAutoFilled = false;
    private NumberKeyboardHelper numberKeyboardHelper;
    /**
     * Kept in a field so applyDiscount can detach it while it sets tvNeedPay from code.
     */
    private SimpleTextWatcher needPayWatcher;
    /**
     * Comma-separated image paths for this receipt's remark; null or empty means no images.
     */
    private String remarkImage;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * With one store, the row is hidden and that store is used. With two or more, the order's
     * store (or else the first) is marked selected and a picker dialog is built. With none, the
     * store is null. Staff are reloaded afterwards because the handler list is loaded per store.
     */
    private void refreshStoreSelection() {
        if (stores.size() == 1) {
            binding.llStore.setVisibility(View.GONE);
            selectedStore = stores.get(0);
        } else if (stores.size() >= 2) {
            binding.llStore.setVisibility(View.VISIBLE);
            for (Store s : stores) {
                if (s.storeId == order.storeId) {
                    selectedStore = s;
                    break;
                }
            }
            // No store matches order.storeId, so the first store is the fallback.
            if (selectedStore == null) {
                selectedStore = stores.get(0);
            }
            selectedStore.selected = true;
            binding.tvStoreName.setText(selectedStore.storeName);
            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnItemSelectListener(this::onStoreSelected);
        } else {
            selectedStore = null;
            binding.llStore.setVisibility(View.GONE);
        }

        refreshStaffList();
    }


    /**
     * Styles the amount hint at 17sp serif. With a physical keyboard, soft input is disabled on
     * both the amount and points fields; otherwise the number keyboard helper is attached to both.
     * The amount filter limits the number of decimals to decimalPlaces.
     */
    private void initAmountInput() {
        String hint = getString(R.string.receive_amount);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
        ssb.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TypefaceSpan("serif"), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(ssb);
        if (DeviceUtils.FeatureFlags.hasPhysicalKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etMoney);
            TextInputHelper.disableSoftInput(binding.etPoints);
        } else {
            numberKeyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            numberKeyboardHelper.attach(new EditText[]{binding.etMoney, binding.etPoints});
        }
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 10, decimalPlaces);
        // The need-pay label starts at the full outstanding amount, before any discount or points.
        binding.tvNeedPay.setText(NumberFormatUtils.format(receivable, decimalPlaces));
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    /**
     * Sets up the 4-column grid and its adapter only once. The data is then replaced with
     * remarkImage split at commas: "a.jpg,b.jpg" gives two items, and null gives an empty list.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            Collections.addAll(data, remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(data);
    }

    /**
     * Choosing another store reloads the staff, since the handler must belong to the chosen
     * store's list.
     */
    private void onStoreSelected(int pos, Store store) {
        selectedStore = store;
        binding.tvStoreName.setText(store.getTitle());
        refreshStaffList();
    }

    /**
     * Turning the switch on resets usableBalance to the most balance that can apply right now.
     * Turning it off keeps the last value, and the views are redrawn either way.
     */
    private void onBalanceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            usableBalance = getMaxBalanceUsable();
        }
        refreshBalanceViews();
    }

    /**
     * pos is the list index, which equals the mode ids 0 and 1 built in showPrintModeDialog.
     */
    private void onPrintModeSelected(int pos, CommonListSelect bean) {
        printMode = pos;
        binding.tvSelectPrint.setText(bean.getTitle());
    }

    private void showPrintModeDialog(View view) {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(0, getString(R.string.cloud_print), printMode == 0));
        list.add(new CommonListSelect(1, getString(R.string.local_print), printMode == 1));
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(activity, list, getString(R.string.select_printer), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onPrintModeSelected);
        dialog.show();
    }

    /**
     * Only focus gained by the points field triggers the one-time auto fill.
     */
    private void onPointsFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getId() == binding.etPoints.getId()) {
                autoFillPoints();
            }
        }
    }

    /**
     * Opens the preview with every remark image and the tapped position, so the viewer starts on
     * that image.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> images = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            images.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Called by the discount dialog with the full receivable and the chosen discount; the
     * parameter shadows the field. The points offset is re-checked against the new cap before the
     * amount field is written.
     */
    private void applyDiscount(double receivable, double discount) {
        this.discount = discount;

        receivable = adjustAmountByPoints(receivable);

        binding.etMoney.setText(NumberFormatUtils.format(receivable, decimalPlaces));
        // needPayWatcher is detached while tvNeedPay is set. Otherwise it would recompute discount
        // from that text and overwrite the value just chosen.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.format(this.receivable, decimalPlaces));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);

        // With points in use, the percentage base becomes receivable minus discount, without the
        // offset. For example, receivable 100 and discount 20 give 80, shown as 80%.
        if (offsetAmount != 0) {
            receivable = this.receivable - discount;
        }

        // A zero receivable would divide by zero, so 100% is shown instead.
        if (this.receivable == 0) {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtils.format(this.discount, decimalPlaces), 100, "%"));
        } else {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtils.format(this.discount, decimalPlaces), NumberFormatUtils.format(receivable / this.receivable * 100, decimalPlaces), "%"));
        }
    }

    /**
     * Stores the epoch millis chosen in the date dialog; only the day is displayed.
     */
    private void setPayTime(long time) {
        payTime = time;
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    }

    /**
     * An empty remark clears and hides the text and keeps its space. The image list is replaced by
     * whatever came back, and a missing value clears it.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        // A cancel or a missing data intent leaves the remark and images unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText("");
                binding.tvRemark.setVisibility(View.INVISIBLE);
            } else {
                binding.llRemarkFillHint.setVisibility(View.GONE);
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(remark);
            }
            remarkImage = data.getStringExtra("remark_image");
            refreshRemarkImages();
            refreshRemarkHint();
        }
    }

    /**
     * Value confirmed in the balance dialog; the views then show how much of it is actually used.
     */
    private void onBalanceUsedChanged(double usedBalance) {
        this.usableBalance = usedBalance;
        refreshBalanceViews();
    }

    /**
     * Reports RESULT_OK and closes the screen after a stale order version.
     */
    private void onExpiredDialogConfirm(View view) {
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Needs both a store and the handler permission. staffDialog is cleared before loading, so a
     * list from the previous store cannot be opened; onStaffsLoaded builds the new one.
     */
    private void refreshStaffList() {
        Store store = selectedStore;
        if (store == null || !handlerPermission) {
            // 只有在有店铺的情况下才加载员工列表
            return;
        }
        staffDialog = null;
        presenter.loadStaffList(store);
    }

    /**
     * Checks the typed amount and decides how doReceive is called. Zero is rejected unless the
     * balance switch is on. Visitor orders may not go above receivable minus discount and cannot
     * be received at all when nothing is owed. Other orders only reject negative amounts; when
     * they overpay and the lowest customerFlag bit is set, a dialog asks how to treat the excess.
     */
    private void submitReceipt() {
        double inputAmount = NumberParser.parseDouble(Objects.requireNonNull(binding.etMoney.getText()).toString().trim());
        if (!binding.scBalance.isChecked() && inputAmount == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }
        double receiveAmount = inputAmount;
        if (order.isVisitor()) { // 散客
            // Example: receivable 100, discount 10 and input 95 give 105, which is over 100. The
            // field is reset to 90, and the user must tap again.
            if (this.receivable != 0 && DoubleUtil.add2(receiveAmount, discount) > this.receivable) {
                String money = NumberFormatUtils.format(DoubleUtil.subtractScaled(decimalPlaces, this.receivable, discount), decimalPlaces);
                showToastMessage(String.format(getString(R.string.input_receipt_between), money));
                binding.etMoney.setText(money);
                TextInputHelper.moveCursorToEnd(binding.etMoney);
                return;
            }
            if (this.receivable == 0) {
                showToastRes(R.string.cannot_receive_default_customer_order);
                finish();
                return;
            }
        } else {
            if (inputAmount < 0) {
                showToastRes(R.string.input_receipt_larger_than_zero);
                binding.etMoney.setText(NumberFormatUtils.format(this.receivable, decimalPlaces));
                TextInputHelper.moveCursorToEnd(binding.etMoney);
                return;
            }
        }
        if (!order.isVisitor()) {
            // Covered total is input plus discount plus points offset, and the excess shown is
            // that total minus receivable. Example: receivable 100, input 100, discount 10 and
            // offset 0 show 10 extra.
            double real = DoubleUtil.addScaled(decimalPlaces, inputAmount, discount);

            if (DoubleUtil.add2(real, offsetAmount) > receivable && (configManager.getCorporationSetting2().customerFlag & 1L) != 0) {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setMessage(getString(R.string.receipt_much_money_format, LanguageUtils.getCurrencySymbol(), NumberFormatUtils.format(DoubleUtil.add2(DoubleUtil.subtractScaled(decimalPlaces, real, receivable), offsetAmount), decimalPlaces)))
                        .setLeftText(getString(R.string.remember_to_debt))
                        .setRightText(getString(R.string.cash_balance))
                        .build(activity);
                // The left button sends cashBalance true and the right button false. With the flag
                // bit clear, no dialog appears and false is sent.
                dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick(View view) {
                        doReceive(receiveAmount, true);
                    }

                    @Override
                    public void onRightClick(View view) {
                        doReceive(receiveAmount, false);
                    }
                });
                dialog.show();
                return;
            }
        }

        doReceive(receiveAmount, false);
    }

    /**
     * @param amount          实收金额
     */
    private void doReceive(double amount, boolean cashBalanceDiff) {
        // Builds the finance request from the screen state and hands it to the presenter for
        // validation; nothing is sent without a pay type.
        if (selectedPayType == null) {
            showToastRes(R.string.select_received_type);
            return;
        }
        OrderFinanceReq orderFinanceReq = DataManager.getInstance().createOrderFinanceReq();
        orderFinanceReq.amount = amount;
        orderFinanceReq.payTypeId = selectedPayType.payTypeId;
        orderFinanceReq.payTypeName = selectedPayType.payTypeName;
        orderFinanceReq.payTime = payTime;
        orderFinanceReq.usePoints = usePoints;
        orderFinanceReq.offsetAmount = offsetAmount;
        if (binding.scBalance.isChecked()) {
            // When amount plus discount plus the whole usable balance (plus offset) exceeds
            // receivable, only the shortfall is taken from balance; otherwise the whole usable
            // balance is. Example: receivable 100, amount 50, discount 10, balance 80 and offset 0
            // give 140 > 100, so 100 − 50 − 10 = 40 is deducted.
            double totalMoney = DoubleUtil.addThreeScaled(decimalPlaces, amount, discount, getCustomerBalanceAvailable());

            if (offsetAmount != 0) {
                totalMoney = DoubleUtil.add2(totalMoney, offsetAmount);
            }

            if (totalMoney > receivable) { // 使用全部余额后仍有剩余，此时只需要扣出剩余的应收款即可
                double balanceDeduct = DoubleUtil.subtractThreeScaled(decimalPlaces, receivable, amount, discount);
                if (offsetAmount != 0) {
                    balanceDeduct = DoubleUtil.subtract2(balanceDeduct, offsetAmount);
                }
                orderFinanceReq.balanceDeductAmount = balanceDeduct;
            } else {
                orderFinanceReq.balanceDeductAmount = getCustomerBalanceAvailable();
            }
        } else {
            orderFinanceReq.balanceDeductAmount = 0;
        }
        orderFinanceReq.discountAmount = discount;
        orderFinanceReq.cashBalance = cashBalanceDiff;
        orderFinanceReq.remarkImage = remarkImage;
        // The remark is read from the view, so a remark copied from the order hint is sent too.
        orderFinanceReq.remark = binding.tvRemark.getText().toString();
        presenter.validateAndSubmitOrder(order.orderId, order.sysVersion, orderFinanceReq);
    }

    /**
     * On a bank POS device, the scan type or a missing type goes through confirmOrderPayment, and
     * every other case submits directly. All arguments, including justSaveReceipt, are passed on
     * unchanged.
     */
    private void saveReceipt(Store store, Staff staff, int sysVersion, long orderId, OrderFinanceReq req, boolean justSaveReceipt) {
        if (DeviceUtils.FeatureFlags.isHebeiBankPos() && (selectedPayType == null || selectedPayType.payTypeId == 992L)) {
            presenter.confirmOrderPayment(store, staff, sysVersion, orderId, req, justSaveReceipt);
        } else {
            presenter.submitOrder(store, staff, sysVersion, orderId, req, justSaveReceipt);
        }
    }

    /**
     * A picker is built only for more than one staff, so with one or none the handler row has
     * nothing to open.
     */
    public void onStaffsLoaded(List<Staff> data) {
        boolean allowModify = data.size() > 1;

        if (allowModify) {
            staffDialog = new BottomListDialog<>(activity, data, getString(R.string.choose_handler_person),
                    true, true, R.style.BottomDialog);
            staffDialog.setOnItemSelectListener(this::onHandlerSelected);
        }

        // The current handler is kept if it is still in the new list; resolveHandler also updates
        // the row's text and arrow.
        selectedStaff = resolveHandler(selectedStaff, data, binding.sjHandler);
    }

    /**
     * Shows the staff name on the handler row; it expects a non-null staff.
     */
    private void setHandler(Staff staff) {
        selectedStaff = staff;
        binding.sjHandler.setSettingText(staff.staffName);
    }

    private void onHandlerSelected(int position, Staff bean) {
        setHandler(bean);
    }

    /**
     * Without trade data the screen cannot work out balances, so it shows a toast and closes. The
     * balance row appears only for a nonzero balance while the lowest customerFlag bit is set.
     */
    public void onCustomerTradeLoaded(CustomerTradeCollect customerTradeCollect) {
        if (customerTradeCollect == null) {
            ToastUtil.showShortToast(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }
        this.customerTradeCollect = customerTradeCollect;
        usableBalance = customerTradeCollect.customerBalance;
        if (customerTradeCollect.customerBalance != 0 && (configManager.getCorporationSetting2().customerFlag & 1L) != 0) {
            binding.llBalance.setVisibility(View.VISIBLE);
            String balance = getString(R.string.available_balance) + " " + NumberFormatUtils.format(this.customerTradeCollect.customerBalance, decimalPlaces);
            binding.tvCustomerBalance.setText(balance);
        } else {
            binding.llBalance.setVisibility(View.GONE);
        }
        refreshBalanceViews();
    }

    /**
     * null is ignored, which keeps the current type when findFirstNonScanPayType finds nothing.
     * Choosing the scan type fills the amount with exactly what is due, receivable minus discount
     * minus offset (e.g. 100 − 10 − 5 = 85), and selects it for quick overwriting.
     */
    private void selectPayType(PayType selected) {
        if (selected == null) {
            return;
        }
        if (this.selectedPayType != null) {
            this.selectedPayType.setSelected(false);
        }
        this.selectedPayType = selected;
        this.selectedPayType.setSelected(true);
        binding.tvPayTypeName.setText(selectedPayType.getTitle());
        binding.tvOk.setText(getString(selected.payTypeId == 992L ? R.string.scan_qrcode_gathering : R.string.complete));
        if (selected.payTypeId == 992L) {
            double amount = DoubleUtil.subtractScaled(decimalPlaces, receivable, discount);

            if (offsetAmount != 0) {
                amount = DoubleUtil.subtract2(amount, offsetAmount);
            }

            String value = NumberFormatUtils.format(amount, decimalPlaces);
            binding.etMoney.setText(value);
            binding.etMoney.selectAll();
        }
    }

    /**
     * Reads the serialized order from the intent, the last-used pay type from local storage, and
     * the store list, and takes the current time as the pay time. Two extended order permissions
     * decide whether the pay time is editable and whether a handler may be chosen. The current
     * staff is taken as a deep copy.
     */
    @Override
    protected void initData() {
        decimalPlaces = 2;
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        selectedPayType = DataManager.getInstance().loadObject("local.order.receipt.type", PayType.class, false);
        receivable = DoubleUtil.subtractScaled(decimalPlaces, order.receivable, order.received);
        stores = DIProvider.getShopManager().getSaleManager().getStores();
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        payTimeEditable = AuthorityUtils.hasOrderExtendPermission(4194304L);
        handlerPermission = AuthorityUtils.hasOrderExtendPermission(33554432L);
        selectedStaff = SerializeUtils.deepCopy(DIProvider.getStaffManager().getCurrentStaff());
    }

    /**
     * Keeps the given staff only if its id is in the list. When none is given, it takes a copy
     * from the staff manager, which is not checked against the list. If there is still no staff,
     * the first of the list is used, or the name is emptied and a toast shown when the list is
     * empty.
     */
    private Staff resolveHandler(Staff customer, List<Staff> staffList, SettingJumpItem handlerView) {
        boolean allowModify = staffList.size() > 1;
        if (customer != null) {
            boolean exist = false;
            for (Staff staff : staffList) {
                if (staff.staffId == customer.staffId) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                customer = null;
            }
        } else {
            customer = DIProvider.getStaffManager().getStaffCopy();
        }

        if (customer == null && !staffList.isEmpty()) {
            customer = staffList.get(0);
        }
        if (customer != null) {
            handlerView.setSettingText(customer.staffName);
        } else {
            handlerView.setSettingText("");
            showToastRes(R.string.can_not_order1);

        }
        // 经手人栏无权限时不显示右侧箭头
        handlerView.setRightIconVisibility(!(handlerView.getId() == R.id.sj_handler && !AuthorityUtils.isOrderAllowed(1L)) && allowModify ? View.VISIBLE : View.GONE);
        // Returns the resolved staff; the caller stores it as the handler.
        return customer;
    }

    /**
     * Wires the clicks and the watchers that keep amounts consistent. The first etMoney watcher
     * resizes the text and strips a leading minus. The second drops the scan pay type when the
     * amount no longer equals what is due.
     */
    @Override
    protected void onBindingReady() {
        bindClickListeners(this, new View[]{binding.rlRemark, binding.llRemarkFillHint, binding.ivRemarkFillClose, binding.llPayTypeName, binding.tvOk, binding.llStore, binding.llDiscount, binding.tvClear, binding.llPayTime,
                binding.sjHandler, binding.llPrint, binding.llPrintLanguage, binding.tvUseBalance});

        binding.scBalance.setOnCheckedChangeListener(this::onBalanceCheckedChanged);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(25);
                }
                String input = s.toString();
                if (input.startsWith("-")) {
                    // Setting the text without the minus reruns this watcher with the cleaned
                    // value, and the balance check runs on that pass.
                    binding.etMoney.setText(input.substring(1));
                } else {
                    checkBalanceEnabled(input);
                }
                // Once points data is loaded, the points summary is redrawn on every amount
                // change.
                if (customerPoint != null) {
                    refreshPointsInfo();
                }
            }
        });
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only relevant while scan pay is selected; scan pay must collect exactly the
                // remaining due amount.
                if (selectedPayType == null || selectedPayType.payTypeId != 992L) {
                    return;
                }
                double inputAmount = NumberParser.parseDouble(binding.etMoney.getText().toString().trim());
                inputAmount = DoubleUtil.roundTo(inputAmount, decimalPlaces);

                double dueAmount = DoubleUtil.subtractScaled(decimalPlaces, receivable, discount);
                if (offsetAmount != 0) {
                    dueAmount = DoubleUtil.subtract2(dueAmount, offsetAmount);
                }

                // Falls back to the first non-scan type when the amount is not positive or is more
                // than due, e.g. due 90 and input 95.
                if (inputAmount <= 0 || inputAmount > dueAmount) {
                    selectPayType(findFirstNonScanPayType());
                }

                // With balance on, the input plus usable balance must reach the due amount.
                // Without it, the input must equal the due amount exactly; due 90 and input 80
                // switches away.
                if (binding.scBalance.isChecked()) { // 使用余额抵扣
                    if (DoubleUtil.addScaled(decimalPlaces, inputAmount, getCustomerBalanceAvailable()) < dueAmount) {
                        selectPayType(findFirstNonScanPayType());
                    }
                } else {
                    if (inputAmount != dueAmount) {
                        selectPayType(findFirstNonScanPayType());
                    }
                }
            }
        });
        // Editing the need-pay figure derives discount as receivable minus that figure, writes the
        // points-adjusted amount to etMoney, and shows the rate. Example: receivable 100 and
        // need-pay 85 give discount 15 and 85%.
        needPayWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double needPay = NumberParser.parseDouble(s.toString());
                discount = DoubleUtil.subtractScaled(decimalPlaces, getReceivableAmount(), needPay);
                double receivable = adjustAmountByPoints(needPay);
                if (getReceivableAmount() == 0) {
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtils.format(discount, decimalPlaces), 100, "%"));
                } else {
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                            NumberFormatUtils.format(discount, decimalPlaces), NumberFormatUtils.format(receivable / getReceivableAmount() * 100, decimalPlaces), "%"));
                }
                binding.etMoney.setText(NumberFormatUtils.format(receivable, decimalPlaces));
                TextInputHelper.moveCursorToEnd(binding.etMoney);
            }
        };
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        // The print mode can only be changed when function 8 is present.
        if (permissionManager.hasFunction(8)) {
            binding.tvSelectPrint.setOnClickListener(this::showPrintModeDialog);
        }
        // When the keyboard helper exists it handles focus, so the listener goes to it instead of
        // to etPoints.
        View.OnFocusChangeListener focus = (v, hasFocus) -> onPointsFocusChanged(v, hasFocus);
        if (numberKeyboardHelper != null) {
            numberKeyboardHelper.setFocusChangeListener(focus);
        } else {
            binding.etPoints.setOnFocusChangeListener(focus);
        }
    }

    /**
     * initAmountInput runs first, so the filter and keyboard are in place before
     * initCustomerAndOrderViews writes the initial amount. Stores are resolved before the handler
     * row is filled. Customer trade data is only requested for non-visitor orders with a customer
     * id.
     */
    @Override
    protected void initView() {
        setStatusBarColorRes(true, R.color.activity_background);
        binding.tvUseBalance.setPaintFlags(binding.tvUseBalance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initAmountInput();
        initCustomerAndOrderViews();
        refreshStoreSelection();
        setHandler(selectedStaff);
        presenter.loadPayTypes();

        if (!order.isVisitor() && order.customerId != 0) {
            presenter.loadCustomerTradeCollect(order);
        }
    }

    /**
     * Returns null when the list is empty or holds only the scan type; selectPayType ignores null.
     */
    private PayType findFirstNonScanPayType() {
        return payTypes.stream().filter(bean -> isNotScanPay(bean)).findFirst().orElse(null);
    }

    private static boolean isNotScanPay(PayType bean) {
        return bean.payTypeId != 992L;
    }

    private double getReceivableAmount() {
        return this.receivable;
    }

    private double getCustomerBalanceAvailable() {
        return this.usableBalance;
    }

    public void onPayTypesLoaded(List<PayType> data) {
        setPayTypes(data);
    }

    /**
     * The dialog cannot be dismissed; its button is the only way out, through
     * onExpiredDialogConfirm.
     */
    public void showVersionExpired() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(activity.getString(R.string.order_system_version_expire)).build(activity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setClickListener(this::onExpiredDialogConfirm);
    }

    public void showErrorDialog(String msg) {
        new OneButtonDialog.Builder().setTitle(msg).build(activity).show();
    }

    /**
     * Prints if asked, then either starts scan pay (scan type on a device that is not a bank POS)
     * or shows success, and always closes with RESULT_OK. The memo language is en_US when the
     * print language box is checked, otherwise null.
     */
    public void onReceiptSaved(OrderFinanceReq req, String orderId) {
        if (binding.cbPrint.isChecked()) {
            String memoLanguage = null;
            if (binding.cbPrintLanguage.isChecked()) {
                memoLanguage = "en_US";
            }
            // Local mode builds and prints the receipt on the device only when a default printer
            // exists with mode 0. Otherwise it uses the flow print path, which cloud mode also
            // uses with its last flag set to true.
            if (printMode == 1) {
                Printer printer = printerManager.loadDefaultPrinter();
                if (printer == null || printer.mode != 0) {
                    PrintEntryActivity.startFlowPrint(this, 2, orderId, memoLanguage, false);
                } else {
                    PrintReceipt printReceipt = PrintReceipt.create(order, selectedStore, req.amount,
                            req.payTypeName, req.remark,
                            String.format("%s(%s)", getString(R.string.order_receipt), order.orderNum), req.payTime);
                    PrintEntryActivity.startReceiptPrint(this, printReceipt, memoLanguage);
                }
            } else {
                PrintEntryActivity.startFlowPrint(this, 2, orderId, memoLanguage, true);
            }
        }

        setResult(RESULT_OK);
        if (selectedPayType != null && selectedPayType.payTypeId == 992L && !DeviceUtils.FeatureFlags.isHebeiBankPos()) {
            startScanPay(order.orderId, req.amount);
        } else {
            showMessage(getString(R.string.receipt_success));
        }
        onBackPressed();
    }

    /**
     * Packs the order, amount, staff and store into a pay status object. A scanned code goes
     * straight to PayStatusActivity. Otherwise corporation setting 1 opens the scanner and 2 opens
     * the QR code screen; any other value starts nothing.
     */
    private void startScanPay(long orderId, double amount) {
        OrderPayStatusResp resp = new OrderPayStatusResp();
        resp.orderId = orderId;
        resp.scanPayAmount = amount;
        resp.staff = selectedStaff;
        resp.store = selectedStore;

        if (authCode != null) {
            resp.authCode = authCode;
            PayStatusActivity.start(this, resp, 2);
        } else {
            int scanPayType = configManager.getCorpSettingRead().getAppScanPay();
            if (scanPayType == 1) {
                QrCodeManager.startPayScan(this, resp, 2);
            } else if (scanPayType == 2) {
                QRCodePayActivity.start(this, resp, 2);
            }
        }
    }

    /**
     * Scans are ignored while loading or when empty. They are used only when scan pay is selected
     * on a device that is not a bank POS; the code is kept, and the normal permission and submit
     * path follows.
     */
    @Override
    protected void handleScanResult(String result, ScanHost.ScanStateListener scanStateListener, boolean isAutoPaused) {
        if (isLoadingShowing() || TextUtils.isEmpty(result)) {
            return;
        }
        if (selectedPayType != null && selectedPayType.payTypeId == 992L && !DeviceUtils.FeatureFlags.isHebeiBankPos()) {
            authCode = result;
            requestScanPermission();
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                TextInputHelper.stripTrailingZerosView(binding.tvNeedPay);

                break;
            case R.id.tv_use_balance:
                showBalanceDialog();

                break;
            case R.id.ll_discount:
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(activity, decimalPlaces);
                    discountDialog.setOnDiscountListener((receivable, discount) -> applyDiscount(receivable, discount));
                }
                // The dialog gets the receivable and the current need-pay, receivable minus
                // discount: 100 and 15 give 85.
                discountDialog.setValues(receivable, DoubleUtil.subtractScaled(decimalPlaces, receivable, discount));
                discountDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                if (payTypes == null) {
                    presenter.loadPayTypes();
                    return;
                }
                PayTypeUtils payTypeUtils = PayTypeUtils.INSTANCE;
                // Only pay types valid for the selected store are offered.
                List<PayType> payTypes = payTypeUtils.filterPayTypesByStore(this.payTypes, selectedStore, selectedPayType);
                final BottomListDialog<PayType> dialog = new BottomListDialog<>(activity, payTypes,
                        getString(R.string.choose_pay_type), true, true, R.style.BottomDialog);

                dialog.setOnItemSelectListener(this::onPayTypeSelected);

                dialog.show();
                break;
            case R.id.ll_print:
                // The print language row is only shown while printing is on.
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                binding.llPrintLanguage.setVisibility(binding.cbPrint.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_print_language:
                binding.cbPrintLanguage.setChecked(!binding.cbPrintLanguage.isChecked());
                break;
            case R.id.ll_store:
                // storeDialog exists only when two or more stores were found; otherwise the store
                // list is reloaded and the selection redone.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = DIProvider.getShopManager().getSaleManager().getStores();
                    refreshStoreSelection();
                }
                break;
            case R.id.tv_ok:
                // A manual tap clears any scanned code, so startScanPay opens the scanner instead
                // of reusing it. Scan pay first needs camera permission, and granting it leads to
                // submitReceipt.
                authCode = null;
                if (selectedPayType == null || selectedPayType.payTypeId != 992L) {
                    submitReceipt();
                } else {
                    requestScanPermission();
                }
                break;
            case R.id.ll_pay_time:
                // Without the pay-time permission, the row does nothing.
                if (!payTimeEditable) {
                    return;
                }
                SingleDateChooseDialog.newBuilder(activity)
                        .setTitle3(activity.getString(R.string.select_receive_date))
                        .setSelectedDate(payTime)
                        .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
                        .setDateType(1)
                        .setOnDateSelectedListener(this::setPayTime)
                        .setCancelable(true)
                        .show();
                break;
            case R.id.ll_remark_fill_hint:
                // Copies the order's remark text and images into this receipt; the hint closes
                // either way.
                if (!TextUtils.isEmpty(order.remark)) {
                    binding.tvRemark.setVisibility(View.VISIBLE);
                    binding.tvRemark.setText(order.remark);
                    remarkImage = order.remarkImage;
                    refreshRemarkImages();
                }
                binding.llRemarkFillHint.setVisibility(View.GONE);
                break;
            case R.id.iv_remark_fill_close:
                binding.llRemarkFillHint.setVisibility(View.GONE);
                break;
            case R.id.rl_remark:
                // The remark editor receives the current text and images; onRemarkResult applies
                // what it returns.
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                remarkIntent.putExtra("add_remark_type", 73);
                remarkIntent.putExtra("remark_image", remarkImage);
                ActivityLauncher.forFragmentActivity(this).launch(remarkIntent, this::onRemarkResult);
                break;
            case R.id.sj_handler:
                if (!handlerPermission) {
                    showToastRes(R.string.authority_error);
                    return;
                }
                // staffDialog stays null until more than one staff has loaded, so before that the
                // tap does nothing.
                if (staffDialog != null) {
                    staffDialog.setSelectedByTitle(selectedStaff.getTitle());
                    staffDialog.show();
                }
                break;
        }
    }

    /**
     * 申请扫码权限
     */
    private void requestScanPermission() {
        // If the camera permission is already held, it proceeds directly. Otherwise an explanation
        // dialog comes first, and its confirm button goes on to the request.
        if (PermissionDialogHelper.hasPermissions(activity, new String[]{Manifest.permission.CAMERA})) {
            checkCameraPermission();
        } else {
            ChooseDialog.builder(activity).setTitle(R.string.apply_for_permission)
                    .setContent(R.string.scan_camera_permission_hint).setConfirmListener(this::onCameraPermissionDenied).show();
        }
    }

    private void onCameraPermissionDenied(Dialog dialog) {
        checkCameraPermission();
    }


    /**
     * 申请摄像头权限
     */
    private void checkCameraPermission() {
        // Granting the camera continues into the normal submit. Denial does nothing, leaving the
        // user on this screen.
        new PermissionDialogHelper() {
            @Override
            public void onPermissionGranted() {
                submitReceipt();
            }

            @Override
            public void onPermissionDenied() {
            }
        }.requestPermissionsWithSettingsDialog(activity, R.string.msg_permission_camera, Manifest.permission.CAMERA);
    }

    /**
     * Works only once trade data is loaded and the switch is on. The dialog's upper bound is the
     * most balance usable now, and the preset value is the current choice capped to that bound.
     */
    private void showBalanceDialog() {
        if (customerTradeCollect == null) {
            return;
        }
        if (binding.scBalance.isChecked()) {
            if (balanceDialog == null) {
                balanceDialog = new BalanceDeductDialog(this, decimalPlaces);
                balanceDialog.setOnAmountConfirmListener(this::onBalanceUsedChanged);
            }
            double usableAmount = getMaxBalanceUsable();
            balanceDialog.setRange(usableAmount, Math.min(getCustomerBalanceAvailable(), usableAmount));
            balanceDialog.showDialog();
        }
    }

    /**
     * Most balance that may apply: receivable minus discount and points offset, floored at 0 and
     * capped by the customer balance. Example: balance 50, receivable 100, discount 10 and offset
     * 5 give min(50, 85) = 50.
     */
    private double getMaxBalanceUsable() {
        if (customerTradeCollect == null) {
            return 0;
        }
        double value = DoubleUtil.subtractThreeScaled(decimalPlaces, receivable, discount, offsetAmount);
        return Math.min(customerTradeCollect.customerBalance, Math.max(0, value));
    }

    private void onPayTypeSelected(int position, PayType bean) {
        selectPayType(bean);
    }

    /**
     * With the switch on, the row shows the amount used and what is left; with it off, only the
     * total balance line.
     */
    private void refreshBalanceViews() {
        if (customerTradeCollect == null) {
            return;
        }
        if (binding.scBalance.isChecked()) {
            binding.tvUseBalance.setText(NumberFormatUtils.format(calcBalanceUse(), decimalPlaces));
            binding.tvResidueBalance.setText(getString(R.string.residue_balance,
                    NumberFormatUtils.format(DoubleUtil.subtract2(customerTradeCollect.customerBalance, calcBalanceUse()), decimalPlaces)));
            binding.tvCustomerBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvCustomerBalance.setVisibility(View.VISIBLE);
            binding.llUseBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Balance actually used: what remains after discount, offset and the typed amount, floored at
     * 0 and capped by usableBalance. Example: 100 − 10 − 5 − 60 = 25, and with usableBalance 50
     * the result is 25.
     */
    private double calcBalanceUse() {
        double inputReceive = NumberParser.parseDouble(binding.etMoney.getText().toString().trim());
        double value = DoubleUtil.subtractScaled(decimalPlaces,
                DoubleUtil.subtractThreeScaled(decimalPlaces, getReceivableAmount(), discount, offsetAmount), inputReceive);
        return Math.min(getCustomerBalanceAvailable(), Math.max(0, value));
    }

    /**
     * The switch is unchecked and disabled when the order's receivable is negative, or when typed
     * amount plus discount already covers receivable minus offset. Example: receivable 70, offset
     * 5, input 60 and discount 5 give 65 ≤ 65.
     */
    private void checkBalanceEnabled(String moneyText) {
        double receiveAmount = NumberParser.parseDouble(moneyText);
        if (DoubleUtil.roundTo(order.receivable, decimalPlaces) < 0 || DoubleUtil.subtract2(receivable, offsetAmount) <= DoubleUtil.addScaled(decimalPlaces, receiveAmount, discount)) {
            binding.scBalance.setChecked(false);
            binding.scBalance.setEnabled(false);
        } else {
            binding.scBalance.setEnabled(true);
        }
        refreshBalanceViews();
    }

    /**
     * The hint offers the order's own remark only while this receipt's remark is still empty.
     */
    private void refreshRemarkHint() {
        if (!TextUtils.isEmpty(order.remark) && TextUtils.isEmpty(binding.tvRemark.getText().toString())) {
            binding.llRemarkFillHint.setVisibility(View.VISIBLE);
            String text = order.remark;
            binding.tvRemarkFillHintText.setText(getString(R.string.order_remark_fill_hint, text));
        } else {
            binding.llRemarkFillHint.setVisibility(View.GONE);
        }
    }

    /**
     * The phone number is shown only if it is present and the current staff may view it for the
     * customer's handler; otherwise the email is shown, and the line is hidden if that is empty
     * too. The initial amount equals the outstanding receivable, and the balance switch state is
     * derived from it.
     */
    private void initCustomerAndOrderViews() {
        AuthorityUtils.applyVisibility(3, 512L, new View[]{binding.llDiscount, binding.tvClear});

        binding.ivPayTime.setVisibility(payTimeEditable ? View.VISIBLE : View.GONE);

        ImageLoadManager.getInstance().loadAvatarDefault(order.customerAvatar, binding.ivUserHead, AvatarUtils.getShortName(order.customerName));
        binding.tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : getString(R.string.dot2, order.customerName, order.customerCompany));
        binding.tvCustomerPhone.setText(!TextUtils.isEmpty(order.customerPhone) && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(order.customerHandlerStaffId) ? order.customerPhone : order.customerEmail);
        if (TextUtils.isEmpty(binding.tvCustomerPhone.getText().toString())) {
            binding.tvCustomerPhone.setVisibility(View.GONE);
        }
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), 0, 100, "%"));
        if (receivable == 0) {
            binding.etMoney.setText("0");
            binding.tvDebt.setText("0");
        } else {
            String debt = NumberFormatUtils.format(receivable, decimalPlaces);
            binding.tvDebt.setText(debt);
            binding.etMoney.setText(debt);
            TextInputHelper.moveCursorToEnd(binding.etMoney);
        }
        checkBalanceEnabled(binding.etMoney.getText().toString().trim());
        refreshRemarkHint();
        // With function 8, cloud print becomes the default and the selector is shown.
        if (permissionManager.hasFunction(8)) {
            printMode = 0;
            binding.tvSelectPrint.setText(R.string.cloud_print);
            binding.tvSelectPrint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The points row appears only when the customer has points. The watcher added here clamps the
     * typed points to what the amount due can absorb and to what the customer owns. A clamping
     * setText reruns the watcher with the new value, which then reaches applyPointsDeduction.
     */
    public void onCustomerPointLoaded(CustomerPoint customerPoint) {
        this.customerPoint = customerPoint;
        if (customerPoint != null && customerPoint.getTotalPoints() > 0) {
            binding.rlPoints.setVisibility(View.VISIBLE);
            refreshPointsInfo();
            binding.etPoints.addTextChangedListener(binding.etPoints.textWatcher);
            binding.etPoints.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    long points = NumberParser.parseLong(s.toString());

                    double pointsAmount = DoubleUtil.multiplyScaled(decimalPlaces, points, customerPoint.getOffsetRatio());
                    double pointsTotal = calcMaxPointsAmount();
                    // Example: ratio 0.01, cap 60 and input 7000 give 70 > 60, so the field
                    // becomes floor(60 / 0.01) = 6000 points.
                    if (pointsTotal < pointsAmount) {
                        double max = Math.floor(DoubleUtil.divide2(pointsTotal, customerPoint.getOffsetRatio()));
                        showToastMessage(String.format(getString(R.string.point_max_deduction_money), NumberFormatUtils.formatAmount(DoubleUtil.multiplyScaled(decimalPlaces, max, OrderReceiptActivity.this.customerPoint.getOffsetRatio()), decimalPlaces)));
                        binding.etPoints.setText(max == 0 ? "" : NumberFormatUtils.format(max, 0));
                        TextInputHelper.moveCursorToEnd(binding.etPoints);
                    } else if (points != 0 && points > customerPoint.getTotalPoints()) {
                        showToastMessage(String.format(getString(R.string.point_max_deduction), customerPoint.getTotalPoints()));
                        binding.etPoints.setText(customerPoint.getTotalPoints() <= 0L ? "" : NumberFormatUtils.format((double) customerPoint.getTotalPoints(), 0));
                        TextInputHelper.moveCursorToEnd(binding.etPoints);
                    } else {
                        applyPointsDeduction(points, pointsAmount);
                    }
                }
            });
        }
    }

    /**
     * Stores the points and offset, and sets the amount field to receivable minus discount minus
     * offset (100 − 10 − 5 = 85). The amount field's cursor-last flag is turned off for this write
     * and back on after it, while the cursor stays at the end of the points field.
     */
    private void applyPointsDeduction(long points, double pointsAmount) {
        double payAmount = DoubleUtil.subtract2(getReceivableAmount(), discount);
        usePoints = points;
        offsetAmount = pointsAmount;
        binding.tvDeductionMoney.setText(NumberFormatUtils.formatAmount(pointsAmount, decimalPlaces));

        double needPay = DoubleUtil.subtract2(payAmount, offsetAmount);
        binding.etMoney.setCursorLast(false);
        binding.etMoney.setText(NumberFormatUtils.format(needPay, decimalPlaces));
        binding.etMoney.setCursorLast(true);
        TextInputHelper.moveCursorToEnd(binding.etPoints);

        setDeductionVisible(points != 0);
    }

    /**
     * 刷新积分信息
     */
    private void refreshPointsInfo() {
        // Shows total points and the usable part: the lesser of points × ratio and the cap,
        // floored to whole points. Example: 10000 points at 0.01 are worth 100, the cap is 60, so
        // 6000 points worth 60. A zero cap clears any typed points.
        if (customerPoint == null) {
            return;
        }
        double maxAmount = calcMaxPointsAmount();
        double total = Math.min(DoubleUtil.multiplyScaled(decimalPlaces, customerPoint.getTotalPoints(), customerPoint.getOffsetRatio()),
                maxAmount);
        if (total < 0) {
            total = 0;
        }
        double maxDeductPoints = Math.floor(DoubleUtil.divide2(total, customerPoint.getOffsetRatio()));
        double maxDeductMoney = DoubleUtil.multiplyScaled(decimalPlaces, maxDeductPoints, customerPoint.getOffsetRatio());
        binding.tvTotalPoints.setText(String.format(getString(R.string.point_format),
                customerPoint.getTotalPoints(), (long) maxDeductPoints, LanguageUtils.getCurrencySymbol(), NumberFormatUtils.format(maxDeductMoney, decimalPlaces)));
        if (maxAmount == 0 && !TextUtils.isEmpty(binding.etPoints.getText().toString())) {
            binding.etPoints.setText("");
        }
    }

    /**
     * Cap for points money: receivable minus discount, floored at 0, and 0 when receivable is
     * negative. The offset itself is not subtracted, so 100 and 10 give 90.
     */
    private double calcMaxPointsAmount() {
        if (getReceivableAmount() < 0) {
            // 应收为负时不可使用积分
            return 0;
        }
        double pointsTotal = DoubleUtil.subtract2(getReceivableAmount(), discount);
        if (pointsTotal <= 0) {
            pointsTotal = 0;
        }
        return pointsTotal;
    }

    /**
     * 自动填入积分
     */
    private void autoFillPoints() {
        // Runs once, and only when the customer has points, the field is empty and something is
        // owed. It fills all points if their value stays below the cap, otherwise the number of
        // whole points that fits.
        if (pointsAutoFilled) {
            return;
        }
        if (customerPoint.getTotalPoints() > 0 && TextUtils.isEmpty(binding.etPoints.getText().toString().trim()) && getReceivableAmount() != 0) {
            pointsAutoFilled = true;
        } else {
            return;
        }
        double totalPointsAmount = DoubleUtil.multiplyScaled(decimalPlaces, customerPoint.getTotalPoints(), customerPoint.getOffsetRatio());
        double maxPointsAmount = calcMaxPointsAmount();
        if (maxPointsAmount > totalPointsAmount) {
            binding.etPoints.setText(NumberFormatUtils.format((double) customerPoint.getTotalPoints(), 0));
        } else if (maxPointsAmount > 0) {
            double maxPoints = Math.floor(DoubleUtil.divide2(maxPointsAmount, customerPoint.getOffsetRatio()));
            binding.etPoints.setText(NumberFormatUtils.format(maxPoints, 0));
        }
    }

    /**
     * Subtracts the points offset from the given amount, first shrinking the points when a new
     * discount lowered the cap. Example: offset 50 at ratio 0.01 with the cap now 30 makes the
     * points 3000 and the offset 30, and 100 returns 70.
     */
    private double adjustAmountByPoints(double receivable) {
        if (offsetAmount != 0) {
            double maxPoints = calcMaxPointsAmount();
            // 抵扣金额超过可抵扣上限时，按上限重新计算积分和抵扣金额
            if (maxPoints < offsetAmount) {
                double points = Math.floor(DoubleUtil.divide2(maxPoints, customerPoint.getOffsetRatio()));
                binding.etPoints.setText(points != 0 ? NumberFormatUtils.format(points, 0) : "");
                usePoints = (long) points;
                offsetAmount = DoubleUtil.multiplyScaled(decimalPlaces, usePoints, customerPoint.getOffsetRatio());
            }
            receivable = DoubleUtil.subtract2(receivable, offsetAmount);
        }

        return receivable;
    }

    private void setDeductionVisible(boolean visible) {
        binding.tvDeduction.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvDeductionMoney.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the list, putting the injected scan type first when scan pay is open with a nonzero
     * mode or the device is a bank POS. The saved type is re-selected by id. If no type the
     * selected store offers is selected, that store's first type is chosen. With nothing selected,
     * the scan type or the first non-scan type is used.
     */
    private void setPayTypes(List<PayType> payTypes) {
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
        int appScanPay = configManager.getCorpSettingRead().getAppScanPay();
        boolean needScanPay = (appScanPay != 0 && configManager.getCorpSettingRead().isOpenScanPay()) || DeviceUtils.FeatureFlags.isHebeiBankPos();
        if (needScanPay) {
            this.payTypes.add(0, payTypeProvider.get());
        }
        boolean selected = false;
        for (int i = 0; i < this.payTypes.size(); i++) {
            PayType payType = this.payTypes.get(i);
            if (this.selectedPayType != null && payType.payTypeId == this.selectedPayType.payTypeId) {
                payType.setSelected(true);
                selectPayType(payType);
                selected = true;
            } else {
                payType.setSelected(false);
            }
        }
        if (selectedPayType != null) {
            List<PayType> filterPayTypes = PayTypeUtils.INSTANCE.filterPayTypesByStore(this.payTypes, selectedStore, selectedPayType);
            if (filterPayTypes != null && !filterPayTypes.isEmpty()) {
                boolean selectedForStore = filterPayTypes.stream().anyMatch(payType -> payType.getSelected());
                if (!selectedForStore) {
                    selectPayType(filterPayTypes.get(0));
                    selected = true;
                }
            }
        }
        if (!selected) {
            if (needScanPay) {
                selectPayType(this.payTypes.get(0));
            } else {
                selectPayType(findFirstNonScanPayType());
            }
        }
    }

    /**
     * With customer balance chosen, the receipt is saved with justSaveReceipt false. Otherwise the
     * message must be confirmed first: the right button saves with it true, and the left button
     * does nothing.
     */
    public void confirmReceive(boolean chooseCustomerBalance, String dialogMessage, OrderFinanceReq orderFinanceReq) {
        if (chooseCustomerBalance) {
            saveReceipt(selectedStore, selectedStaff, order.sysVersion, order.orderId, orderFinanceReq, false);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(dialogMessage).build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    saveReceipt(selectedStore, selectedStaff, order.sysVersion, order.orderId, orderFinanceReq, true);
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns the injected presenter instead of creating a new one.
     */
    @Override
    protected OrderReceiptPresenter createPresenter() {
        return this.receiptPresenter;
    }

    @Override
    protected ActivityOrderReceiptBinding createBinding() {
        return ActivityOrderReceiptBinding.inflate(getLayoutInflater());
    }

    public void goBack() {
        this.onBackPressed();
    }


    /**
     * Pays the request amount on the bank terminal. Cancel asks the presenter to cancel the order.
     * Success records the terminal amount, pay type and trade number, marks fromPos, and submits
     * the order as usual.
     */
    public void payWithHebeiBank(Store store, Staff staff, int sysVersion, long orderId, OrderFinanceReq payReq, boolean justSaveReceipt) {
        HebeiBankPayer.pay(this, payReq.amount, new HebeiBankPayer.PayCallback() {
            @Override
            public void onCancel() {
                presenter.cancelOrder(orderId);
            }

            @Override
            public void onPaid(String outTradeNo, double payAmount, int payType, String payResultStr) {
                payReq.hebeiBankPayAmount = payAmount;
                payReq.hebeiBankPayType = payType;
                payReq.hebeiBankTraceNo = outTradeNo;
                payReq.fromPos = true;
                presenter.submitOrder(store, staff, sysVersion, orderId, payReq, justSaveReceipt);
            }
        });
    }
}
