/*
 * Runs the checkout screen for an offline sale cart. It shows the customer, totals, freight,
 * receivable and received amounts, pay types, store, warehouse, handler, dates, address and
 * remark, then checks the amounts and passes a sale entity and an AddSaleOrderReq to the
 * presenter. initViews configures the inputs and visibility, restores saved choices, and asks the
 * presenter for pay types and the cart. Those arrive through showPayTypes and showCart, and for
 * drafts showCart asks for stores and warehouses, which arrive through showStores and
 * showWarehouses. The amount fields are chained by text watchers: a freight edit rewrites the
 * receivable, and a receivable edit recomputes the discount label and may refill the received
 * field. saveOrder turns the fields plus the shared state (offlineCart, payType, freightPayType,
 * store, warehouse, staff, dates) into the submit or save call.
 */
package com.cytatix.operator.biz.offline.checkout;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOfflineCheckoutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import app.keyboard.NumberKeyboardHelper;
import menu.OrderSettingBean;
import schema.SessionSchema;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen and presenter view in one. Every view registered in afterInit sends its clicks to
 * onClick, and the presenter reports back through the show and on callbacks below.
 */
public class OfflineCheckOutActivity extends HiltInjectedMvpActivity<ActivityOfflineCheckoutBinding,
        OfflineCheckOutPresenter>
        implements OfflineCheckOutView, View.OnClickListener {

    @Inject
    StockFlagChecker stockFlagChecker;

    @Inject
    OfflineCorpManager offlineCorpManager;

    @Inject
    OfflineOrderManager offlineOrderManager;

    /**
     * This injected presenter is returned from createPresenter, so presenter and checkoutPresenter
     * are the same object.
     */
    @Inject
    OfflineCheckOutPresenterImpl checkoutPresenter;

    /**
     * Both date pickers are created on first use and then reused, so reopening one keeps the last
     * selection.
     */
    private cn.qqtheme.framework.picker.DatePicker orderDatePicker;
    private cn.qqtheme.framework.picker.DatePicker deliveryDatePicker;
    /**
     * Stays null until showCart receives a non-null cart. refreshDiscount and the fill helpers
     * return early on null, but getOrderAmount, onClick and saveOrder read it directly.
     */
    private OfflineShoppingCart offlineCart;

    private Store store;
    private Staff staff;
    private BottomListDialog<Store> storeDialog;
    /**
     * Null means the pay types have not been loaded yet, and showPayTypeDialog then requests them
     * instead of opening. showPayTypes never leaves it null.
     */
    private List<PayType> payTypes = null;

    private PayType payType;
    /**
     * Set by the save and save-print buttons and read in showSaleOrderSuccess to decide whether to
     * start printing.
     */
    private boolean printAfterSave;
    private PayType freightPayType;
    private Warehouse warehouse;
    private BottomListDialog<Warehouse> warehouseDialog;
    private DiscountDialog discountDialog;
    /**
     * Fixed at 2 in initViews and used for every amount format and input filter on this screen.
     */
    private int decimalPlaces;
    /**
     * Percentage of the order amount that is receivable. 100 means no discount. refreshDiscount
     * updates it, and the freight watcher divides it by 100 to rebuild the receivable.
     */
    private double discountRate = 100.0;
    private OrderSettingBean saleConfig;
    /**
     * Written only by updateScrollNearBottom. The scroll listener reads it to decide whether to
     * hide the number keyboard.
     */
    private boolean isNearBottom;
    /**
     * A value of 0 means no date was picked. saveOrder replaces 0 with the current time where it
     * needs one.
     */
    private long orderDateMillis, deliveryDateMillis;
    /**
     * Loaded from the order in showCart and changed by showBatchDeliverDialog. A value of 1
     * preselects the first dialog entry and any other value the second; it is sent as is in the
     * request.
     */
    private int batchDeliveryType;
    /**
     * Stays null when DeviceUtils.FeatureFlags is enabled. Several methods test it to decide
     * whether the custom number keyboard is in play.
     */
    private NumberKeyboardHelper keyboardHelper;


    /**
     * Returns the receivable without freight. The field holds goods plus freight whenever the
     * freight row is shown; for example, a field value of 105 with freight 5 gives 100. With the
     * freight row hidden, the field value is returned unchanged.
     */
    private double getReceivableAmount() {
        double result = NumberParser.parseDouble(binding.etReceivable.getText().toString().trim());
        if (binding.llFreight.getVisibility() == View.VISIBLE) {
            result = DoubleUtil.subtract2(result, getFreight());
        }
        return result;
    }

    /**
     * 更新优惠率
     */
    private void refreshDiscount() {
        // The watchers that call this can fire before showCart has stored a cart.
        if (offlineCart == null) {
            return;
        }

        double orderAmount = getOrderAmount();
        double receivableAmount = getReceivableAmount();

        // Compares the goods-only receivable with the order amount. Freight is excluded on both
        // sides, so entering freight does not change the rate.
        discountRate = DoubleUtil.calculateRate(receivableAmount, orderAmount, decimalPlaces);

        // The label shows the discount as order amount minus receivable, followed by the rate to
        // two places. For order 200 and receivable 180, the amount shown is 20.
        binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                NumberFormatUtils.format(DoubleUtil.subtract2(orderAmount, receivableAmount), decimalPlaces),
                NumberFormatUtils.format(discountRate, 2), "%"));
    }

    @Override
    protected ActivityOfflineCheckoutBinding createBinding() {
        return ActivityOfflineCheckoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OfflineCheckOutPresenter createPresenter() {
        // Hands the injected presenter to the base class so that presenter refers to it.
        return checkoutPresenter;
    }

    @Override
    protected void afterInit() {
        // Each of these views is handled by the switch in onClick.
        setClickListeners(this, binding.llDiscount, binding.tvInt, binding.llPayType,
                binding.sjStore, binding.sjWarehouse, binding.llLocalPrint, binding.sjRemark, binding.tvSaveDraft,
                binding.tvSave, binding.tvSavePrint, binding.tvOrderDateHint, binding.llOrderDate,
                binding.llBatchDeliverWay, binding.tvBatchDeliverWayHint, binding.llFreightPayType,
                binding.sjDeliveryDate, binding.sjReceiveAddress);

        // Asks for confirmation, and only a confirm click reaches presenter.checkCart.
        binding.selectCustomerActionBar.setRightOnClickListener(v -> {
            showCancelOrderDialog();
        });

        // Attached only when the custom keyboard exists. A scroll jump of more than 100 pixels
        // while isNearBottom is true hides the keyboard, so slow drags keep it open.
        if (keyboardHelper != null) {
            // Handle scroll changes while keyboard is visible for dismissal
            binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (isNearBottom && Math.abs(scrollY - oldScrollY) > 100) {
                    keyboardHelper.hideKeyboard();
                }
            });
        }
        // Each field's own watcher is added before the watchers below. TextView notifies watchers
        // in the order they were added, so these run first on every edit.
        binding.etReceived.addTextChangedListener(binding.etReceived.textWatcher);

        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);

        // Rebuilds the receivable from the freight: order amount × discountRate / 100 + freight.
        // For order 200, rate 90 and freight 10 this gives 180 + 10 = 190. Writing the receivable
        // then fires its own watcher, which refreshes the discount and may refill the received
        // field.
        binding.etFreight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double value = NumberParser.parseDouble(s.toString().trim());
                double receivable = DoubleUtil.add2(
                        DoubleUtil.multiply2(getOrderAmount(), DoubleUtil.divide2(discountRate, 100.0)), value);
                binding.etReceivable.setCursorLast(false);
                binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalPlaces));
                binding.etReceivable.setCursorLast(true);
                // Setting the receivable text moves the cursor, so the freight field's cursor is
                // put back at its end for continued typing.
                TextInputHelper.moveCursorToEnd(binding.etFreight);
            }
        });

        // 应收改变的时候更新优惠率
        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rate is recomputed from every receivable change, including programmatic ones
                // from the freight watcher, the discount dialog and showCart.
                refreshDiscount();

                // 重新计算已收
                String received = binding.etReceived.getText().toString();
                // An empty received field is left empty here. A filled one is overwritten with
                // force set, so it follows the new receivable minus what was received earlier.
                if (!TextUtils.isEmpty(received)) {
                    fillReceivedAmount(true);
                }
            }
        });

        // One listener serves both paths. onReceivedFocusChanged checks the view id, so only
        // etReceived gaining focus has an effect.
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> onReceivedFocusChanged(v, hasFocus);

        // With the custom keyboard, the helper is given the listener instead of the field, because
        // the helper is attached to the three amount fields.
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(focusListener);
        } else {
            binding.etReceived.setOnFocusChangeListener(focusListener);
        }
    }

    @Override
    protected void initViews() {
        // When the flag is on, the system keyboard is suppressed on the three amount fields and no
        // helper is created. Otherwise the helper is attached to them. This choice decides whether
        // afterInit and scrollToBottomLater use the helper.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etFreight);
            TextInputHelper.disableSoftInput(binding.etReceived);
            TextInputHelper.disableSoftInput(binding.etReceivable);
        } else {
            // Initialize number keyboard with all EditTexts needing it
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(
                    binding.etReceived,
                    binding.etReceivable,
                    binding.etFreight
            );
            keyboardHelper.refreshKeyboard();
        }

        // Must be set before the input filters and before any amount is formatted.
        decimalPlaces = 2;
        binding.etFreight.setSelectAllOnFocus(true);
        binding.etReceivable.setSelectAllOnFocus(true);
        // selectAll only applies while the field has content and focus, so it mainly matters for
        // select-on-focus behaviour later.
        binding.etReceivable.selectAll();
        binding.etReceived.setSelectAllOnFocus(true);

        // Each filter gets decimalPlaces, so typed input uses the same two places as the formatted
        // values.
        TextInputHelper.setDecimalInputFilter(binding.etFreight, 30, decimalPlaces);
        TextInputHelper.setDecimalInputFilter(binding.etReceived, 30, decimalPlaces);
        TextInputHelper.setDecimalInputFilter(binding.etReceivable, 30, decimalPlaces);


        // Shows or hides the discount row and the receivable input row according to a permission
        // check.
        AuthorityUtils.applyVisibility(3, 512L, binding.llDiscount, binding.llInputReceivable);

        // Reads the cart from offlineOrderManager, because offlineCart is not loaded yet at this
        // point.
        updatePaymentVisibility();

        // saleConfig must be set before showCart runs, because showCart reads
        // saleConfig.autoFocus. The handler visibility set here is set again by
        // applyContentDisplayFlags below, whose bit 4 decides the final state.
        applySaleConfig(CorporationManager.getScanSettings());

        // Boolean.parseBoolean returns true only for the text "true" in any letter case, so any
        // other stored value leaves the box unchecked.
        binding.cbLocalPrint.setChecked(Boolean.parseBoolean(
                DataManager.getInstance().loadUserValue("local.order.checkout.print", false)));

        // The listener is attached after the restore, so restoring the saved value does not write
        // it back.
        binding.cbLocalPrint.setOnCheckedChangeListener(OfflineCheckOutActivity::onLocalPrintChecked);

        applyContentDisplayFlags();

        // Restores the last pay type and freight pay type. showPayTypes later keeps each one only
        // if its id is still in the loaded list.
        payType = DataManager.getInstance().loadObject("local.pay.type", PayType.class, false);
        freightPayType = DataManager.getInstance().loadObject("local.pay.type.Freight", PayType.class, false);

        // The results come back asynchronously through showPayTypes and showCart.
        presenter.loadPayTypes();
        presenter.loadCart();
    }

    /**
     * 决定是否显示经办人
     */
    public void applySaleConfig(OrderSettingBean settings) {
        saleConfig = settings;
        if (!settings.showHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The received row and pay-type row appear with full-receive permission. Otherwise they appear
     * only for a draft when place-receive permission is held.
     */
    private void updatePaymentVisibility() {
        boolean canFullReceive = AuthorityUtils.canFullReceive();
        boolean canShowPayment = canFullReceive;
        if (!canFullReceive) {
            OfflineSaleEntity saleEntity = offlineOrderManager.getShoppingCart().offlineSaleEntity;
            canShowPayment = saleEntity.isDraft() && AuthorityUtils.canPlaceReceive();
        }
        if (canShowPayment) {
            binding.llReceived.setVisibility(View.VISIBLE);
            binding.llPayType.setVisibility(View.VISIBLE);
        } else {
            binding.llReceived.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
        }
    }

    /**
     * Each bit of contentDisplayFlag switches one row. Bit 0 is freight, bit 1 remark, bit 2
     * warehouse (also needs the online flag), bit 3 store (also needs the offline flag), bit 4
     * handler, bit 5 order date, bit 6 delivery date and bit 7 address. Divider lines are dropped
     * when no row above them in their group is visible, and the empty and empty1 spacers are
     * dropped when their whole group is hidden.
     */
    private void applyContentDisplayFlags() {
        binding.empty.setVisibility(View.VISIBLE);
        binding.empty1.setVisibility(View.VISIBLE);
        StaffGenericEntity genericEntity = DataManager.getInstance().loadObject("local.staff.generic.config",
                StaffGenericEntity.class, false);
        // A missing config counts as 0 and hides every optional row. For example, a flag of 35
        // (binary 100011) shows only the freight, remark and order-date rows.
        int displayFlag = genericEntity != null ? genericEntity.contentDisplayFlag : 0;
        binding.llFreight.setVisibility((displayFlag & 1) != 0 ? View.VISIBLE : View.GONE);
        binding.sjWarehouse.setVisibility(CorpSettingUtils.isOnlineFlagSet() && (displayFlag & (1 << 2)) != 0 ? View.VISIBLE : View.GONE);
        if ((displayFlag & (1 << 1)) != 0) {
            binding.sjRemark.setVisibility(View.VISIBLE);
            binding.lineRemark.setVisibility(View.VISIBLE);
            // llBatchDeliverWay is tested with whatever visibility it has at this moment. showCart
            // sets that row's visibility later from the order.
            if (binding.sjWarehouse.getVisibility() == View.GONE && binding.llBatchDeliverWay.getVisibility() == View.GONE) {
                binding.lineRemark.setVisibility(View.GONE);
            }
        } else {
            binding.sjRemark.setVisibility(View.GONE);
            binding.lineRemark.setVisibility(View.GONE);
        }
        // The first spacer is hidden only when all three rows of its group (warehouse, batch
        // delivery, remark) are gone.
        if (binding.sjWarehouse.getVisibility() == View.GONE && binding.llBatchDeliverWay.getVisibility() == View.GONE && binding.sjRemark.getVisibility() == View.GONE) {
            binding.empty.setVisibility(View.GONE);
        }
        // The store row needs both the offline corporation flag and bit 3.
        binding.sjStore.setVisibility(CorpSettingUtils.isOfflineFlagSet() && (displayFlag & (1 << 3)) != 0 ? View.VISIBLE : View.GONE);
        if ((displayFlag & (1 << 4)) != 0) {
            binding.sjHandler.setVisibility(View.VISIBLE);
            binding.lineHandler.setVisibility(View.VISIBLE);
            // The handler divider sits under the store row, so it is kept only when the store row
            // is shown.
            if (binding.sjStore.getVisibility() == View.GONE) {
                binding.lineHandler.setVisibility(View.GONE);
            }
        } else {
            binding.sjHandler.setVisibility(View.GONE);
            binding.lineHandler.setVisibility(View.GONE);
        }
        // The second spacer goes only when both the store and handler rows are hidden.
        if (binding.sjStore.getVisibility() == View.GONE && binding.sjHandler.getVisibility() == View.GONE) {
            binding.empty1.setVisibility(View.GONE);
        }
        binding.llOrderDate.setVisibility((displayFlag & (1 << 5)) != 0 ? View.VISIBLE : View.GONE);
        if ((displayFlag & (1 << 6)) != 0) {
            binding.sjDeliveryDate.setVisibility(View.VISIBLE);
            binding.lineDeliveryDate.setVisibility(View.VISIBLE);
            // The delivery-date divider is kept only when the order-date row is shown.
            if (binding.llOrderDate.getVisibility() == View.GONE) {
                binding.lineDeliveryDate.setVisibility(View.GONE);
            }
        } else {
            binding.sjDeliveryDate.setVisibility(View.GONE);
            binding.lineDeliveryDate.setVisibility(View.GONE);
        }
        if ((displayFlag & (1 << 7)) != 0) {
            binding.sjReceiveAddress.setVisibility(View.VISIBLE);
            binding.lineReceiveAddress.setVisibility(View.VISIBLE);
            // The address divider stays if either date row is shown.
            if (binding.llOrderDate.getVisibility() == View.GONE && binding.sjDeliveryDate.getVisibility() == View.GONE) {
                binding.lineReceiveAddress.setVisibility(View.GONE);
            }
        } else {
            binding.sjReceiveAddress.setVisibility(View.GONE);
            binding.lineReceiveAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Gaining focus fills the received field only when it is empty, because force is false. Text
     * the user typed is kept.
     */
    private void onReceivedFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && (v.getId() == binding.etReceived.getId())) {
            fillReceivedAmount(false);
        }
    }

    /**
     * Sets isNearBottom when the scroll view is measured taller than the space between the action
     * bar and the bottom bar. For a display of 1920, bars of 150 and 170, and a scroll height of
     * 1700, the check is 1700 > 1600, so it is true.
     */
    private void updateScrollNearBottom() {
        // Runs from a delayed post, so the binding may already be gone when it fires.
        if (binding == null) {
            return;
        }

        // A cached value of 0 means the height has not been cached, so it is measured from the
        // activity instead.
        int displayHeight = ScreenUtil.cachedDisplayHeight;
        if (displayHeight == 0) {
            displayHeight = ScreenUtil.getDisplayHeight(hostActivity);
        }

        // Uses measured heights, which is why it is called after a delay once layout has happened.
        int scrollHeight = binding.scrollView.getMeasuredHeight();
        int topHeight = binding.selectCustomerActionBar.getMeasuredHeight();
        int bottomHeight = binding.llBottom.getMeasuredHeight();

        isNearBottom = scrollHeight > displayHeight - topHeight - bottomHeight;
    }

    /**
     * The goods total of the cart, without freight or discount. It needs offlineCart to be loaded.
     */
    private double getOrderAmount() {
        return offlineCart.offlineSaleEntity.amount;
    }

    private double getFreight() {
        return NumberParser.parseDouble(binding.etFreight.getText().toString().trim());
    }

    /**
     * Receives the discount dialog's goods-only receivable and adds freight back when the freight
     * row is shown. For example, 180 from the dialog with freight 10 is written as 190. The write
     * fires the receivable watcher, which recomputes discountRate from the text.
     */
    private void setReceivableValue(double receivable, double discountRate) {
        if (binding.llFreight.getVisibility() == View.VISIBLE) {
            receivable = DoubleUtil.add2(receivable, getFreight());
        }

        String temp = NumberFormatUtils.format(receivable, decimalPlaces);
        binding.etReceivable.setText(temp);
        TextInputHelper.moveCursorToEnd(binding.etReceivable);
    }

    /**
     * An empty remark puts the click_add placeholder back. onClick and saveOrder both treat the
     * placeholder as no remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String value = data.getStringExtra("productRemark");
            binding.sjRemark.setSettingText(TextUtils.isEmpty(value) ? getString(R.string.click_add) : value);
        }
    }

    /**
     * Saves under the same key that initViews reads, so the choice carries over to the next
     * checkout.
     */
    private static void onLocalPrintChecked(CompoundButton buttonView, boolean isChecked) {
        DataManager.getInstance().saveObject("local.order.checkout.print", isChecked, false);
    }

    /**
     * The add_address placeholder is passed as an empty value so the dialog does not start with
     * placeholder text.
     */
    private void showAddressDialog() {
        String oldValue = binding.sjReceiveAddress.getValue();
        if (oldValue.equals(getString(R.string.add_address))) {
            oldValue = "";
        }
        ChangeOrderAddressDialog dialog = new ChangeOrderAddressDialog(hostActivity, oldValue, new ArrayList<>(), R.style.BottomDialog);
        dialog.setOnAddressSelectListener(address -> onAddressSelected(dialog, address));
        dialog.show();
    }

    /**
     * A typed address replaces all structured parts: country, province, city and district are
     * cleared. This edits offlineCart's entity directly, so saveOrder's copy and request carry the
     * new address.
     */
    private void onAddressSelected(ChangeOrderAddressDialog dialog, String address) {
        dialog.dismiss();
        OfflineSaleEntity saleEntity = offlineCart.offlineSaleEntity;
        saleEntity.customerCity = "";
        saleEntity.customerDistrict = "";
        saleEntity.customerCountry = "";
        saleEntity.customerProvince = "";
        saleEntity.customerAddress = address;
        binding.sjReceiveAddress.setSettingText(address);
    }

    /**
     * The saved id is matched against the list by showWarehouses on a later checkout.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        this.warehouse = warehouse;
        binding.sjWarehouse.setSettingText(warehouse.warehouseName);
        DataManager.getInstance().saveString("local.checkout.warehouse", String.valueOf(this.warehouse.warehouseId), false);
    }

    /**
     * The saved id is matched against the list by showStores on a later checkout.
     */
    private void onStoreSelected(int position, Store s) {
        this.store = s;

        showSelectedStore();

        DataManager.getInstance().saveString("local.checkout.store", String.valueOf(this.store.storeId), false);
    }

    /**
     * The list offers types 1 and 2. A batchDeliveryType of 1 preselects the first entry and any
     * other value, including 0, preselects the second.
     */
    private void showBatchDeliverDialog() {
        List<CommonListSelect> dataList = new ArrayList<>();
        dataList.add(new CommonListSelect(1, getString(R.string.first_out)));
        dataList.add(new CommonListSelect(2, getString(R.string.lifo)));
        dataList.get(batchDeliveryType == 1 ? 0 : 1).setSelected(true);
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, dataList, getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        dialog.setOnItemSelectListener((pos, data) -> onBatchDeliverSelected(pos, data));
        dialog.show();
    }

    /**
     * The picked type goes to saveOrder as the request's batchDeliveryType.
     */
    private void onBatchDeliverSelected(int pos, CommonListSelect data) {
        batchDeliveryType = data.getType();
        binding.tvBatchDeliverWay.setText(data.getTitle());
    }

    /**
     * A false isToDate means the order date and true means the delivery date. The picked parts are
     * joined as yyyy-MM-dd and parsed back to milliseconds for saveOrder.
     */
    private void onDatePicked(boolean isToDate, String year, String month, String day) {
        String temp = String.format("%s-%s-%s", year, month, day);
        if (!isToDate) {
            orderDateMillis = DateUtils.parseDate("yyyy-MM-dd", temp).getTime();
            binding.tvOrderDate.setText(temp);
        } else {
            deliveryDateMillis = DateUtils.parseDate("yyyy-MM-dd", temp).getTime();
            binding.sjDeliveryDate.setSettingText(temp);
        }
    }

    /**
     * Builds a bottom date picker limited to the range from 1970-01-01 to the same day 100 years
     * after the TimeManager date, with that date preselected.
     */
    private cn.qqtheme.framework.picker.DatePicker createDatePicker(boolean isToDate) {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
        picker.setTopLineColor(ContextCompat.getColor(hostActivity, R.color.color_D4D4D4));
        picker.setCancelTextColor(ContextCompat.getColor(hostActivity, R.color.kpOrange));
        picker.setSubmitTextColor(ContextCompat.getColor(hostActivity, R.color.kpOrange));
        picker.setPressedTextColor(ContextCompat.getColor(hostActivity, R.color.color_F5F5F5));
        picker.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
        picker.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        picker.setLabel("", "", "");

        picker.setAnimationStyle(R.style.BottomDialogAnimation);
        picker.setAnimationStyle(R.style.BottomDialogAnimation);
        picker.setLineSpaceMultiplier(3f);
        // Widens the picker window to the full screen width.
        if (picker.getWindow() != null) {
            WindowManager.LayoutParams params = picker.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            picker.getWindow().setAttributes(params);
        }
        Calendar ca = TimeManager.getInstance().getCurrentCalendar();
        int year = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the picker uses months 1 to 12, so 0 becomes 1.
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(year + 100, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setOffset(4);
        // The listener captures isToDate, so each of the two cached pickers always writes its own
        // field.
        picker.setOnDatePickListener((cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener) (y, m, d) -> onDatePicked(isToDate, y, m, d));

        return picker;
    }

    private void showOrderDatePicker() {
        if (orderDatePicker == null) {
            orderDatePicker = createDatePicker(false);
        }
        orderDatePicker.show();
    }

    private void showDeliveryDatePicker() {
        if (deliveryDatePicker == null) {
            deliveryDatePicker = createDatePicker(true);
        }
        deliveryDatePicker.show();
    }

    /**
     * Updates only the choice that the dialog was opened for. The other pay type is left alone.
     */
    private void onPayTypeSelected(boolean isFreight, int pos, PayType data) {
        if (!isFreight) {
            this.payType = data;
            binding.tvPayType.setText(data.payTypeName);
        } else {
            this.freightPayType = data;
            binding.tvFreightPayType.setText(data.payTypeName);
        }
    }

    /**
     * If pay types are not loaded yet, this only requests them and returns, so the user has to tap
     * again once they arrive. When they are loaded, at most one entry is marked: the one matching
     * the current choice for this dialog.
     */
    private void showPayTypeDialog(boolean isFreight) {
        if (payTypes == null) {
            presenter.loadPayTypes();
            return;
        }

        // The list is shared by the pay-type and freight dialogs, so every selection flag is reset
        // before the current one is marked.
        if (!payTypes.isEmpty()) {
            boolean isSelected = false;
            for (PayType data : payTypes) {
                data.setSelected(false);
                // After the first match, the remaining entries are only cleared. This keeps a
                // second entry with the same id from also being marked.
                if (isSelected) {
                    continue;
                }

                if (!isFreight && payType != null) {
                    isSelected = data.payTypeId == payType.payTypeId;
                } else if (isFreight && freightPayType != null) {
                    isSelected = data.payTypeId == freightPayType.payTypeId;
                }
                if (isSelected) {
                    data.setSelected(true);
                }
            }
        }

        // An empty list still opens the dialog, just with nothing in it.
        BottomListDialog<PayType> dialog = new BottomListDialog<>(hostActivity, payTypes, getString(R.string.choose_receive_type), R.style.BottomDialog);

        dialog.setOnItemSelectListener((pos, data) -> onPayTypeSelected(isFreight, pos, data));

        dialog.show();
    }

    /**
     * Fills the received field with what is still owed: the receivable minus what was received
     * earlier. For example, receivable 150 with 50 received before gives 100. Without force, an
     * empty field is required; with force, the current text is overwritten.
     */
    private void fillReceivedAmount(boolean force) {
        String received = binding.etReceived.getText().toString();
        if (!force && !TextUtils.isEmpty(received)) {
            return;
        }

        if (offlineCart == null) {
            return;
        }
        // Returns when neither receive permission is held, or when place-receive is held and the
        // order is not a draft. fillReceivedIfNeeded uses the same test.
        if ((!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive()) || (AuthorityUtils.canPlaceReceive() && !offlineCart.offlineSaleEntity.isDraft())) {
            return;
        }

        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        // 已收金额=应收金额-之前的已收金额
        double unreceived = DoubleUtil.subtract2(receivable, offlineCart.offlineSaleEntity.received);

        // Nothing is owed without force, so the field is cleared. With force, a zero amount also
        // ends up as empty text below.
        if (unreceived == 0.0D && !force) {
            binding.etReceived.setText("");
            return;
        }

        String text = "";
        if (unreceived != 0.0D) {
            text = NumberFormatUtils.format(unreceived, decimalPlaces);
        }
        binding.etReceived.setText(text);

        // The text is selected only when the receivable is non-zero, so typing replaces it.
        if (receivable != 0) {
            binding.etReceived.selectAll();
        }
        // A forced fill comes from the receivable watcher, so the cursor goes back to the
        // receivable field the user is editing.
        if (force) {
            TextInputHelper.moveCursorToEnd(binding.etReceivable);
        }
    }

    /**
     * Only the confirm button reaches the presenter. The outcome comes back through the view
     * callbacks.
     */
    private void showCancelOrderDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setMessage(String.format("%s%s",
                getString(R.string.sure), getString(R.string.cancel_order))).build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirmClick(View v) {
                presenter.checkCart();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the remark editor with the placeholder passed as an empty remark. The result
            // is handled by onRemarkResult.
            case R.id.sj_remark: {
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("AddImage", false);
                intent.putExtra("add_remark_type", 26);
                String value = binding.sjRemark.getValue();
                intent.putExtra("productRemark", value.equals(getString(R.string.click_add)) ? "" : value);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            }
            case R.id.ll_discount: {
                // Created on first use. Every open reseeds it with the order amount and the
                // goods-only receivable, so freight is kept out of the dialog.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(this, decimalPlaces);
                    discountDialog.setOnDiscountListener((receivable, rate) -> setReceivableValue(receivable, rate));
                }
                discountDialog.setValues(getOrderAmount(), getReceivableAmount());
                discountDialog.show();
                break;
            }

            case R.id.ll_freight_pay_type: {
                showPayTypeDialog(true);
                break;
            }

            // The whole row toggles the checkbox, and the checkbox listener saves the new state.
            case R.id.ll_local_print: {
                binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
                break;
            }
            // Only drafts can change the order date.
            case R.id.ll_order_date:
                if (!offlineCart.offlineSaleEntity.isDraft()) {
                    showToastRes(R.string.update_order_date_error);
                    return;
                }
                showOrderDatePicker();
                break;
            case R.id.tv_order_date_hint:
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.order_date_hint))
                        .setButtonText(getString(R.string.guide_know))
                        .setTitleGravity(Gravity.START)
                        .build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;

            case R.id.ll_batch_deliver_way:
                showBatchDeliverDialog();
                break;
            case R.id.tv_batch_deliver_way_hint:
                OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.batch_deliver_way_hint))
                        .setButtonText(getString(R.string.guide_know))
                        .setTitleGravity(Gravity.START)
                        .build(this);
                oneButtonDialog.setCancelable(false);
                oneButtonDialog.show();
                break;
            case R.id.sj_delivery_date:
                showDeliveryDatePicker();
                break;
            case R.id.sj_receive_address:
                showAddressDialog();
                break;
            case R.id.ll_pay_type:
                showPayTypeDialog(false);
                break;
            // storeDialog exists only when showStores got more than one store, so the tap does
            // nothing otherwise.
            case R.id.sj_store: {
                if (storeDialog != null) {
                    storeDialog.show();
                }
                break;
            }
            case R.id.sj_warehouse: {
                // A draft with no warehouse shows a toast and returns. warehouseDialog exists only
                // when more than one warehouse was loaded.
                if (offlineCart.offlineSaleEntity.isDraft() && warehouse == null) {
                    showToastRes(R.string.can_not_order);
                    return;
                }
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                }
                break;
            }
            // The same save path as save-print, but without printing afterwards.
            case R.id.tv_save:
                printAfterSave = false;
                submitOrder();
                break;
            case R.id.tv_save_draft: {
                // Saves as a draft, which skips the received checks in saveOrder.
                saveOrder(true);
                break;
            }
            case R.id.tv_save_print: {
                printAfterSave = true;
                // Printing needs the local-print box. If it is unchecked, nothing is saved.
                if (!binding.cbLocalPrint.isChecked()) {
                    showToastRes(R.string.print_options_not_checked);
                    break;
                }
                submitOrder();
                break;
            }
            case R.id.tv_int: {
                // The int button strips trailing zeros from the receivable, which also fires its
                // watchers.
                TextInputHelper.stripTrailingZerosEdit(binding.etReceivable);
                break;
            }
        }
    }

    @Override
    public void showCart(OfflineShoppingCart cart) {
        // A null cart is passed to onCartEmpty, and every field keeps its current state.
        if (cart == null) {
            onCartEmpty();
            return;
        }

        offlineCart = cart;
        OfflineSaleEntity saleEntity = cart.offlineSaleEntity;
        // Only an existing order gets this label: delete when it has no order number, and obsolete
        // otherwise.
        if (saleEntity.orderId != 0) {
            binding.selectCustomerActionBar.setRightTextRes(TextUtils.isEmpty(saleEntity.orderNum)
                    ? R.string.del_order : R.string.obsolete_order, R.color.black);
        }

        String customerName = saleEntity.customerName;
        if (!TextUtils.isEmpty(saleEntity.customerCompany)) {
            customerName = String.format(getString(R.string.customer_name_format), customerName, saleEntity.customerCompany);
        }
        binding.tvCustomerName.setText(customerName);

        if (!TextUtils.isEmpty(saleEntity.remark)) {
            binding.sjRemark.setSettingText(saleEntity.remark);
        }

        // Save-draft is hidden for non-drafts and for orderSource 2. For other drafts,
        // hideSaveButtons may hide the final save buttons instead.
        if (!saleEntity.isDraft() || saleEntity.orderSource == 2) {
            binding.tvSaveDraft.setVisibility(View.GONE);
        } else {
            hideSaveButtons();
        }

        // For a saved order, the earlier received amount is shown, and the store and warehouse are
        // fixed to the order's values. The warehouse row is hidden unless the module flag and
        // online flag are set and the order names a warehouse.
        if (!saleEntity.isDraft()) {
            binding.llLastDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.format(saleEntity.received, decimalPlaces));
            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));

            binding.sjStore.setRightIconVisibility(View.GONE);
            binding.sjStore.setSettingText(saleEntity.storeName);

            if (stockFlagChecker.isModuleFlag1Set(offlineCorpManager.getCorporationSetting()) && CorpSettingUtils.isOnlineFlagSet()
                    && !TextUtils.isEmpty(saleEntity.warehouseName)) {
                binding.sjWarehouse.setRightIconVisibility(View.GONE);
                binding.sjWarehouse.setSettingText(saleEntity.warehouseName);
            } else {
                binding.sjWarehouse.setVisibility(View.GONE);
            }

            deliveryDateMillis = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.expectedDeliveryTime : 0;
        } else {
            // Only drafts can pick a store or warehouse. The lists arrive through showStores and
            // showWarehouses.
            presenter.loadStores();

            if (stockFlagChecker.isModuleFlag1Set(offlineCorpManager.getCorporationSetting())) {
                presenter.loadWarehouses();
            }
        }

        // A new order, or one without a follower, uses a copy of the current staff as handler.
        // Otherwise the handler is rebuilt from the stored follower id and name.
        if (saleEntity.orderId == 0 || saleEntity.followId == 0) {
            staff = SessionManager.getInstance().getStaffCopy();
        } else {
            staff = new Staff();
            staff.staffId = saleEntity.followId;
            staff.staffName = saleEntity.followName;
        }
        binding.sjHandler.setSettingText(staff.staffName);

        // The order's own pay type replaces the restored one. If showPayTypes runs after this, it
        // keeps this choice only when its id is in the loaded list.
        if (saleEntity.payTypeId != 0) {
            payType = new PayType();
            payType.payTypeId = saleEntity.payTypeId;
            payType.payTypeName = saleEntity.payTypeName;
        }
        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }

        binding.tvTotalMoney.setText(NumberFormatUtils.format(saleEntity.amount, decimalPlaces));

        // Setting the freight text fires the freight watcher, which writes a receivable from the
        // order amount and discountRate. The receivable set below then overwrites that with the
        // value derived from the order.
        binding.etFreight.setText(saleEntity.orderExtendEntity != null && saleEntity.orderExtendEntity.otherReceivable != 0
                ? NumberFormatUtils.format(saleEntity.orderExtendEntity.otherReceivable, decimalPlaces) : "");

        double receivable = saleEntity.amount;
        if (saleEntity.orderExtendEntity != null) {
            receivable += saleEntity.orderExtendEntity.otherReceivable;
        }
        // For example, amount 100 and freight 10 with a stored discount of 120 gives 110 < 120, so
        // the discount is dropped to 0.
        if (receivable < saleEntity.discountAmount) {
            // 整单优惠金额不能大于应收金额(明细应收之和+运费)
            saleEntity.discountAmount = 0;
        }

        // Receivable equals amount minus discount plus freight. For example, 100 − 15 + 10 = 95.
        double receivableAmount = DoubleUtil.subtract2(saleEntity.amount, saleEntity.discountAmount);
        receivableAmount = DoubleUtil.add2(receivableAmount,
                saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.otherReceivable : 0.0);

        binding.etReceivable.setText(NumberFormatUtils.format(receivableAmount, decimalPlaces));
        TextInputHelper.moveCursorToEnd(binding.etReceivable);

        if (!saleEntity.isDraft()) {
            binding.sjHandler.getRightIcon().setVisibility(View.GONE);
        }

        // Focus goes to the received field only with a receive permission, auto-focus enabled and
        // a draft. Otherwise the cursor is left at the end of the receivable.
        if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive())) {
            if (saleConfig.autoFocus && saleEntity.isDraft()) {
                binding.etReceived.requestFocus();
                if (keyboardHelper != null) {
                    keyboardHelper.refreshKeyboard();
                }
            } else {
                TextInputHelper.moveCursorToEnd(binding.etReceivable);
            }
        } else {
            TextInputHelper.moveCursorToEnd(binding.etReceivable);
        }

        if (saleEntity.orderId != 0) {
            // Applies a permission check to the action bar's right button for existing orders. The
            // statement after it then sets that button's visibility from orderId alone.
            AuthorityUtils.applyVisibility(7, 2L, binding.selectCustomerActionBar.getRightRelativeLayout());
        }

        binding.selectCustomerActionBar.getRightRelativeLayout().setVisibility((cart.offlineSaleEntity.orderId != 0) ? View.GONE : View.VISIBLE);

        // 订单日期：如果是草稿单则取当前时间，非草稿单取订单记录时间
        binding.tvOrderDate.setText(DateUtils.formatTime(saleEntity.isDraft() ? System.currentTimeMillis()
                : (saleEntity.completeStatusTime != 0 ? saleEntity.completeStatusTime : System.currentTimeMillis()), "yyyy-MM-dd"));
        // 期望交货日期：未设置时取系统当前时间
        binding.sjDeliveryDate.setSettingText(DateUtils.formatTime(deliveryDateMillis == 0 ? System.currentTimeMillis() : deliveryDateMillis, "yyyy-MM-dd"));

        // For a visitor draft, or when every address part is empty, the address row is left
        // untouched. Otherwise fillAddress fills it.
        if ((saleEntity.isDraft() && saleEntity.isVisitor()) ||
                (TextUtils.isEmpty(saleEntity.customerCountry) && TextUtils.isEmpty(saleEntity.customerProvince)
                        && TextUtils.isEmpty(saleEntity.customerCity) && TextUtils.isEmpty(saleEntity.customerDistrict)
                        && TextUtils.isEmpty(saleEntity.customerAddress))
        ) {
        } else {
            fillAddress();
        }

        // 分批交货方式
        batchDeliveryType = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.batchDeliveryType : saleEntity.batchDeliveryType;
        if (batchDeliveryType != 0) {
            binding.llBatchDeliverWay.setVisibility(View.VISIBLE);
            binding.lineBatchDeliverWay.setVisibility(View.VISIBLE);
            if (binding.sjWarehouse.getVisibility() == View.GONE) {
                binding.lineBatchDeliverWay.setVisibility(View.GONE);
            }
        } else {
            binding.llBatchDeliverWay.setVisibility(View.GONE);
            binding.lineBatchDeliverWay.setVisibility(View.GONE);
        }
        // Has an effect only with the custom keyboard, after the view has had time to re-measure.
        scrollToBottomLater();
    }

    @Override
    public void showPayTypes(List<PayType> list) {
        payTypes = list;
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }

        boolean existSelected = false;
        boolean existFreightSelected = false;
        if (payType != null || freightPayType != null) {
            for (PayType data : payTypes) {
                if (payType != null && !existSelected) {
                    existSelected = data.payTypeId == payType.payTypeId;
                }

                if (freightPayType != null && !existFreightSelected) {
                    existFreightSelected = data.payTypeId == freightPayType.payTypeId;
                }
            }
        }

        if (!existSelected && !payTypes.isEmpty()) {
            payType = payTypes.get(0);
        }
        if (!existFreightSelected && !payTypes.isEmpty()) {
            freightPayType = payTypes.get(0);
        }

        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }
        if (freightPayType != null) {
            binding.tvFreightPayType.setText(freightPayType.payTypeName);
        }
    }

    /**
     * Joins the address parts into one text. For customerCountryId 17230 the country name is left
     * out; for any other id it goes first.
     */
    public void fillAddress() {
        OfflineSaleEntity sale = offlineCart.offlineSaleEntity;
        String address = "";
        if (sale.customerCountryId == 17230L) {
            address = CodecUtil.joinAll(sale.customerProvince, sale.customerCity,
                    sale.customerDistrict, sale.customerAddress);
        } else {
            address = CodecUtil.joinAll(sale.customerCountry,
                    sale.customerProvince, sale.customerCity,
                    sale.customerDistrict, sale.customerAddress);
        }
        binding.sjReceiveAddress.setSettingText(address);
    }

    @Override
    public void showStores(List<Store> list) {
        binding.sjStore.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.size() > 1) {
            storeDialog = new BottomListDialog<>(this, list, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnItemSelectListener((pos, data) -> onStoreSelected(pos, data));
        }

        String storeId = DataManager.getInstance().loadUserValue("local.checkout.store", false);
        if (!TextUtils.isEmpty(storeId)) {
            // Long.valueOf expects the numeric id that onStoreSelected saved.
            long checkOutId = Long.valueOf(storeId);
            for (Store s : list) {
                if (s.storeId == checkOutId) {
                    this.store = s;
                    break;
                }
            }
        }
        if (this.store == null && list.size() > 0) {
            this.store = list.get(0);
        }
        showSelectedStore();
    }

    /**
     * Marks the chosen store as selected for the dialog and shows its name. A null store leaves
     * the row as it was.
     */
    private void showSelectedStore() {
        if (store != null) {
            store.setSelected(true);
            binding.sjStore.setSettingText(this.store.storeName);
        }
    }

    @Override
    public void showWarehouses(List<Warehouse> list) {
        binding.sjWarehouse.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.size() > 1) {
            warehouseDialog = new BottomListDialog<>(this, list, getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog.setOnItemSelectListener((pos, data) -> onWarehouseSelected(pos, data));
        }

        if (warehouse == null) {
            String warehouseId = DataManager.getInstance().loadUserValue("local.checkout.warehouse", false);
            if (!TextUtils.isEmpty(warehouseId)) {
                long checkoutId = Long.valueOf(warehouseId);
                for (Warehouse temp : list) {
                    if (temp.warehouseId == checkoutId) {
                        warehouse = temp;
                        warehouse.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            // Flags are set on every entry, so only the current warehouse shows as selected in the
            // dialog.
            boolean needInitWarehouse = true;
            for (Warehouse s : list) {
                if (s.warehouseId == warehouse.warehouseId) {
                    s.setSelected(true);
                    needInitWarehouse = false;
                } else {
                    s.setSelected(false);
                }
            }
            if (needInitWarehouse) {
                warehouse = null;
            }
        }

        if (warehouse == null && !list.isEmpty()) {
            warehouse = list.get(0);
            warehouse.setSelected(true);
        }

        binding.sjWarehouse.setSettingText(warehouse != null ? warehouse.warehouseName : "");
    }


    @Override
    public void showSaleOrderSuccess(long orderId) {
        hideKeyboard();
        showToastRes(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        onBackPressed();
        if (printAfterSave && binding.cbLocalPrint.isChecked()) {
            OfflinePrintEntryActivity.start(OfflineCheckOutActivity.this, orderId);
        }
    }

    /**
     * A null cart from showCart ends here, and nothing happens.
     */
    public void onCartEmpty() {

    }

    @Override
    public void onCartChecked() {
        showToastRes(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    private void submitOrder() {
        saveOrder(false);
    }

    /**
     * The 50 ms delay lets layout finish so that updateScrollNearBottom reads real measured
     * heights.
     */
    private void scrollToBottomLater() {
        if (keyboardHelper != null) {
            binding.scrollView.postDelayed(() -> updateScrollNearBottom(), 50);
        }
    }

    private void saveOrder(boolean isDraft) {
        // All edits below go to the object returned by SerializeUtils.deepCopy, and that object is
        // what the presenter receives.
        OfflineSaleEntity saleEntity = SerializeUtils.deepCopy(offlineCart.offlineSaleEntity);
        double freight = NumberParser.parseDouble(binding.etFreight.getText().toString());
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
        double orderAmount = getOrderAmount();
        double receivableAmount = getReceivableAmount();

        // 订单金额与应收金额正负不一致时，重置应收
        if ((orderAmount >= 0 && receivableAmount < 0) || (orderAmount < 0 && receivableAmount > 0)) {
            String receivableAmountTemp = NumberFormatUtils.format(orderAmount + freight, decimalPlaces);
            binding.etReceivable.setText(receivableAmountTemp);
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            String hint = String.format(getString(saleEntity.amount >= 0 ?
                    R.string.check_receivable_hint5 : R.string.check_receivable_hint6),
                    NumberFormatUtils.format(freight, decimalPlaces));
            showToastMessage(hint);
            return;
        }


        String remark = "";
        // Final saves check the received amount against the earlier received one. For receivable
        // 100, 30 received before and 50 entered now, receivedSum is 80 and receivableTemp is 70.
        // Drafts skip all these checks.
        if (!isDraft) {
            // 已收累加：本次已收 + 原已收
            double receivedSum = DoubleUtil.add2(received, saleEntity.received);
            // 剩余应收 = 应收 - 原已收
            double receivableTemp = DoubleUtil.subtract2(receivable, saleEntity.received);
            String receivableTempStr = NumberFormatUtils.format(receivableTemp, decimalPlaces);

            if (saleEntity.isVisitor()) {
                // A visitor draft needs receivedSum between 0 and receivableTemp, or between
                // receivableTemp and 0 when the receivable is negative. For example, receivable
                // 100 and received 120 fails and refills with the remaining amount.
                if (saleEntity.isDraft()) {
                    if ((receivable >= 0 && (receivedSum > receivableTemp || receivedSum < 0))
                            || (receivable < 0 && (receivedSum > 0 || receivedSum < receivableTemp))) {
                        fillReceivedIfNeeded(receivableTempStr);

                        String hintStr;
                        if (receivable >= 0) {
                            hintStr = String.format(getString(R.string.check_received_hint), receivableTempStr);
                        } else {
                            hintStr = String.format(getString(R.string.check_received_hint3), receivableTempStr);
                        }
                        showToastMessage(hintStr);
                        return;
                    }
                } else {
                    // For a saved visitor order, only the new received amount is checked. It must
                    // lie between 0 and the remaining amount, in whichever order their signs give.
                    if ((receivableTemp <= 0 && (received > 0 || received < receivableTemp))
                            || (receivableTemp > 0 && (received > receivableTemp || received < 0))) {

                        fillReceivedIfNeeded(receivableTempStr);

                        String hintStr;
                        if (receivableTemp <= 0) {
                            hintStr = String.format(getString(R.string.check_received_hint3), receivableTempStr);
                        } else {
                            hintStr = String.format(getString(R.string.check_received_hint), receivableTempStr);
                        }

                        showToastMessage(hintStr);
                        return;
                    }
                }
            } else {
                if (!saleEntity.isDraft()) {
                    // For a saved non-visitor order with a negative remaining amount, received
                    // must be 0 or exactly that amount, and anything else clears the field. With a
                    // non-negative remaining amount, received only has to be 0 or more.
                    if (receivableTemp < 0 && (received != 0) && (received != receivableTemp)) {
                        binding.etReceived.setText("");
                        showToastRes(R.string.check_received_hint4);
                        return;
                    } else if (receivableTemp >= 0 && received < 0) {
                        fillReceivedIfNeeded(receivableTempStr);
                        showToastRes(R.string.check_received_hint5);
                        return;
                    }
                } else {
                    // A non-visitor draft with a non-negative receivable has no upper limit on
                    // received, only no negatives.
                    if (receivable >= 0 && received < 0) {
                        fillReceivedIfNeeded(receivableTempStr);
                        showToastRes(R.string.check_received_hint2);
                        return;
                        // 负欠款时候的已收 -0- ~ -明细欠款-
                    } else if (receivable < 0 && (receivedSum < receivableTemp || receivedSum > 0)) {
                        fillReceivedIfNeeded(receivableTempStr);
                        showToastMessage(String.format(getString(R.string.check_received_hint7), receivableTempStr));
                        return;
                    }
                }
            }
        }
        // The placeholder text means no remark, so the remark is saved as empty.
        String temp = binding.sjRemark.getValue();
        if (!temp.equals(getString(R.string.click_add))) {
            remark = temp;
        }

        // The stored receivable is the raw field value, so it includes freight.
        saleEntity.receivable = receivable;
        saleEntity.remark = remark;

        // Only new orders get a creator, taken from the current staff. Existing orders keep
        // theirs.
        if (saleEntity.orderId == 0) {
            // 新单时，制单人就是当前的操作人员
            saleEntity.creatorId = DIProvider.getStaffManager().getStaffId();
            saleEntity.creatorName = DIProvider.getStaffManager().getStaffCopy().staffName;
        }

        if (staff == null) {
            showToastRes(R.string.please_choose_handler);
            return;
        }
        saleEntity.followId = staff.staffId;
        saleEntity.followName = staff.staffName;

        // 草稿单未选门店时取默认门店
        if (saleEntity.isDraft() && store == null) {
            store = CorpSettingUtils.getStore();
        }
        if (store != null) {
            saleEntity.storeId = store.storeId;
            saleEntity.storeName = store.storeName;
        }

        OrderFinanceReq orderFinance = null;
        // Finance data is built for final saves, or for drafts that carry freight. The main pay
        // type is always required, and a freight pay type is required when freight is non-zero.
        // Drafts send only the freight part.
        if (!isDraft || freight != 0) {
            if (payType == null || (freight != 0 && freightPayType == null)) {
                showToastRes(R.string.select_received_type);
                return;
            }

            orderFinance = DataManager.getInstance().createOrderFinanceReq();

            if (!isDraft) {
                orderFinance.amount = received;
                orderFinance.payTypeId = payType.payTypeId;
                orderFinance.payTypeName = payType.payTypeName;
            }

            orderFinance.otherReceivable = freight;
            if (freightPayType != null) {
                orderFinance.otherReceivablePayTypeId = freightPayType.payTypeId;
                orderFinance.otherReceivablePayTypeName = freightPayType.payTypeName;
            }
        }

        if (!isDraft) {
            // Bit 1 is cleared for a final save and set for a draft. The isDraft() test further
            // down runs on the entity after this change.
            saleEntity.orderStatus &= ~1L;
        } else {
            saleEntity.orderStatus |= 1L;
        }

        // A warehouse with id 0 counts as none. Bit 4 is added only on a final save that has a
        // warehouse.
        if (warehouse != null && warehouse.warehouseId != 0) {
            saleEntity.warehouseId = warehouse.warehouseId;
            saleEntity.warehouseName = warehouse.warehouseName;
            if (!isDraft) {
                saleEntity.orderStatus |= 4L;
            }
        }

        // The order date is filled in only for drafts, defaulting to now. The request always takes
        // orderDateMillis as it stands.
        if (saleEntity.isDraft()) {
            if (orderDateMillis == 0) {
                orderDateMillis = System.currentTimeMillis();
            }
            saleEntity.completeStatusTime = orderDateMillis;
        }
        AddSaleOrderReq saleJrReq = new AddSaleOrderReq();
        saleJrReq.completeStatusTime = orderDateMillis;

        // A delivery date is sent only when its row is shown, defaulting to now.
        if (binding.sjDeliveryDate.getVisibility() == View.VISIBLE) {
            if (deliveryDateMillis == 0) {
                deliveryDateMillis = System.currentTimeMillis();
            }
            saleJrReq.expectedDeliveryTime = deliveryDateMillis;
        }

        SessionSchema session = SessionManager.getInstance().getSession();
        saleJrReq.portCode = session.getPortCode();
        saleJrReq.corpId = session.getCorpId();
        saleJrReq.cartId = saleEntity.cartId;
        saleJrReq.orderId = saleEntity.orderId;
        saleJrReq.financeFlow = orderFinance;
        saleJrReq.batchDeliveryType = batchDeliveryType;
        saleJrReq.warehouseId = warehouse != null && warehouse.warehouseId != 0 ? warehouse.warehouseId : 0;
        // Delivery mode is 1 when a warehouse is sent and 0 otherwise.
        saleJrReq.deliveryMode = saleJrReq.warehouseId == 0 ? 0 : 1;

        // The address comes from the entity, so a typed address from onAddressSelected arrives
        // with its other parts cleared.
        saleJrReq.customerAddress = saleEntity.customerAddress;
        saleJrReq.customerCountryId = saleEntity.customerCountryId;
        saleJrReq.customerCountry = saleEntity.customerCountry;
        saleJrReq.customerProvinceId = saleEntity.customerProvinceId;
        saleJrReq.customerProvince = saleEntity.customerProvince;
        saleJrReq.customerCityId = saleEntity.customerCityId;
        saleJrReq.customerCity = saleEntity.customerCity;
        saleJrReq.customerDistrictId = saleEntity.customerDistrictId;
        saleJrReq.customerDistrict = saleEntity.customerDistrict;
        showErrorCode(R.string.saving);
        // New orders are submitted and existing ones saved. Success is reported through
        // showSaleOrderSuccess.
        if (saleEntity.orderId == 0) {
            presenter.submitSaleOrder(saleEntity, saleJrReq);
        } else {
            presenter.saveSaleOrder(saleEntity, saleJrReq);
        }

        // A non-empty remark is also passed to the presenter separately, after the order call has
        // been made.
        if (!TextUtils.isEmpty(remark)) {
            presenter.saveProductRemark(remark);
        }
    }

    /**
     * 把已收输入框填为指定金额（"0" 时清空）并选中
     */
    private void fillReceivedIfNeeded(String receivable) {
        // Puts the given amount into the received field, focuses it and selects it. It applies the
        // same permission and draft test as fillReceivedAmount. Only the exact text "0" becomes
        // empty; other zero spellings are kept.
        if (offlineCart == null) {
            return;
        }
        if ((!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive()) || (AuthorityUtils.canPlaceReceive() && !offlineCart.offlineSaleEntity.isDraft())) {
            return;
        }

        String receivedString = receivable.equals("0") ? "" : receivable;
        binding.etReceived.setText(receivedString);
        binding.etReceived.requestFocus();
        binding.etReceived.selectAll();
    }

    // 无权限时隐藏保存/保存打印按钮，只显示保存草稿
    private void hideSaveButtons() {
        // Without advanced order permission, only save-draft remains, and it takes the primary
        // button style with no right margin.
        if (!AuthorityUtils.hasAdvancedOrderPermission()) {
            binding.tvSave.setVisibility(View.GONE);
            binding.tvSavePrint.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvSaveDraft.getLayoutParams();
            params.rightMargin = 0;
            binding.tvSaveDraft.setLayoutParams(params);
            binding.tvSaveDraft.setBackgroundResource(R.drawable.selector_orange_radius);
            binding.tvSaveDraft.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        }
    }
}
