/*
 * Runs the sales checkout screen for one shopping cart. It binds the cart, then takes in stores,
 * staff, warehouses, pay types, customer balance and points from the presenter through the public
 * on…Loaded and bindCart callbacks. Text watchers keep the freight, receivable, received and
 * points fields consistent with each other. They share the cart, discountAmount, deductBalance,
 * tradeCollect and customerPoint. A submission runs checkAndSubmit, then submitOrderWithCheck, an
 * optional credit check, presenter.checkWarehouseAndSubmit and onOrderChecked, then either a
 * direct presenter submit or a HebeiBankPayer payment, and ends in onOrderSubmitted, which starts
 * printing and payment. orderSetting and printTypes are set in initViews and must exist before
 * bindCart, onTradeCollectLoaded or any print lookup runs.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityCheckoutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintOrderData;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PayTypeUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.BalanceDeductDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeAddressDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.WarehouseSelectDialog;

import bankpay.HebeiBankPayer;
import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;
import keyevent.KeyEventHandler;
import menu.OrderSettingBean;
import schema.SessionSchema;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view registered in onViewsReady sends its click to the single onClick switch below.
 * Presenter results come back through the public methods, so these fields are written from several
 * callbacks and their values depend on which callback arrived last.
 */
public class CheckOutActivity extends InjectableCheckOutActivity<ActivityCheckoutBinding, CheckOutPresenter> implements
        View.OnClickListener {
    // Number keyboard and selection dialogs.
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Created only in onStoresLoaded and only when there is more than one store; while it is null,
     * tapping the store row does nothing.
     */
    private BottomListDialog<Store> storeDialog;
    /**
     * One dialog serves all five handler roles; handlerType records which role the open dialog is
     * picking for. applyStoreSelection sets it to null, and onStaffsLoaded rebuilds it only when
     * the new staff list has more than one entry.
     */
    private BottomListDialog<Staff> handlerDialog;
    /**
     * Built by onWarehouseOptionsLoaded from a plain warehouse list; onClick shows it in
     * preference to warehouseSelectDialog when both exist.
     */
    private BottomListDialog<Warehouse> warehouseDialog;
    /**
     * Built by onWarehousesLoaded with the list split by delivery mode; switching mode calls
     * selectWarehouseByMode.
     */
    private WarehouseSelectDialog<Warehouse> warehouseSelectDialog;
    /**
     * Created lazily on the first discount tap and reused afterwards; its listener is
     * onDiscountChanged.
     */
    private DiscountDialog discountDialog;
    /**
     * Created lazily in showBalanceDeductDialog; its range is reset before every showing because
     * the usable balance changes with the receivable.
     */
    private BalanceDeductDialog balanceDeductDialog;
    /**
     * Created on the first showAddressDialog call and reused, so later taps on the address row
     * show it without loading addresses again.
     */
    private ChangeAddressDialog addressDialog;

    // Loaded checkout data.
    private ShoppingCart cart;
    /**
     * Stays null until onTradeCollectLoaded; every balance method returns early or skips its
     * balance part while it is null.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Null until onCustomerPointsLoaded; the receivable watcher refreshes the points line only
     * when this is set.
     */
    private CustomerPoint customerPoint;
    /**
     * Set in initViews and read without a null check in bindCart and onTradeCollectLoaded, so
     * those callbacks depend on initViews having run first.
     */
    private OrderSettingBean orderSetting;
    private Store store;
    /**
     * The document, shipper and driver staff are restored from local storage for drafts
     * (onStaffsLoaded) or taken from the order for existing orders (bindCart).
     */
    private Staff documentStaff;
    private Staff shipperStaff;
    private Staff driverStaff;
    private Staff receiveStaff;
    /**
     * Currently selected pay method. It starts from the "local.pay.type" saved value and is
     * replaced by onPayTypesLoaded, onStoresLoaded, bindCart or a dialog choice; applyPayType is
     * the only place that also updates the labels.
     */
    private PayType payType;
    /**
     * Raw list from the presenter, null until onPayTypesLoaded. Several methods fall back to its
     * first entry, so they need the list loaded and non-empty.
     */
    private List<PayType> payTypeList = null;
    /**
     * payTypeList plus, when scan payment applies, the injected le pay type placed at index 0;
     * this is the list the pay type dialog filters by store.
     */
    private final List<PayType> payTypeOptions = new ArrayList<>();

    // Selected handler, warehouse and delivery address.
    private Staff handlerStaff;
    /**
     * The chosen warehouse. applyWarehouse writes it, but the load callbacks sometimes clear it on
     * purpose so a later step picks again.
     */
    private Warehouse warehouse;
    /**
     * Built from the cart's customer fields in bindCart and replaced by the address dialog;
     * checkAndSubmit copies it into the request field by field.
     */
    private Customer.Address address;

    // Date pickers, amounts and customer balance state.
    private SingleDateChooseDialog orderDateDialog;
    private SingleDateChooseDialog deliveryDateDialog;
    /**
     * Makes autoFillPoints act at most once per screen, so clearing the points field by hand is
     * not undone on the next focus.
     */
    private boolean pointsAutoFilled = false;
    /**
     * Fixed at 2 in initViews before the input filters are set up; every amount format and scaled
     * DoubleUtil call uses it.
     */
    private int decimalDigits;
    /**
     * Customer balance to deduct. onTradeCollectLoaded sets it to the whole balance, checking the
     * box sets it to the usable part, and the deduct dialog sets it to the chosen value.
     * refreshCustomerBalanceDisplay and checkAndSubmit cap it again against the unpaid amount.
     */
    private double deductBalance;

    // Discount rate and selected discount amount.
    private double discountRate = 100.0;
    /**
     * Money taken off the goods amount without bargain items. updateDiscount and onDiscountChanged
     * write it, and getPointsBaseAmount subtracts it, so points can only be deducted from what is
     * left after the discount.
     */
    private double discountAmount = 0.0;

    // Logistics state.
    private OrderExpressInfo expressInfo;

    // Auth code read from a scanned payment code.
    private String authCode = null;
    /**
     * Role the handler dialog is picking for: 0 handler, 1 receiving, 2 document, 3 shipper, 4
     * driver, matching showHandlerDialog and onHandlerSelected.
     */
    private int handlerType = 0;
    /**
     * Taken from the cart only for existing, non-visitor orders and otherwise left at 0;
     * checkCustomerCredit subtracts it from the customer's total debt.
     */
    private double originalReceivable = 0.0;
    private double originalReceived = 0.0;
    /**
     * Stays 0 until a date is picked and is sent as completeStatusTime. The order date label shows
     * today's date for drafts, but this value is not set from it.
     */
    private long orderDateMillis;
    /**
     * For existing orders it comes from the cart's expected delivery time. When the delivery date
     * row is visible at submit and this is still 0, checkAndSubmit uses the current time.
     */
    private long deliveryDateMillis;

    // Print settings selected during checkout.
    private List<PrintTypeInfo> printTypes;
    /**
     * Index into the two-entry print type list: 0 cloud print, 1 remote print. Both share the
     * cbPrintType checkbox, and savePrintTypeSelection turns this index into the two saved flags.
     */
    private int printType;
    /**
     * Set from onOrderSubmitted and passed on to cloud printing; it stays null until an order has
     * been submitted.
     */
    private Integer printNumber = null;
    /**
     * 0 hides the batch delivery row; 1 shows first_out and any other value shows lifo. The value
     * is copied into the request as it stands.
     */
    private int batchDeliveryType;
    /**
     * Set by updateScrollable only when the custom keyboard is in use; while false, scrolling
     * never hides the keyboard.
     */
    private boolean scrollable;

    // Remarks and remark images.
    public String remarkImage;
    /**
     * The extra remark and its image belong to the payment remark (type 55 in openRemarkActivity)
     * and go into the finance flow, not into the cart remark.
     */
    public String extraRemarkImage;
    public String extraRemark;

    // Injected services.
    @Inject ManagerRegistry sessionManager2;
    /**
     * Used to read corporation settings such as scan pay mode, fast version and sample order
     * support.
     */
    @Inject CorporationManager corporationManager;
    @Inject CheckOutPresenter checkOutPresenter;
    /**
     * Read in initData. When true, most rows are hidden and setReceivedText does nothing, so the
     * received field stays empty.
     */
    private boolean fastVersion;

    @Inject AppConfig appConfig;

    /**
     * Written by applyWarehouse and checkAndSubmit; while false, onSampleOrderClick unchecks the
     * sample order box right away.
     */
    private boolean workOrderEnabled;

    /**
     * A fresh le pay type is taken from this provider each time pay types load, and it is put
     * first in payTypeOptions.
     */
    @Inject @Named("le_pay") Provider<PayType> lePayProvider;
    /**
     * Set by the fast-version scan pay button and cleared by the save button; when true,
     * req.isLePay is set whatever the selected pay type is.
     */
    private boolean forceLePay;

    /**
     * Copied from cart.isKpPay() in bindCart. When true, amount fields, discount and pay type are
     * locked, invalidation is refused, and a refund confirmation appears before submit.
     */
    private boolean kpPay = false;

    /**
     * Created only when the key handler feature flag is on; both key callbacks pass each event to
     * it before any other handling.
     */
    private KeyEventHandler keyHandler;
    private boolean keyHandlerEnabled;

    @Override
    protected void initViews() {
        // With the system keyboard the four amount fields use the normal input method; otherwise
        // the custom number keyboard is attached and keyboardHelper stays non-null. Later code
        // uses that non-null value to decide whether scrolling, focus and keyboard release logic
        // applies.
        if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            TextInputHelper.enableSystemKeyboard(binding.etPoints);
            TextInputHelper.enableSystemKeyboard(binding.etFreight);
            TextInputHelper.enableSystemKeyboard(binding.etReceived);
            TextInputHelper.enableSystemKeyboard(binding.etReceivable);
        } else {
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(new EditText[] { binding.etReceived, binding.etReceivable, binding.etFreight,
                    binding.etPoints });
            keyboardHelper.refreshKeyboard();
        }
        // Must be set before the amount filters below, which take it as their decimal limit.
        decimalDigits = 2;
        binding.tvUseCustomerBalanceValue
                .setPaintFlags(binding.tvUseCustomerBalanceValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Selecting all text on focus lets a new amount replace the old one instead of being
        // appended to it.
        binding.etPoints.setSelectAllOnFocus(true);
        binding.etFreight.setSelectAllOnFocus(true);
        binding.etReceivable.setSelectAllOnFocus(true);
        binding.etReceivable.selectAll();
        binding.etReceived.setSelectAllOnFocus(true);
        // Freight, received and receivable get amount filters with decimalDigits places; the
        // points field gets none, and its watcher parses it as a whole number.
        TextInputHelper.setAmountFilter(binding.etFreight, 30, decimalDigits);
        TextInputHelper.setAmountFilter(binding.etReceived, 30, decimalDigits);
        TextInputHelper.setAmountFilter(binding.etReceivable, 30, decimalDigits);
        // Authority checks decide whether the handler arrow and the discount and receivable rows
        // are shown at all.
        AuthorityUtils.applyVisibility(3, 1L, binding.sjHandler.getRightIcon());
        AuthorityUtils.applyVisibility(3, 512L, new View[] { binding.llDiscount, binding.llInputReceivable });
        updateReceivedVisibility();

        // Reads the draft flag from the purchase manager's cart copy, because this method does not
        // use the cart field.
        if (sessionManager2.getPurchaseManager().getCartCopy().isDraft()) {
            styleSaveDraftOnly();
        } else {
            binding.tvSaveDraft.setVisibility(View.GONE);
        }
        // Restores the last used pay method; onPayTypesLoaded later keeps it only if its id is
        // still among the options.
        payType = DataManager.getInstance().loadObject("local.pay.type", PayType.class, false);
        presenter.loadPayTypes();
        // Order settings must exist before bindCart and onTradeCollectLoaded read fields such as
        // focusReceived and useBalance.
        onOrderSettingLoaded(CorporationManager.getScanSettings());
        // printTypes must be built before applyPrintTypes and before any getPrintTypeInfo call,
        // because the lookups stream over this list.
        printTypes = presenter.buildPrintTypes();
        applyPrintTypes();
        applyContentDisplayFlags();
        // The flag is read before initKeyHandler, which creates the handler only when it is set.
        keyHandlerEnabled = DeviceUtils.FeatureFlags.isKeyHandlerEnabled();
        initKeyHandler();
    }

    @Override
    protected CheckOutPresenter createPresenter() {
        // Returns the injected presenter instead of building a new one, so the presenter's
        // lifetime follows injection.
        return checkOutPresenter;
    }

    @Override
    protected ActivityCheckoutBinding createBinding() {
        return ActivityCheckoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        // Later used by updateReceivedVisibility, bindCart and setReceivedText to hide or skip the
        // payment parts.
        fastVersion = corporationManager.getCorpRead().isFastVersion();
    }

    @Override
    protected void onViewsReady() {
        setClickListeners(this, new View[] { binding.llDiscount, binding.tvInt, binding.tvUseCustomerBalanceValue,
                binding.sjRemark, binding.tvSaveDraft, binding.tvSave, binding.llPayType,
                binding.sjHandler, binding.sjStore, binding.sjInputExpress, binding.tvOrderDateHint, binding.llOrderDate,
                binding.tvBatchDeliverWayHint, binding.tvSetting, binding.llBatchDeliverWay, binding.sjDeliveryDate,
                binding.sjReceiveAddress, binding.sjWarehouse, binding.llPrintType, binding.llLocalPrint,
                binding.llDeliverSurfaceOrderPrint, binding.tvDeliverSurfaceOrder, binding.ivMorePrintType,
                binding.sjHandlerDocument, binding.sjHandlerShipper, binding.sjHandlerDriver,
                binding.tvPurchaseOrderLabel, binding.ivDiscountHint, binding.sjHandlerReceive, binding.llUrgent,
                binding.llSampleOrder });
        // Scroll-to-hide only matters for the custom keyboard, which stays open over the content
        // while the page scrolls.
        if (keyboardHelper != null) {
            binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        }
        binding.selectCustomerActionBar.setRightOnClickListener(this::onActionBarRightClick);

        // Each amount field's own textWatcher is registered before the checkout watchers below, so
        // it sees every change first.
        binding.etFreight.addTextChangedListener(binding.etFreight.textWatcher);
        binding.etReceived.addTextChangedListener(binding.etReceived.textWatcher);
        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);

        // Recalculate the amount to receive after the freight input changes.
        binding.etFreight.addTextChangedListener(new SimpleTextWatcher() {
            // Rebuilds the receivable from the goods amount rather than adjusting the previous
            // value. With cart 100, bargain 20, discountRate 90, freight 5 and points offset 3,
            // the result is 80 × 0.9 = 72, then 72 + 5 + 20 = 97, then 97 − 3 = 94.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double freight = NumberParser.parseDouble(s.toString().trim());
                double cartAmount = getCartAmount() - getBargainAmount();
                double afterDiscount = DoubleUtil.multiply2(cartAmount, DoubleUtil.divide2(discountRate, 100.0));
                double total = DoubleUtil.add2(afterDiscount, freight);
                total = DoubleUtil.add2(total, getBargainAmount());
                // The points offset is subtracted only when one is set, so an order without points
                // keeps the sum unchanged.
                if (cart.offsetAmount != 0) {
                    total = DoubleUtil.subtract2(total, cart.offsetAmount);
                }
                // Cursor-last is switched off while the text is replaced and on again afterwards.
                // Setting the receivable text fires the receivable watchers, which recompute the
                // discount, debt, balance and points.
                binding.etReceivable.setCursorLast(false);
                binding.etReceivable.setText(NumberFormatUtils.format(total, decimalDigits));
                binding.etReceivable.setCursorLast(true);
                // Puts the cursor back at the end of the freight field, which is the field being
                // typed in.
                TextInputHelper.moveCursorToEnd(binding.etFreight);
            }
        });

        // Refresh discount, debt, balance and points after the receivable amount changes.
        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            // updateDiscount must run before updatePointsDisplay, because the points base reads
            // the discountAmount that updateDiscount has just written.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDiscount();
                refreshLastDebt();
                updateCustomerBalanceEnabled();
                refreshCustomerBalanceDisplay();
                // Received is refilled only when it already holds text, so a field the user left
                // empty stays empty until it gets focus.
                if (!TextUtils.isEmpty(binding.etReceived.getText().toString())) {
                    fillReceivedAmount(true, true);
                }
                if (customerPoint != null) {
                    updatePointsDisplay();
                }
            }
        });

        // Recalculate customer balance after the receipt amount changes.
        binding.etReceived.addTextChangedListener(new SimpleTextWatcher() {
            // Changing the received amount changes how much balance can still be deducted, so the
            // used and remaining balance labels are recomputed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshCustomerBalanceDisplay();
            }
        });

        binding.etReceived.addTextChangedListener(new SimpleTextWatcher() {
            // Runs after each edit of the received field, so a received amount that no longer fits
            // a 992 payment switches the pay type back.
            @Override
            public void afterTextChanged(Editable s) {
                checkReceivedForLePay();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // With the custom keyboard, focus changes arrive through the helper; with the system
        // keyboard, the listener is set directly on the received and points fields.
        View.OnFocusChangeListener listener = this::onInputFocusChanged;
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(listener);
        } else {
            binding.etReceived.setOnFocusChangeListener(listener);
            binding.etPoints.setOnFocusChangeListener(listener);
        }
        // A click listener is used because the check has already toggled by the time it runs, and
        // onSampleOrderClick reverts it when work order mode is off.
        binding.cbSampleOrder.setOnClickListener(this::onSampleOrderClick);
        binding.cbCustomerBalance.setOnCheckedChangeListener(this::onCustomerBalanceChecked);
        binding.cbPrintType.setOnCheckedChangeListener(this::onPrintTypeChecked);
        binding.cbLocalPrint.setOnCheckedChangeListener(this::onLocalPrintChecked);
        binding.cbDeliverSurfaceOrderPrint.setOnCheckedChangeListener(this::onDeliverSurfacePrintChecked);
        // The custom order number is free text, so the number keyboard is hidden when that field
        // gets focus.
        binding.etCustomOrderNo.setOnFocusChangeListener(this::onCustomOrderNoFocus);
    }

    private void onCustomOrderNoFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    private void onSampleOrderClick(View v) {
        // Undoes the checkbox toggle that just happened when the current warehouse or order does
        // not allow work order fields.
        if (!workOrderEnabled) {
            binding.cbSampleOrder.setChecked(false);
        }
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Focusing the received field fills it only when it is empty (force is false); focusing
        // the points field tries the one-time auto fill.
        if (hasFocus && v.getId() == binding.etReceived.getId()) {
            fillReceivedAmount(false, true);
        } else if (hasFocus && v.getId() == binding.etPoints.getId()) {
            autoFillPoints();
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Hides the keyboard only when the content is taller than the visible area and a single
        // scroll step is larger than 100 pixels, so small movements keep it open.
        if (scrollable && Math.abs(scrollY - oldScrollY) > 100) {
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    private void onCustomerBalanceChecked(CompoundButton button, boolean checked) {
        // Checking the box resets the deduction to the usable balance. With a balance of 50 and a
        // receivable of 30, the deduction becomes 30.
        if (checked) {
            deductBalance = getCustomerBalanceUsable();
        }
        setCustomerBalanceViews(checked);
        refreshCustomerBalanceDisplay();
        // Unchecking with pay type 992 refills received without the balance part, so the scan
        // payment covers the whole unpaid amount again.
        if (!checked) {
            if (payType != null && payType.payTypeId == 992L) {
                fillReceivedAmount(true, false);
            }
        }
    }

    private void onPrintTypeChecked(CompoundButton button, boolean checked) {
        // Cloud and remote print share this checkbox, so both saved entries are rewritten from
        // printType.
        savePrintTypeSelection();
    }

    private void onLocalPrintChecked(CompoundButton button, boolean isSelect) {
        // The local print entry is saved right away, so the choice is kept for the next checkout.
        PrintTypeInfo info = getPrintTypeInfo("local.order.checkout.print");
        info.isSelect = isSelect;
        presenter.savePrintType(info);
    }

    private void onDeliverSurfacePrintChecked(CompoundButton button, boolean checked) {
        // Checking opens the count dialog, and the entry is saved only when a count is confirmed.
        // Unchecking clears the count and saves the entry as unselected.
        binding.tvDeliverSurfaceOrder.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (checked) {
            showDeliverNumDialog();
        } else {
            PrintTypeInfo info = getPrintTypeInfo("local.order.checkout.deliver.print");
            info.deliverNum = 0;
            info.isSelect = false;
            presenter.savePrintType(info);
        }
    }

    private void onActionBarRightClick(Object o) throws Exception {
        // An order id of 0 means the cart has never been saved, so the action offers to cancel it;
        // otherwise it offers to invalidate or delete the order.
        showInvalidOrDeleteDialog(cart.orderId == 0L);
    }

    public boolean isPayAreaVisible() {
        // Full receive authority always shows the payment area; place receive authority shows it
        // only for drafts.
        boolean pay = AuthorityUtils.canFullReceive();
        if (!pay) {
            pay = sessionManager2.getPurchaseManager().getCartCopy().isDraft() && AuthorityUtils.canPlaceReceive();
        }
        return pay;
    }

    /**
     * Releases the number keyboard.
     */
    private void releaseKeyboardHelper() {
        // Besides hiding the keyboard, this sets keyboardHelper to null, so every later non-null
        // check treats the screen as if it used the system keyboard.
        if (keyboardHelper != null) {
            keyboardHelper.clearFocusedField();
            keyboardHelper.hideKeyboard();
            keyboardHelper = null;
        }
    }

    /**
     * Resets the number keyboard.
     */
    private void resetKeyboard() {
        // Unlike releaseKeyboardHelper, this keeps the helper, so the keyboard can be shown again
        // later.
        if (keyboardHelper != null) {
            keyboardHelper.clearFocusedField();
            keyboardHelper.hideKeyboard();
        }
    }

    /**
     * Stops the number keyboard when neither amount input is shown.
     */
    private void detachFocusListeners() {
        // Runs only when both the receivable and the received rows are hidden, because no amount
        // field is left for the keyboard. The reset is posted 50 ms later.
        if (binding.llInputReceivable.getVisibility() == View.GONE && binding.llReceived.getVisibility() == View.GONE
                && keyboardHelper != null) {
            binding.etReceived.setOnFocusChangeListener(null);
            binding.etReceivable.setOnFocusChangeListener(null);
            binding.llInputReceivable.postDelayed(this::resetKeyboard, 50L);
        }
    }

    public void onSaveSuccess() {
        // RESULT_OK tells the calling screen that something was saved before this one closes.
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    private double getCartAmount() {
        // The cart's goods amount, before discount, freight and points; every calculation on this
        // screen starts from it.
        return cart.amount;
    }

    private void applyStoreSelection() {
        // Nothing happens while no store is chosen. Otherwise the store is marked selected and its
        // staff are requested again.
        if (store != null) {
            store.setSelected(true);
            binding.sjStore.setSettingText(store.storeName);
            // Staff are loaded again for the selected store.
            handlerDialog = null;
            presenter.loadStaffs(store);
        }
    }

    private void onStoreSelected(int position, Store store) {
        this.store = store;
        applyStoreSelection();
        // The store id is saved so onStoresLoaded can select the same store on the next checkout.
        DataManager.getInstance().saveString("local.checkout.store", String.valueOf(this.store.storeId), false);
    }

    /**
     * Receivable amount without freight and before the points deduction.
     */
    private double getTotalAfterOffset() {
        // Reverses the freight and points steps of the freight watcher. With a receivable of 94,
        // visible freight of 5 and an offset of 3, this gives 94 − 5 + 3 = 92. Freight is taken
        // off only while the freight row is visible.
        String receivable = binding.etReceivable.getText().toString().trim();
        double amount = NumberParser.parseDouble(receivable);
        if (binding.llFreight.getVisibility() == View.VISIBLE) {
            amount = DoubleUtil.subtract2(amount, getFreight());
        }
        if (cart.offsetAmount != 0) {
            amount = DoubleUtil.add2(amount, cart.offsetAmount);
        }
        return amount;
    }

    /**
     * Whether the content is taller than the space between the action bar and the bottom bar.
     */
    private void updateScrollable() {
        // A cached display height of 0 means the height is not cached yet, so it is measured from
        // the host activity.
        if (binding == null) {
            return;
        }
        int screenHeight = ScreenUtil.cachedDisplayHeight;
        if (screenHeight == 0) {
            screenHeight = ScreenUtil.getDisplayHeight(hostActivity);
        }

        // The page scrolls when the measured content is taller than the screen minus the action
        // bar and the bottom bar. For example, 1920 − 150 − 200 = 1570, so content of 1600
        // scrolls.
        int contentHeight = binding.llScrollRootView.getMeasuredHeight();
        int offset = binding.selectCustomerActionBar.getMeasuredHeight();
        int bottom = binding.llBottom.getMeasuredHeight();
        scrollable = contentHeight > screenHeight - offset - bottom;
    }

    /**
     * Shows the customer's balance and debt.
     */
    public void onTradeCollectLoaded(CustomerTradeCollect tradeCollect) {
        // deductBalance starts at the whole customer balance; refreshCustomerBalanceDisplay and
        // checkAndSubmit cap it to the unpaid amount later.
        this.tradeCollect = tradeCollect;
        if (tradeCollect != null) {
            deductBalance = tradeCollect.customerBalance;
            binding.tvAvailableBalance.setText(String.format("%s:%s", getString(R.string.available_balance),
                    NumberFormatUtils.format(tradeCollect.customerBalance, decimalDigits)));
        }

        // Only customers with a balance can deduct it.
        if (cart.isVisitor() || tradeCollect == null || tradeCollect.customerBalance == 0) {
            // Visitors, a missing summary and a zero balance all hide the balance row, so nothing
            // can be deducted.
            binding.llCustomerBalance.setVisibility(View.GONE);
        } else {
            // The row is first shown again by the pay area rules and then hidden again if customer
            // prepayment is off.
            updateReceivedVisibility();
            hideCustomerBalanceIfDisabled();
        }

        // Debt, checkbox state and labels all depend on the summary that has just arrived, so they
        // are refreshed in that order.
        refreshLastDebt();
        updateCustomerBalanceEnabled();
        refreshCustomerBalanceDisplay();

        detachFocusListeners();
        refreshScrollable();
        // Reads orderSetting without a null check, so initViews must have set it. The box is
        // auto-checked only when it is both enabled and visible, and received gets focus 100 ms
        // later when its row is shown.
        if (orderSetting.useBalance
                // The customer balance field must be visible and usable.
                && binding.cbCustomerBalance.isEnabled() && binding.llCustomerBalance.getVisibility() == View.VISIBLE) {
            binding.cbCustomerBalance.setChecked(true);
            if (binding.llReceived.getVisibility() == View.VISIBLE) {
                binding.etReceived.postDelayed(this::focusReceived, 100L);
            }
        }
    }

    /**
     * Updates the used and remaining customer balance.
     */
    private void refreshCustomerBalanceDisplay() {
        // Works with two totals: what has been received so far (the received field plus
        // cart.received) and that total plus the balance deduction. When the second is above the
        // receivable, the deduction shrinks to fill the gap.
        double receive = NumberParser.parseDouble(binding.etReceived.getText().toString());
        if (tradeCollect == null || !binding.cbCustomerBalance.isChecked()) {
            return;
        }
        double receivableAmount = DoubleUtil.add2(receive, cart.received);
        double deductAmount = DoubleUtil.add2(receivableAmount, getDeductBalance());
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());

        // Balance used for this order
        double deductBalance = getDeductBalance();
        // With receivable 100, cart.received 20, received field 30 and deduction 80: the received
        // total is 50, and 50 + 80 = 130 is above 100, so only 100 − 50 = 50 of balance is used.
        if (deductAmount > receivable) {
            deductBalance = DoubleUtil.subtract2(receivable, receivableAmount);
        }
        // When nothing is left to deduct, the box is unchecked and the available balance label
        // comes back, which keeps the checkbox state and the labels consistent.
        if (deductBalance <= 0) {
            binding.cbCustomerBalance.setChecked(false);
            setCustomerBalanceViews(false);
        } else {
            binding.tvUseCustomerBalanceValue.setText(NumberFormatUtils.format(deductBalance, decimalDigits));
            binding.tvResidueCustomerBalance.setText(String.format("(%s:%s)",
                    getString(R.string.residue),
                    NumberFormatUtils.format(DoubleUtil.subtract2(tradeCollect.customerBalance, deductBalance),
                            decimalDigits)));
        }
    }

    private void setCustomerBalanceViews(boolean enabled) {
        // Unchecked shows the available balance; checked shows the amount used and the remainder
        // instead.
        if (!enabled) {
            binding.tvAvailableBalance.setVisibility(View.VISIBLE);
            binding.tvUseCustomerBalanceValue.setVisibility(View.GONE);
            binding.tvResidueCustomerBalance.setVisibility(View.GONE);
        } else {
            binding.tvAvailableBalance.setVisibility(View.GONE);
            binding.tvUseCustomerBalanceValue.setVisibility(View.VISIBLE);
            binding.tvResidueCustomerBalance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Balance that can be used: the customer balance, at most the non-negative receivable amount.
     */
    private double getCustomerBalanceUsable() {
        // Without a summary there is no balance to use. A negative receivable counts as 0, so the
        // result is never negative: balance 50 with receivable −10 gives 0.
        if (tradeCollect == null) {
            return 0;
        }
        double receive = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        return Math.min(tradeCollect.customerBalance, Math.max(0, receive));
    }

    private void showBalanceDeductDialog() {
        // Opens only when the box is checked, because the dialog edits the amount of an active
        // deduction.
        if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
            if (balanceDeductDialog == null) {
                balanceDeductDialog = new BalanceDeductDialog(this, decimalDigits);
                balanceDeductDialog.setOnAmountConfirmListener(this::onBalanceDeductChanged);
            }
            double usable = getCustomerBalanceUsable();
            // The dialog's maximum is the usable balance, and its start value is the current
            // deduction capped to that maximum.
            balanceDeductDialog.setRange(usable, Math.min(getDeductBalance(), usable));
            balanceDeductDialog.showDialog();
        }
    }

    private void onBalanceDeductChanged(double balance) {
        // After a new deduction the received amount is refilled with force, so received plus
        // balance again covers the unpaid amount.
        deductBalance = balance;
        refreshCustomerBalanceDisplay();
        fillReceivedAmount(true, true);
    }

    public void onOrderSettingLoaded(OrderSettingBean orderSetting) {
        this.orderSetting = orderSetting;
        // Only the handler row's visibility depends on this setting here; the other order settings
        // are read later.
        if (!orderSetting.showHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
    }

    public void onCustomerLoaded(Customer customer) {
        // Runs only when a handler dialog exists, which needs more than one staff member. The
        // customer's handler is matched by staff id.
        if (customer != null && handlerDialog != null) {
            // Select the customer's own handler.
            for (Staff staff : handlerDialog.getItems()) {
                if (staff.staffId == customer.customerEntity.handlerStaffId) {
                    handlerStaff = staff;
                    binding.sjHandler.setSettingText(staff.staffName);
                    break;
                }
            }
        }
    }

    public void onStaffsLoaded(List<Staff> staffList) {
        // With a single staff member no dialog is created, so the handler rows cannot be changed.
        boolean canChooseHandler = staffList.size() > 1;
        if (canChooseHandler) {
            handlerDialog = new BottomListDialog<>(hostActivity, staffList,
                    getString(R.string.choose_handler_person), true, true, R.style.BottomDialog);
            handlerDialog.setOnItemSelectListener(this::onHandlerSelected);
        }
        boolean draft = cart != null && cart.isDraft();
        // Only drafts resolve handlers. The document, shipper and driver staff come from the
        // values saved by checkAndSubmit and are checked against the new list; the receiving
        // handler is not resolved here.
        if (draft) {
            handlerStaff = resolveHandler(handlerStaff, staffList, binding.sjHandler, true);
            documentStaff = resolveHandler(DataManager.getInstance().loadObject("local.handler.document", Staff.class,
                    false), staffList, binding.sjHandlerDocument, false);
            shipperStaff = resolveHandler(DataManager.getInstance().loadObject("local.handler.shipper", Staff.class,
                    false), staffList, binding.sjHandlerShipper, false);
            driverStaff = resolveHandler(DataManager.getInstance().loadObject("local.handler.driver", Staff.class,
                    false), staffList, binding.sjHandlerDriver, false);

            // For a new, non-visitor order with order permission 1 and corporation flag 0x400 set,
            // the customer is loaded so onCustomerLoaded can switch to the customer's own handler.
            if (!cart.isVisitor() && cart.orderId == 0 && AuthorityUtils.isOrderAllowed(1L)
                    && (CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x400L) != 0) {
                // Load the customer to switch to its handler.
                presenter.loadCustomer(cart.customerId);
            }
        }
    }

    /**
     * Keeps the staff if it is in the list, otherwise uses the current staff or the first one.
     */
    private Staff resolveHandler(Staff staff, List<Staff> staffList, SettingJumpItem item, boolean showError) {
        // A staff member who is not in the list becomes null and then the list's first entry, not
        // the current staff. When no staff is given, the current staff is used without checking
        // the list, and the first entry only when that is null too. Example: a saved driver with
        // id 7 and a list [3, 5] gives staff 3.
        boolean selectable = staffList.size() > 1;
        if (staff != null) {
            boolean found = false;
            for (Staff s : staffList) {
                if (s.staffId == staff.staffId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                staff = null;
            }
        } else {
            staff = DIProvider.getStaffManager().getCurrentStaff();
        }
        if (staff == null && !staffList.isEmpty()) {
            staff = staffList.get(0);
        }
        if (staff != null) {
            item.setSettingText(staff.staffName);
        } else {
            item.setSettingText("");
            // The can_not_order1 toast is shown only for the main handler, the only caller that
            // passes true.
            if (showError) {
                showToastRes(R.string.can_not_order1);
            }
        }
        // The handler row's arrow also needs order permission 1; the other rows show it whenever
        // the list has more than one entry.
        boolean showIcon = item.getId() == R.id.sj_handler && !AuthorityUtils.isOrderAllowed(1L) ? false : selectable;
        item.setRightIconVisibility(showIcon ? View.VISIBLE : View.GONE);
        return staff;
    }

    private void showHandlerDialog(int type) {
        // Nothing opens until onStaffsLoaded has built a dialog. Titles for roles 2 to 4 come from
        // the staff entity's configured names.
        if (handlerDialog != null) {
            handlerType = type;
            Staff staff = null;
            StaffGenericEntity entity = presenter.getStaffEntity();
            String title;
            switch (handlerType) {
                case 0:
                    staff = handlerStaff;
                    title = getString(R.string.handler_person);
                    break;
                case 1:
                    staff = receiveStaff;
                    title = getString(R.string.receive_handler);
                    break;
                case 2:
                    staff = documentStaff;
                    title = entity.creatorTitle;
                    break;
                case 3:
                    staff = shipperStaff;
                    title = entity.shipperTitle;
                    break;
                case 4:
                    staff = driverStaff;
                    title = entity.driverTitle;
                    break;
                default:
                    title = "";
                    break;
            }
            handlerDialog.setTitleText(getString(R.string.select) + title);
            // The current choice is preselected by title, so the dialog opens on the person
            // already shown.
            if (staff != null) {
                handlerDialog.selectByTitle(staff.getTitle());
            }
            handlerDialog.show();
        }
    }

    private void onHandlerSelected(int position, Staff staff) {
        // Writes the choice into the role that showHandlerDialog recorded; the dialog itself does
        // not know which role it is serving.
        switch (handlerType) {
            case 0:
                handlerStaff = staff;
                binding.sjHandler.setSettingText(staff.staffName);
                break;
            case 1:
                receiveStaff = staff;
                binding.sjHandlerReceive.setSettingText(staff.staffName);
                break;
            case 2:
                documentStaff = staff;
                binding.sjHandlerDocument.setSettingText(staff.staffName);
                break;
            case 3:
                shipperStaff = staff;
                binding.sjHandlerShipper.setSettingText(staff.staffName);
                break;
            case 4:
                driverStaff = staff;
                binding.sjHandlerDriver.setSettingText(staff.staffName);
                break;
            default:
                break;
        }
    }

    public void onStoresLoaded(List<Store> storeList) {
        // The arrow and the dialog appear only when there is a choice; with one store the row just
        // shows that store.
        binding.sjStore.setRightIconVisibility(storeList.size() > 1 ? View.VISIBLE : View.GONE);
        if (storeList.size() > 1) {
            storeDialog = new BottomListDialog<>(this, storeList, getString(R.string.choose_store),
                    R.style.BottomDialog);
            storeDialog.setOnItemSelectListener(this::onStoreSelected);
        }
        // Restores the store saved by onStoreSelected. The saved id is parsed with Long.parseLong,
        // so it must be a valid number.
        String s = DataManager.getInstance().loadUserValue("local.checkout.store", false);
        if (!TextUtils.isEmpty(s)) {
            long storeId = Long.parseLong(s);
            for (Store st : storeList) {
                if (st.storeId.longValue() == storeId) {
                    store = st;
                    break;
                }
            }
        }

        // Without a saved match, the first store is used; an empty list leaves store null, and
        // applyStoreSelection then does nothing.
        if (store == null && !storeList.isEmpty()) {
            store = storeList.get(0);
        }
        // Check whether the current payment method is available for this store.
        if (payType != null) {
            // The entries PayTypeUtils returns are checked for one marked selected. When none is,
            // the first allowed pay type replaces the current one, so a method the store does not
            // accept is never kept.
            List<PayType> payList = PayTypeUtils.INSTANCE.filterPayTypesByStore(payTypeOptions, store, payType);
            if (payList != null) {
                boolean containType = false;
                for (PayType type : payList) {
                    if (type.getSelected()) {
                        containType = true;
                        break;
                    }
                }
                if (!containType) {
                    payType = payList.get(0);
                    applyPayType(payType);
                }
            }
        }
        applyStoreSelection();
    }

    public void onPayTypesLoaded(List<PayType> payTypeList) {
        // The raw list is kept for fallbacks, while payTypeOptions gets a rebuilt copy that the
        // dialog works from.
        this.payTypeList = payTypeList;
        payTypeOptions.clear();
        payTypeOptions.addAll(payTypeList);
        boolean visible = isPayAreaVisible();
        // The le pay option is added only when the payment area is visible and either scan pay is
        // switched on in the corporation settings or the device is a POS.
        boolean addLePay = ((corporationManager.getCorpSettingRead().getAppScanPay() != 0
                && corporationManager.getCorpSettingRead().isOpenScanPay())
                || DeviceUtils.FeatureFlags.isPosDevice()) && visible;
        if (addLePay) {
            payTypeOptions.add(0, lePayProvider.get());
        }
        boolean found = false;
        // The restored pay type is kept only if an option with the same id exists; it is compared
        // by id because the stored object is a separate instance.
        if (payType != null) {
            for (PayType type : payTypeOptions) {
                if (type.payTypeId == payType.payTypeId) {
                    found = true;
                    break;
                }
            }
        }
        // Otherwise the fallback is the first option when le pay was added, which is le pay
        // itself, or else the first raw pay type. With no pay types at all, payType stays as it
        // was.
        if (!found) {
            if (addLePay) {
                payType = payTypeOptions.get(0);
            } else if (!this.payTypeList.isEmpty()) {
                payType = this.payTypeList.get(0);
            }
        }
        if (payType != null) {
            applyPayType(payType);
        }
    }

    public void onOrderSubmitted(Order order, long orderId, boolean draft, boolean print, String payPrintNum,
                                 Integer printNumber) {
        // Kept so that cloud printing of this order uses the print count returned with it.
        this.printNumber = printNumber;
        // An express record is added only for a non-draft order (bit 1 of orderStatus clear) when
        // logistics were entered.
        if ((order.orderStatus & 1) == 0 && expressInfo != null) {
            presenter.addExpressOrder(order.orderId, expressInfo);
        }

        // The print flag is passed as the third argument of showStockLackDialog, and that argument
        // chooses between printAndPayOrder and printOrder there.
        if (draft) {
            showStockLackDialog(order, orderId, print);
        } else {
            if (!kpPay) {
                showToastRes(R.string.save_succeed);
            } else {
                // No refund message when nothing was received.
                double d = NumberParser.parseDouble(binding.etReceived.getText().toString());
                if (d == 0) {
                    showToastRes(R.string.save_succeed);
                } else {
                    payPrintNum = TextUtils.isEmpty(payPrintNum) ? getString(R.string.order_refund_success)
                            : payPrintNum;
                    showToastMessage(payPrintNum);
                }
            }
            // Printing together with payment needs the print flag, a non-draft order and a device
            // that is not a POS; every other case only prints.
            if (print && (order.orderStatus & 1) == 0
                    && !DeviceUtils.FeatureFlags.isPosDevice()) {
                printAndPayOrder(order);
            } else {
                printOrder(order);
            }
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    public void onStockAdded(Order order, boolean pay) {
        // Called after stock was added. The pay flag decides whether payment follows printing, and
        // the screen closes either way.
        hideKeyboard(); // BaseBizActivity: hideKeyboard dismisses the loading dialog
        setResult(RESULT_OK);
        if (pay) {
            printAndPayOrder(order);
        } else {
            printOrder(order);
        }
        onBackPressed();
    }

    /**
     * Asks whether the order should be created although the stock is short.
     */
    private void showStockLackDialog(Order order, long orderId, boolean draft) {
        // The left button skips adding stock and goes straight to printing and closing. The right
        // button asks the presenter to add stock and passes the flag on.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(
                        R.string.stock_lack_remind_hint)).setLeftText(getString(R.string.no_need_to))
                .setRightText(getString(R.string.sure_create)).build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override public void onLeftClick(View v) {
                setResult(RESULT_OK);
                if (draft) {
                    printAndPayOrder(order);
                } else {
                    printOrder(order);
                }
                onBackPressed();
            }

            @Override public void onRightClick(View v) {
                showErrorCode(R.string.is_creating);
                presenter.addStock(order, orderId, draft);
            }
        });
        dialog.show();
    }

    /**
     * The four print paths are independent; each one checks its own saved entry, so any mix of
     * them can run for one order.
     */
    private void printOrder(Order order) {
        if (shouldPrintLocally()) {
            PrintEntryActivity.startOrderPrintByOrder(this, order, true, false);
        }

        if (getPrintTypeInfo("local.order.checkout.cloud.print").isSelect) {
            // Cloud printing receives the printNumber stored by onOrderSubmitted.
            PrintEntryActivity.startOrderPrintCloud(this, order.orderId, true, 0, 0, printNumber, false);
        }

        if (getPrintTypeInfo("local.order.checkout.remote.print").isSelect) {
            sessionManager2.getCashManager().pushRemoteOrderPrint(order.orderId, 0, null);
        }

        // Delivery printing passes the count confirmed in the count dialog.
        if (getPrintTypeInfo("local.order.checkout.deliver.print").isSelect) {
            DeliveryPrintEntryActivity.start(this, order.orderId,
                    getPrintTypeInfo("local.order.checkout.deliver.print").deliverNum, false);
        }
    }

    private boolean shouldPrintLocally() {
        // Local printing is dropped when cloud printing is also selected and the cash manager has
        // no default or active printer.
        boolean isPrint = getPrintTypeInfo("local.order.checkout.print").isSelect;
        if (isPrint) {
            if (getPrintTypeInfo("local.order.checkout.cloud.print").isSelect
                    && sessionManager2.getCashManager().loadDefaultPrinter() == null
                    && sessionManager2.getCashManager().getActivePrinter() == null) {
                isPrint = false;
            }
        }
        return isPrint;
    }

    private void printAndPayOrder(Order order) {

        boolean isPrint = shouldPrintLocally();

        boolean isCloudPrint = getPrintTypeInfo("local.order.checkout.cloud.print").isSelect;
        boolean isRemotePrint = getPrintTypeInfo("local.order.checkout.remote.print").isSelect;

        boolean isDeliverPrint = getPrintTypeInfo("local.order.checkout.deliver.print").isSelect;

        // The flags go out as a sticky EventBus event, so a subscriber that registers later, such
        // as the payment page, still receives them. Nothing is posted when no print path is
        // selected.
        if (isPrint || isCloudPrint || isRemotePrint || isDeliverPrint) {
            PrintOrderData data = new PrintOrderData();
            data.order = order;
            data.isStartLocalPrint = isPrint;
            data.isStartCloudPrint = isCloudPrint;
            data.isStartRemotePrint = isRemotePrint;
            data.isStartDeliverPrint = isDeliverPrint;
            if (isDeliverPrint) {
                data.deliverNum = getPrintTypeInfo("local.order.checkout.deliver.print").deliverNum;
            }
            EventBus.getDefault().postSticky(new PrintOrderData.PrintOrderDataEvent(data));
        }

        OrderPayStatusResp resp = new OrderPayStatusResp();
        resp.orderId = order.orderId;
        // A scanned auth code goes straight to the pay status page.
        if (this.authCode != null) {
            resp.authCode = this.authCode;
            PayStatusActivity.start(this, resp, 1);
            return;
        }
        // App scan pay mode 1 opens the scanner and mode 2 opens the QR code page; any other value
        // starts no payment screen.
        int scanPay = corporationManager.getCorpSettingRead().getAppScanPay();
        if (scanPay == 1) {
            QrCodeManager.startPayScan(this, resp, 1);
        } else if (scanPay == 2) {
            QRCodePayActivity.start(this, resp, 1);
        }
    }

    /**
     * Switches back to the first pay type when the received amount does not fit a scan payment.
     */
    private void checkReceivedForLePay() {
        // Reads payType without a null check, so a pay type must be set before received text
        // changes. Example without balance: receivable 100 with nothing received before gives
        // unPaid 100; a received amount of 80 differs from 100, so the first raw pay type is
        // applied.
        if (payType.payTypeId == 992L) {
            double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
            double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
            // Current unpaid amount.
            double unPaid = DoubleUtil.subtractScaled(decimalDigits, receivable, cart.received);
            // A received amount that is zero, negative or above the receivable can never be a
            // valid scan payment.
            if (received <= 0 || received > receivable) {
                applyPayType(payTypeList.get(0));
            }
            // With balance: received 80 plus deduction 20 is 100, which is not below the unpaid
            // 100, so the pay type stays.
            if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
                // The balance deduction covers part of the unpaid amount.
                if (DoubleUtil.addScaled(decimalDigits, received, getDeductBalance()) < unPaid) {
                    applyPayType(payTypeList.get(0));
                }
            } else {
                if (unPaid != received) {
                    applyPayType(payTypeList.get(0));
                }
            }
        }
    }

    /**
     * Update discount amounts and percentages.
     */
    private void updateDiscount() {
        // With no cart bound there is nothing to compare. The bargain amount is left out of both
        // sides, so bargain items never count as discounted.
        if (cart == null) {
            return;
        }
        double cartAmount = getCartAmount() - getBargainAmount();
        double receivable = getTotalAfterOffset() - getBargainAmount();
        // With cart 100, bargain 20 and total after offset 92, the base is 80 and the charged part
        // is 72, so discountAmount is 8 and the rate comes from calculateRate(72, 80).
        discountRate = DoubleUtil.calculateRate(receivable, cartAmount, decimalDigits);
        discountAmount = DoubleUtil.subtract2(cartAmount, receivable);
        String discount = String.format("%s: %s(%s%s)", getString(R.string.preferential),
                NumberFormatUtils.format(discountAmount, decimalDigits),
                NumberFormatUtils.format(discountRate, 2), "%");
        binding.tvDiscount.setText(discount);
    }

    private void onDiscountChanged(double amount, double discount) {
        // discountAmount must be written before getPointsBaseAmount is called below, because the
        // points base depends on it.
        this.discountAmount = discount;
        // The dialog returns a goods amount without bargain items, so freight (when visible) and
        // the bargain amount are added back.
        double receivable = DoubleUtil.add2(binding.llFreight.getVisibility() == View.VISIBLE
                ? DoubleUtil.add2(amount, getFreight()) : amount, getBargainAmount());
        if (cart.offsetAmount != 0) {
            double baseAmount = getPointsBaseAmount();
            // The points deduction cannot exceed the discounted amount.
            if (baseAmount < cart.offsetAmount) {
                // When the new discount leaves less than the current points offset, the points
                // shrink to fit. With base 50, ratio 0.1 and offset 60, the points become floor(50
                // / 0.1) = 500 and the offset becomes 50.
                double points = Math.floor(DoubleUtil.divide2(baseAmount, customerPoint.getOffsetRatio()));
                binding.etPoints.setText(points != 0 ? NumberFormatUtils.format(points, 0) : "");
                cart.usePoints = (long) points;
                cart.offsetAmount = DoubleUtil.multiplyScaled(decimalDigits, cart.usePoints, customerPoint.getOffsetRatio());
            }
            // With dialog amount 50, freight 5, bargain 20 and an offset of 50, the receivable
            // becomes 50 + 5 + 20 − 50 = 25.
            receivable = DoubleUtil.subtract2(receivable, cart.offsetAmount);
        }
        binding.etReceivable.setText(NumberFormatUtils.format(receivable, decimalDigits));
        TextInputHelper.moveCursorToEnd(binding.etReceivable);
    }

    private void updateReceivedVisibility() {
        // Fast version hides received, pay type and balance even when the user has receive
        // authority.
        boolean can = isPayAreaVisible();
        if (!fastVersion && can) {
            binding.llReceived.setVisibility(View.VISIBLE);
            binding.llPayType.setVisibility(View.VISIBLE);
            binding.llCustomerBalance.setVisibility(View.VISIBLE);
        } else {
            binding.llReceived.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
            binding.llCustomerBalance.setVisibility(View.GONE);
        }

    }

    public void onCustomerPointsLoaded(CustomerPoint customerPoint) {
        this.customerPoint = customerPoint;
        // Two modes. An existing order with a recorded points change shows that deduction
        // read-only; any other case shows an editable field when the customer has points left.
        if (customerPoint != null && !fastVersion) {
            if (!cart.isDraft() && customerPoint.getPointsChange() != 0) {
                // A negative recorded change shows nothing; only a positive change is displayed
                // and applied.
                if (customerPoint.getPointsChange() <= 0) {
                    return;
                }
                binding.rlPoints.setVisibility(View.VISIBLE);
                // INVISIBLE instead of GONE keeps the space of the input row while the read-only
                // labels are shown.
                binding.llPoints.setVisibility(View.INVISIBLE);
                binding.tvTotalPoints.setVisibility(View.GONE);
                binding.tvDeductibleMoney.setVisibility(View.VISIBLE);
                binding.tvDeductiblePoints.setVisibility(View.VISIBLE);

                binding.tvDeductiblePoints.setText(String.valueOf(customerPoint.getPointsChange()));
                String format = NumberFormatUtils.formatMoney(customerPoint.getAmount(), decimalDigits);
                String number = "(" + getString(R.string.deduction1) + " " + format + ")";
                binding.tvDeductibleMoney.setText(TextInputHelper.highlight(number, format));
                // Applies the recorded points once, so the receivable shown already includes them.
                applyPointsDeduction(customerPoint.getPointsChange(), customerPoint.getAmount());
            } else {
                // A customer with no points gets no points row, and the field watcher is not
                // installed.
                if (this.customerPoint.getTotalPoints() <= 0) {
                    // There are no points available.
                    return;
                }
                binding.rlPoints.setVisibility(View.VISIBLE);
                binding.llPoints.setVisibility(View.VISIBLE);
                binding.tvTotalPoints.setVisibility(View.VISIBLE);
                binding.tvDeductibleMoney.setVisibility(View.GONE);
                binding.tvDeductiblePoints.setVisibility(View.GONE);
                updatePointsDisplay();
                // The field's own textWatcher goes first; the clamping watcher below runs after
                // it.
                binding.etPoints.addTextChangedListener(binding.etPoints.textWatcher);
                // Keep the entered points within the deductible range.
                binding.etPoints.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Three outcomes: above the points base it clamps to what fits, above the
                        // customer's total it clamps to the total, otherwise it applies the
                        // deduction.
                        long points = NumberParser.parseLong(s.toString());
                        double amount = DoubleUtil.multiplyScaled(decimalDigits, points, customerPoint.getOffsetRatio());
                        double availableDeduct = getPointsBaseAmount();
                        // With ratio 0.1, base 25 and 400 points typed, the value 40 is above 25,
                        // so the text becomes floor(25 / 0.1) = 250. Setting the text runs this
                        // watcher again, and 250 then passes and is applied.
                        if (availableDeduct < amount) {
                            double maxPoints = Math.floor(DoubleUtil.divide2(availableDeduct, customerPoint.getOffsetRatio()));
                            double maxDeduction = DoubleUtil.multiplyScaled(decimalDigits, maxPoints,
                                    CheckOutActivity.this.customerPoint.getOffsetRatio());
                            showToastMessage(String.format(getString(R.string.point_max_deduction_money),
                                    NumberFormatUtils.formatMoney(maxDeduction, decimalDigits)));
                            binding.etPoints.setText(maxPoints != 0 ? NumberFormatUtils.format(maxPoints, 0) : "");
                            TextInputHelper.moveCursorToEnd(binding.etPoints);
                        } else if (points != 0 && points > customerPoint.getTotalPoints()) {
                            // Points cannot exceed the customer's total points.
                            showToastMessage(
                                    String.format(getString(R.string.point_max_deduction), customerPoint.getTotalPoints()));
                            // With a total of 0, the field is cleared instead of set to 0.
                            binding.etPoints.setText(
                                    customerPoint.getTotalPoints() > 0 ? NumberFormatUtils.format(customerPoint.getTotalPoints(),
                                            0) : "");
                            TextInputHelper.moveCursorToEnd(binding.etPoints);
                        } else {
                            applyPointsDeduction(points, amount);
                        }
                    }
                });
                // For drafts with an earlier points change, the field is prefilled, which runs the
                // watcher and applies the points.
                if (customerPoint.getPointsChange() > 0) {
                    binding.etPoints.setText(NumberFormatUtils.format(customerPoint.getPointsChange(), 0));
                }
            }
        }
    }

    /**
     * Shows the total points and how many of them can be deducted from this order.
     */
    private void updatePointsDisplay() {
        if (customerPoint == null) {
            return;
        }
        // Shows how many points can still be used for this order. With 1000 points, ratio 0.1 and
        // base 25, the points value of 100 is capped to 25, giving 250 points worth 25.
        double baseAmount = getPointsBaseAmount();
        double usePointsAmount = DoubleUtil.multiplyScaled(decimalDigits, customerPoint.getTotalPoints(),
                customerPoint.getOffsetRatio());
        if (baseAmount < usePointsAmount) {
            usePointsAmount = baseAmount;
        }
        // A negative amount counts as 0 before dividing, so the usable points are never negative.
        double usePoints = Math.floor(DoubleUtil.divide2(usePointsAmount < 0 ? 0 : usePointsAmount,
                customerPoint.getOffsetRatio()));
        double money = DoubleUtil.multiplyScaled(decimalDigits, usePoints, customerPoint.getOffsetRatio());
        binding.tvTotalPoints.setText(String.format(getString(R.string.point_format),
                customerPoint.getTotalPoints(), (long) usePoints, LanguageUtils.getCurrencySymbol(),
                NumberFormatUtils.format(money, decimalDigits)));

        // Clear the points field when nothing can be deducted.
        if (baseAmount == 0 && !TextUtils.isEmpty(binding.etPoints.getText().toString())) {
            binding.etPoints.setText("");
        }
    }

    /**
     * Fills the points field once with the largest deductible points.
     */
    private void autoFillPoints() {
        // Once set, the flag blocks later auto fills even after the user clears the field.
        if (pointsAutoFilled) {
            return;
        }
        // There are available points, the deduction field is empty, and the order amount is not 0.
        if (customerPoint.getTotalPoints() > 0
                && TextUtils.isEmpty(binding.etPoints.getText().toString().trim())
                && cart.amount != 0) {
            // The flag is set before the text is written, so the watcher that the write triggers
            // cannot start another auto fill.
            pointsAutoFilled = true;
            // Money value of all points.
            double deductiblePoints =
                    DoubleUtil.multiplyScaled(decimalDigits, customerPoint.getTotalPoints(), customerPoint.getOffsetRatio());
            // With 1000 points at ratio 0.1 (worth 100) and a base of 72, the base is not above
            // 100, so floor(72 / 0.1) = 720 points are filled. A base above 100 fills all 1000
            // points.
            double points = getPointsBaseAmount();
            if (points > deductiblePoints) {
                // The order amount exceeds the total points value.
                binding.etPoints.setText(NumberFormatUtils.format(customerPoint.getTotalPoints(), 0));
            } else if (points > 0) {
                points = Math.floor(DoubleUtil.divide2(points, customerPoint.getOffsetRatio()));
                binding.etPoints.setText(NumberFormatUtils.format(points, 0));
            }
        }
    }

    /**
     * @return Amount that points can be deducted from: cart amount minus bargain amount and discount.
     */
    private double getPointsBaseAmount() {
        // A negative goods amount gives no points base. Otherwise, with cart 100, bargain 20 and
        // discount 8, the base is 100 − 20 − 8 = 72, and any negative result becomes 0.
        double cartAmount = getCartAmount();
        if (cartAmount < 0) {
            return 0;
        }
        cartAmount = DoubleUtil.subtract2(getCartAmount() - getBargainAmount(), discountAmount);
        return cartAmount > 0 ? cartAmount : 0;
    }

    private double getBargainAmount() {
        // Carts without extension data count as having no bargain items.
        if (cart.orderExtendEntity == null) {
            return 0;
        }
        return cart.orderExtendEntity.bargainPriceProductAmount;
    }

    private double getFreight() {
        // Reads the freight field as it is, whether or not the freight row is visible.
        return NumberParser.parseDouble(binding.etFreight.getText().toString().trim());
    }

    /**
     * Warehouses grouped by delivery mode.
     */
    public void onWarehousesLoaded(List<Warehouse> warehouseList) {
        // Without common permission 512, a placeholder warehouse with id 0 and the
        // undesignated_warehouse name is applied. No selection dialog is built, so the row cannot
        // be changed.
        binding.sjWarehouse.setRightIconVisibility(warehouseList.size() > 1 ? View.VISIBLE : View.GONE);
        if (!AuthorityUtils.hasCommonPermission(512L)) {
            Warehouse defaultWarehouse = new Warehouse();
            defaultWarehouse.warehouseId = 0;
            defaultWarehouse.deliveryMode = 0;
            defaultWarehouse.warehouseType = 0;
            defaultWarehouse.warehouseName = KpApp.getInstance().getString(R.string.undesignated_warehouse);
            warehouse = defaultWarehouse;
            applyWarehouse(defaultWarehouse);
            return;
        }
        int mode;

        Warehouse cartWarehouse;
        // The mode is chosen in this order: the delivery mode of the warehouse bound to a source-2
        // draft, then the cart's delivery mode when it is bound to a warehouse, then the mode
        // saved last time, then 1.
        if (warehouse == null) {
            cartWarehouse = findWarehouseByDeliveryMode(warehouseList);
        } else {
            cartWarehouse = null;
        }
        if (cartWarehouse != null) {
            mode = cartWarehouse.deliveryMode;
        } else if (warehouse == null && hasWarehouseBound()) {
            mode = getDeliveryMode();
        } else {
            // Delivery mode selected last time.
            String modeStr = DataManager.getInstance().loadUserValue("local.checkout.warehouse.delivery.mode", false);
            if (!TextUtils.isEmpty(modeStr)) {
                mode = NumberParser.parseInt(modeStr);
            } else {
                mode = 1;
            }
        }

        // The dialog starts on the chosen mode's tab. Switching tabs deselects the current
        // warehouse and takes the first real one of the new mode.
        warehouseSelectDialog = new WarehouseSelectDialog<>(this, warehouseList, mode);
        warehouseSelectDialog.setSelectListener(new WarehouseSelectDialog.WarehouseSelectListener<Warehouse>() {
            @Override public void onTabChanged(List<Warehouse> list, int currentMode) {
                if (warehouse != null) {
                    warehouse.setSelected(false);
                }
                selectWarehouseByMode(list, currentMode);
            }

            @Override public void onItemPicked(int position, Warehouse selected) {
                applyWarehouse(selected);
            }
        });
        // A source-2 draft's own warehouse is the only one marked selected and wins over any saved
        // choice.
        if (cartWarehouse != null) {
            for (Warehouse wh : warehouseList) {
                wh.setSelected(wh == cartWarehouse);
            }
            applyWarehouse(cartWarehouse);
            return;
        }

        // When nothing is chosen yet, the saved id, type and delivery mode must all match a list
        // entry before it is applied.
        if (warehouse == null) {
            // Warehouse selected last time.
            String id = DataManager.getInstance().loadUserValue("local.checkout.warehouse", false);
            String type = DataManager.getInstance().loadUserValue("local.checkout.warehouse.type", false);
            if (!TextUtils.isEmpty(id)) {
                long warehouseId = NumberParser.parseLong(id);
                int warehouseType = NumberParser.parseInt(type);
                for (Warehouse w : warehouseList) {
                    if (w.warehouseId == warehouseId && w.warehouseType == warehouseType
                            && w.deliveryMode == mode) {
                        applyWarehouse(w);
                        break;
                    }
                }
            }
        } else {
            // When an earlier choice matches an entry, that entry is applied and the field is then
            // cleared, so the final pick comes from selectWarehouseByMode for the current mode.
            // When none matches, the earlier warehouse is applied again below.
            boolean needClear = false;
            for (Warehouse w : warehouseList) {
                if (w.warehouseId == warehouse.warehouseId && w.deliveryMode == warehouse.deliveryMode
                        && w.warehouseType == warehouse.warehouseType) {
                    applyWarehouse(w);
                    needClear = true;
                } else {
                    w.setSelected(false);
                }
            }
            if (needClear) {
                warehouse = null;
            }
        }
        // Still no warehouse means the first real warehouse of the mode is used; an empty mode
        // leaves the choice empty.
        if (warehouse == null) {
            selectWarehouseByMode(warehouseList, mode);
        } else {
            applyWarehouse(warehouse);
        }
    }

    private void applyWarehouse(Warehouse warehouse) {
        // A null warehouse clears the row text and saves nothing, but the work order flags below
        // are still recomputed.
        this.warehouse = warehouse;
        String text = "";
        if (warehouse != null) {
            warehouse.setSelected(true);
            String warehouseName = this.warehouse.warehouseName;

            // Product flag 0x80 puts the delivery type name before the warehouse name, because the
            // same warehouse may appear once per mode.
            if ((sessionManager2.getSaleManager().getProductSetting2().productFlag & 0x80L) != 0) {
                warehouseName = presenter.getDeliveryTypeName(this.warehouse.deliveryMode) + "-" + warehouseName;
            }
            text = warehouseName;

            // Id, delivery mode and type are saved together because the load callbacks only
            // restore a warehouse when all of them match.
            DataManager.getInstance()
                    .saveString("local.checkout.warehouse", String.valueOf(this.warehouse.warehouseId), false);
            DataManager.getInstance()
                    .saveString("local.checkout.warehouse.delivery.mode",
                            String.valueOf(this.warehouse.deliveryMode),
                            false);
            DataManager.getInstance()
                    .saveString("local.checkout.warehouse.type", String.valueOf(this.warehouse.warehouseType),
                            false);
            // Other parts of the app are told through TaskDispatcher that the checkout warehouse
            // changed.
            TaskDispatcher.getInstance().post(new CorporationManager.WarehouseChangedEvent());
        }
        binding.sjWarehouse.setSettingText(text);

        // Work order fields apply to work order warehouses, including backup ones, and to work orders.
        boolean workOrderWarehouse = this.warehouse != null &&
                (this.warehouse.isWorkOrderWarehouse() || this.warehouse.isWorkOrderBackupWarehouse());
        // Order tag 0x200000 also enables the work order fields, even for a warehouse that is not
        // a work order one.
        if (!workOrderWarehouse && cart != null && (cart.orderTag & 0x200000L) != 0) {
            workOrderWarehouse = true;
        }
        workOrderEnabled = workOrderWarehouse;
        binding.llWorkOrderInfo.setVisibility(workOrderWarehouse ? View.VISIBLE : View.GONE);
        // The sample order row also needs the corporation setting; workOrderEnabled alone only
        // controls whether its box can be checked.
        binding.llSampleOrder.setVisibility(workOrderWarehouse && corporationManager.isSampleOrderEnabled() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Selects the first real warehouse of the delivery mode.
     *
     * @param warehouseList Warehouse list.
     * @param mode          Delivery mode.
     */
    private void selectWarehouseByMode(List<Warehouse> warehouseList, int mode) {
        // Warehouses with id 0 are skipped, so a placeholder is never picked automatically. When
        // no warehouse of the mode is found, the current one stays.
        if (warehouseList == null) {
            return;
        }
        for (Warehouse w : warehouseList) {
            if (w.warehouseId != 0 && w.deliveryMode == mode) {
                applyWarehouse(w);
                break;
            }
        }
    }

    /**
     * Warehouse selection callback.
     */
    private void selectWarehouseCallback(int position, Warehouse warehouse) {
        // Listener for warehouseDialog; the chosen warehouse is applied exactly like one picked
        // through the mode tabs.
        applyWarehouse(warehouse);
    }

    /**
     * Return whether the current cart is bound to a warehouse.
     */
    private boolean hasWarehouseBound() {
        // Only source-2 drafts with a non-zero warehouse id count as bound.
        return isSourceTwoDraft() && cart.warehouseId != 0;
    }

    /**
     * Return whether the current cart is a draft with order source 2.
     */
    private boolean isSourceTwoDraft() {
        // Source-2 drafts keep the warehouse, delivery mode and lock type they came with; several
        // warehouse methods give them priority because of this.
        return cart != null && cart.isDraft() && cart.orderSource == 2;
    }

    /**
     * Finds the cart's warehouse, preferring the one with the cart's delivery mode.
     *
     * @param warehouseList Warehouse list.
     * @return Matching warehouse or null.
     */
    private Warehouse findWarehouseByDeliveryMode(List<Warehouse> warehouseList) {
        // A list entry matches on the cart's warehouse id. An id of 0 also needs the cart's lock
        // stock type, because several entries can share id 0. The entry with the cart's delivery
        // mode wins; otherwise the first match is returned.
        Warehouse w = null;
        if (isSourceTwoDraft() && warehouseList != null) {
            int deliveryMode = getDeliveryMode();
            for (Warehouse wh : warehouseList) {
                if (wh.warehouseId == cart.warehouseId
                        && (wh.warehouseId != 0 || wh.warehouseType == cart.lockStockType)) {
                    if (wh.deliveryMode == deliveryMode) {
                        w = wh;
                        break;
                    } else if (w == null) {
                        w = wh;
                    }
                }
            }
        }
        return w;
    }

    private int getDeliveryMode() {
        // Falls back to 1, the same default mode used when no mode was saved.
        return cart != null ? cart.deliveryMode : 1;
    }

    /**
     * Finds the warehouse the cart is bound to.
     */
    private Warehouse findCartWarehouse(List<Warehouse> warehouseList) {
        // Unlike findWarehouseByDeliveryMode, only the id is compared, and an id of 0 never
        // matches.
        Warehouse w = null;
        if (isSourceTwoDraft()) {
            if (cart.warehouseId != 0 && warehouseList != null) {
                for (Warehouse wh : warehouseList) {
                    if (wh.warehouseId == cart.warehouseId) {
                        w = wh;
                        break;
                    }
                }
            }
        }
        return w;
    }

    public void setWarehouseFromCloud(Warehouse warehouse) {
        // The field is set even when null, but the row is only updated for a real warehouse. Its
        // arrow is hidden, so this warehouse cannot be changed, and the work order fields are
        // shown.
        this.warehouse = warehouse;
        if (warehouse != null) {
            binding.sjWarehouse.setRightIconVisibility(View.GONE);
            binding.sjWarehouse.setSettingText(this.warehouse.warehouseName);
            binding.llWorkOrderInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Warehouse list without delivery modes.
     */
    public void onWarehouseOptionsLoaded(List<Warehouse> warehouseList) {
        // The arrow and the dialog appear only when there is more than one warehouse.
        binding.sjWarehouse.setRightIconVisibility(warehouseList.size() > 1 ? View.VISIBLE : View.GONE);
        if (warehouseList.size() > 1) {
            warehouseDialog = new BottomListDialog<>(this, warehouseList, getString(R.string.choose_warehouse),
                    R.style.BottomDialog);
            warehouseDialog.setOnItemSelectListener(this::selectWarehouseCallback);
        }

        Warehouse cartWarehouse;
        if (warehouse == null) {
            cartWarehouse = findCartWarehouse(warehouseList);
        } else {
            cartWarehouse = null;
        }
        // A source-2 draft's own warehouse wins, as in onWarehousesLoaded.
        if (cartWarehouse != null) {
            for (Warehouse wh : warehouseList) {
                wh.setSelected(wh == cartWarehouse);
            }
            applyWarehouse(cartWarehouse);
            return;
        }
        if (warehouse == null) {
            // Warehouse selected last time.
            String id = DataManager.getInstance().loadUserValue("local.checkout.warehouse", false);
            String type = DataManager.getInstance().loadUserValue("local.checkout.warehouse.type", false);
            // The saved id and type must both match; delivery mode is not part of this list.
            if (!TextUtils.isEmpty(id)) {
                long warehouseId = NumberParser.parseLong(id);
                int warehouseType = NumberParser.parseInt(type);
                for (Warehouse w : warehouseList) {
                    if (w.warehouseId == warehouseId && w.warehouseType == warehouseType) {
                        warehouse = w;
                        w.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            // A match is only marked selected, and the field is then cleared, so the final pick
            // comes from the steps below.
            boolean needClear = false;
            for (Warehouse w : warehouseList) {
                if (w.warehouseId == warehouse.warehouseId && w.warehouseType == warehouse.warehouseType) {
                    w.setSelected(true);
                    needClear = true;
                } else {
                    w.setSelected(false);
                }
            }
            if (needClear) {
                warehouse = null;
            }
        }
        // Source-2 carts let CorpSettingUtils pick the warehouse when the user lacks common
        // permission 512 or product flag 0x80 is off.
        if (cart.orderSource == 2
                && (!AuthorityUtils.hasCommonPermission(512L)
                || (sessionManager2.getSaleManager().getProductSetting2().productFlag & 0x80L) == 0)) {
            warehouse = CorpSettingUtils.selectCloudStoreWarehouse(warehouse, warehouseList);
        }
        // The first warehouse is the last fallback; an empty list leaves warehouse null, and
        // applyWarehouse then clears the row.
        if (warehouse == null && !warehouseList.isEmpty()) {
            warehouse = warehouseList.get(0);
            warehouse.setSelected(true);
        }
        applyWarehouse(warehouse);
    }

    private void setReceivedTextForced(String s) {
        // Does nothing without any receive authority, or when the user only has place receive
        // authority and the order is not a draft; these are the same rules fillReceivedAmount
        // applies.
        if ((!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive())
                || (AuthorityUtils.canPlaceReceive() && !cart.isDraft())) {
            return;
        }

        // A zero suggestion is shown as an empty field, so the user types a new amount instead of
        // editing "0".
        if (s.equals("0")) {
            s = "";
        }
        setReceivedText(s);
        // Focus and select-all point the user at the amount that failed validation.
        binding.etReceived.requestFocus();
        binding.etReceived.selectAll();
    }

    private void fillReceivedAmount(boolean force, boolean deductBalance) {
        String receivedStr = binding.etReceived.getText().toString();
        // force refills even when received has text; without it, only an empty field is filled.
        // The second parameter chooses between clamping to 0 (true) and keeping a typed amount
        // that is large enough (false).
        if (force || TextUtils.isEmpty(receivedStr)) {
            if (cart == null) {
                return;
            }
            if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive())
                    && !(AuthorityUtils.canPlaceReceive() && !cart.isDraft())) {
                // Suggests the unpaid amount: receivable minus what was received before. With
                // receivable 100 and cart.received 20, the suggestion is 80.
                double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
                double result = DoubleUtil.subtract2(receivable, cart.received);
                double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
                if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
                    // The balance deduction is subtracted first.
                    result = DoubleUtil.subtract2(result, getDeductBalance());
                    // With deduction 30 the suggestion becomes 50, and it is clamped to 0 when the
                    // balance covers everything. In the other mode, a typed 60 is kept (60 + 30 is
                    // above 80), while a typed 40 is replaced by 50.
                    if (result <= 0 && deductBalance) {
                        result = 0;
                    } else if (!deductBalance) {
                        boolean useBalance = DoubleUtil.add2(received, getDeductBalance()) > DoubleUtil.subtract2(receivable,
                                cart.received);
                        if (useBalance) {
                            result = received;
                        } else {
                            result = DoubleUtil.subtract2(DoubleUtil.subtract2(receivable, cart.received), getDeductBalance());
                        }
                    }
                }
                // A zero result always empties the field; only a non-zero result selects the text
                // and, when forced, moves the receivable cursor to the end.
                if (result == 0 && !force) {
                    setReceivedText("");
                } else {
                    setReceivedText(result != 0 ? NumberFormatUtils.format(
                            result, decimalDigits) : "");
                    if (receivable != 0) {
                        binding.etReceived.selectAll();
                    }
                    if (force) {
                        TextInputHelper.moveCursorToEnd(binding.etReceivable);
                    }
                }
            }
        }

    }

    /**
     * Bind order data.
     */
    public void bindCart(ShoppingCart sCart) {
        // A missing cart cannot be checked out, so the error toast is shown and the screen closes.
        if (sCart == null) {
            onLoadError();
            return;
        }
        // Only saved, non-visitor orders record their old amounts, which the credit check uses so
        // the order's own receivable is not counted twice.
        if (!sCart.isDraft() && !sCart.isVisitor()) {
            originalReceivable = sCart.receivable;
            originalReceived = sCart.received;
        }
        cart = sCart;
        // kpPay is read before any later step in this method that depends on it.
        kpPay = cart.isKpPay();
        // For saved orders, one without an order number offers deletion (with extend permission
        // 256); one with a number offers invalidation.
        if (cart.orderId != 0) {
            if (TextUtils.isEmpty(cart.orderNum)) {
                if (AuthorityUtils.hasOrderExtendPermission(256L)) {
                    binding.selectCustomerActionBar.showRightText(getString(R.string.del_order),
                            R.color.black);
                }
            } else {
                binding.selectCustomerActionBar.showRightText(getString(R.string.obsolete_order), R.color.black);
            }
        }
        String customerName = sCart.customerName;
        // Visitors without a name show default_customer, and a company name, when present, is
        // added through a format string.
        if (sCart.isVisitor() && TextUtils.isEmpty(customerName)) {
            customerName = getString(R.string.default_customer);
        }
        if (!TextUtils.isEmpty(sCart.customerCompany)) {
            customerName = String.format(getString(R.string.customer_name_format), customerName,
                    sCart.customerCompany);
        }
        binding.tvCustomerName.setText(customerName);
        // Customer remark
        if (!TextUtils.isEmpty(sCart.remark)) {
            binding.sjRemark.setSettingText(sCart.remark);
        }
        if (!TextUtils.isEmpty(sCart.remarkImage)) {
            this.remarkImage = sCart.remarkImage;
        }
        // Source-2 drafts label the draft button only_save.
        if (sCart.isDraft() && sCart.orderSource == 2) {
            binding.tvSaveDraft.setText(R.string.only_save);
        }

        binding.tvSaveDraft.setVisibility(sCart.isDraft() ? View.VISIBLE : View.GONE);

        // The logistics row is shown for saved orders with delivery type 0, or for drafts when
        // product flag 0x40 is set.
        if (appConfig.isModuleFlag4Enabled()) {
            if ((!cart.isDraft() && cart.deliveryType == 0)
                    || (cart.isDraft() && (sessionManager2.getSaleManager()
                    .getProductSetting2().productFlag & 0x40L) != 0)) {
                binding.sjInputExpress.setVisibility(View.VISIBLE);
                binding.lineInputExpress.setVisibility(View.VISIBLE);
            }
        }
        if (!sCart.isDraft()) {
            // Already received amount.
            binding.llLastDebt.setVisibility(View.VISIBLE);
            // For saved orders the debt row is reused to show what was already received, in black.
            binding.tvLastDebtTitle.setText(R.string.received_);
            binding.tvLastDebt.setText(NumberFormatUtils.format(sCart.received, decimalDigits));
            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
            // Store
            binding.sjStore.setRightIconVisibility(View.GONE);
            binding.sjStore.setSettingText(sCart.storeName);
            // Warehouse
            if (appConfig.isModuleFlag1Enabled()) {
                // Saved orders show their warehouse as a fixed label and restore the work order
                // fields from the order tags when tag 0x200000 is set.
                binding.sjWarehouse.setRightIconVisibility(View.GONE);
                binding.sjWarehouse.setSettingText(presenter.getWarehouseLabel(cart));
                if ((cart.orderTag & 0x200000L) != 0) {
                    binding.llWorkOrderInfo.setVisibility(View.VISIBLE);
                    binding.etCustomOrderNo.setText(
                            cart.orderOther != null ? cart.orderOther.customOrderNo
                                    : "");
                    binding.cbUrgent.setChecked((cart.orderTag & 0x400000L) != 0);
                    binding.cbSampleOrder.setChecked(
                            (cart.orderTag & 0x1000000L) != 0);
                }
            } else {
                binding.sjWarehouse.setVisibility(View.GONE);
            }

            if (cart.orderExtendEntity != null) {
                deliveryDateMillis = cart.orderExtendEntity.expectedDeliveryTime;
            }

            // The store is rebuilt from the cart's id and name only, because the store list is
            // never loaded for saved orders.
            store = new Store();
            store.storeId = cart.storeId;
            store.storeName = cart.storeName;
            applyStoreSelection();
        } else {
            // Drafts load stores and warehouses. Replenishment customers instead take the
            // presenter's default warehouse, fixed through setWarehouseFromCloud.
            styleSaveDraftOnly();
            presenter.loadStores();
            if (sCart.isReplenishmentCustomer()) {
                // Replenishment customers use the presenter's default warehouse.
                Warehouse w = presenter.getDefaultWarehouse();
                setWarehouseFromCloud(w);
            } else {
                if (appConfig.isModuleFlag1Enabled()) {
                    presenter.loadWarehouses();
                }
            }
            // Work order fields.
            if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
                // Drafts restore the work order fields when the corporation has minor work orders,
                // whatever the warehouse is.
                binding.etCustomOrderNo.setText(
                        cart.orderOther != null ? cart.orderOther.customOrderNo : "");
                binding.cbUrgent.setChecked((cart.orderTag & 0x400000L) != 0);
                binding.cbSampleOrder.setChecked(
                        (cart.orderTag & 0x1000000L) != 0);
            }
        }

        // batchDeliveryType
        if (cart.orderExtendEntity != null) {
            // Only carts with extension data set the batch rule; otherwise the previous value,
            // initially 0, stays and the row stays hidden.
            batchDeliveryType = cart.orderExtendEntity.batchDeliveryType;
        }
        if (batchDeliveryType != 0) {
            binding.llBatchDeliverWay.setVisibility(View.VISIBLE);
            binding.lineBatchDeliverWay.setVisibility(View.VISIBLE);
            binding.tvBatchDeliverWay.setText(getString(
                    batchDeliveryType == 1 ? R.string.first_out : R.string.lifo));
        } else {
            binding.llBatchDeliverWay.setVisibility(View.GONE);
            binding.lineBatchDeliverWay.setVisibility(View.GONE);
        }

        // The order date shows today for drafts and for orders without a completion time;
        // orderDateMillis itself is not changed here.
        binding.tvOrderDate.setText(
                DateUtils.formatTime(cart.isDraft() || cart.completeStatusTime == 0 ? System.currentTimeMillis() :
                        cart.completeStatusTime, "yyyy-MM-dd"));
        binding.sjDeliveryDate.setSettingText(
                DateUtils.formatTime(deliveryDateMillis <= 0 ? System.currentTimeMillis() : deliveryDateMillis,
                        "yyyy-MM-dd"));

        // Saved orders keep their handler. It is rebuilt from the cart's follow fields and its
        // arrow is hidden.
        if (cart.orderId != 0 && cart.followId != 0) {
            Staff staff = new Staff();
            handlerStaff = staff;
            staff.staffId = cart.followId;
            staff.staffName = cart.followName;
            binding.sjHandler.setSettingText(staff.staffName);
            binding.sjHandler.setRightIconVisibility(View.GONE);
        }

        // Saved orders show their stored document, shipper and driver staff; an id of 0 means the
        // role was never set.
        if (!cart.isDraft() && cart.orderExtendEntity != null) {
            if (cart.orderExtendEntity.followId1 != 0) {
                Staff staff = new Staff();
                documentStaff = staff;
                staff.staffId = cart.orderExtendEntity.followId1;
                staff.staffName = cart.orderExtendEntity.followName1;
                binding.sjHandlerDocument.setSettingText(staff.staffName);
            }
            if (cart.orderExtendEntity.followId2 != 0) {
                Staff staff = new Staff();
                shipperStaff = staff;
                staff.staffId = cart.orderExtendEntity.followId2;
                staff.staffName = cart.orderExtendEntity.followName2;
                binding.sjHandlerShipper.setSettingText(staff.staffName);
            }
            if (cart.orderExtendEntity.followId3 != 0) {
                Staff staff = new Staff();
                driverStaff = staff;
                staff.staffId = cart.orderExtendEntity.followId3;
                staff.staffName = cart.orderExtendEntity.followName3;
                binding.sjHandlerDriver.setSettingText(staff.staffName);
            }
        }

        // Receiving handler
        Staff receiverStaff = SessionManager.getInstance().getCurrentStaff();
        // The receiving handler always starts as the current staff member and can only be changed
        // with extend permission 33554432.
        receiveStaff = receiverStaff;
        binding.sjHandlerReceive.setSettingText(receiverStaff.staffName);

        // The cart's own pay method is shown unless the order is kpPay. A kpPay order shows the
        // first raw pay type, which reads payTypeList and so needs onPayTypesLoaded to have run.
        if (cart.payTypeId != 0) {
            PayType payType = new PayType();
            payType.payTypeId = cart.payTypeId;
            payType.payTypeName = cart.payTypeName;
            if (!cart.isKpPay() || payTypeList.isEmpty()) {
                applyPayType(payType);
            } else {
                applyPayType(payTypeList.get(0));
            }
        }

        binding.tvTotalMoney.setText(NumberFormatUtils.format(cart.amount, decimalDigits));
        if (cart.orderExtendEntity != null) {
            binding.etFreight.setText(cart.orderExtendEntity.otherReceivable != 0 ?
                    NumberFormatUtils.format(cart.orderExtendEntity.otherReceivable, decimalDigits) : "");
        }

        // If the discount amount exceeds the total amount, treat it as 0.
        if ((cart.orderExtendEntity != null ? cart.amount + cart.orderExtendEntity.otherReceivable : cart.amount)
                < cart.discountAmount) {
            // A discount larger than the goods amount plus other receivables is treated as no
            // discount.
            cart.discountAmount = 0;
        }
        // The starting receivable is goods amount minus discount plus other receivables. With 100,
        // 10 and 5, it is 95.
        double orderReceivable = DoubleUtil.subtract2(getCartAmount(), cart.discountAmount);
        orderReceivable = DoubleUtil.add2(orderReceivable, cart.orderExtendEntity != null ?
                cart.orderExtendEntity
                        .otherReceivable : 0);
        binding.etReceivable.setText(NumberFormatUtils.format(orderReceivable, decimalDigits));
        // The checkbox state depends on the receivable that was just written.
        updateCustomerBalanceEnabled();

        TextInputHelper.moveCursorToEnd(binding.etReceivable);
        if (!cart.isDraft()) {
            binding.sjHandler.getRightIcon().setVisibility(View.GONE);
        }
        // Received gets focus and the custom keyboard when receiving is allowed, the setting asks
        // for focus, auto balance is off and the cart is a draft. Auto balance is left out because
        // onTradeCollectLoaded focuses received itself.
        if ((AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive()) &&
                orderSetting.focusReceived && !orderSetting.useBalance && cart.isDraft()) {
            binding.etReceived.requestFocus();
            if (keyboardHelper != null) {
                keyboardHelper.showFor(binding.etReceived);
            }
        } else {
            TextInputHelper.moveCursorToEnd(binding.etReceivable);
            // Otherwise the pay type is checked at once against the empty received amount, which
            // sets the 992 pay type back when no received amount fits it.
            checkReceivedForLePay();
        }

        // For saved orders the action bar's right area is shown or hidden by authority.
        if (cart.orderId != 0) {
            AuthorityUtils.applyVisibility(7, 2L, binding.selectCustomerActionBar.getRightRelativeLayout());
        }
        if (kpPay) {
            // kpPay orders get the unpaid amount filled in and all three amount fields locked. The
            // custom keyboard is released 50 ms later, which sets keyboardHelper to null.
            fillReceivedAmount(false, true);
            // Amounts of KP-paid orders cannot be edited.
            binding.etFreight.setEnabled(false);
            binding.etReceived.setEnabled(false);
            binding.etReceivable.setEnabled(false);
            if (keyboardHelper != null) {
                binding.etReceived.postDelayed(this::releaseKeyboardHelper, 50L);
            }
        }
        // The delivery address starts from the customer fields stored on the cart.
        address = new Customer.Address();
        address.address = sCart.customerAddress;
        address.countryId = sCart.customerCountryId;
        address.country = sCart.customerCountry;
        address.provinceId = sCart.customerProvinceId;
        address.province = sCart.customerProvince;
        address.cityId = sCart.customerCityId;
        address.city = sCart.customerCity;
        address.districtId = sCart.customerDistrictId;
        address.district = sCart.customerDistrict;
        if (sCart.orderOther != null) {
            address.name = sCart.orderOther.addressName;
            address.phone = sCart.orderOther.addressPhone;
        }
        // The address row is filled only when there is address data and the cart is not a visitor
        // draft.
        boolean invalidAddress = (sCart.isDraft() && sCart.isVisitor())
                || (TextUtils.isEmpty(sCart.customerCountry) && TextUtils.isEmpty(sCart.customerProvince)
                && TextUtils.isEmpty(sCart.customerCity) && TextUtils.isEmpty(sCart.customerDistrict)
                && TextUtils.isEmpty(sCart.customerAddress));
        if (!invalidAddress)
            refreshReceiveAddress();
        // Fast version hides most of the page. Its scan pay button appears only when the pay area
        // is visible and scan pay is on, or the device is a POS.
        if (fastVersion) {
            binding.rlPoints.setVisibility(View.GONE);
            binding.llCustomer.setVisibility(View.GONE);
            binding.llCustomerBalance.setVisibility(View.GONE);
            binding.llReceived.setVisibility(View.GONE);
            binding.sjStore.setVisibility(View.GONE);
            binding.llOrderDate.setVisibility(View.GONE);
            binding.sjDeliveryDate.setVisibility(View.GONE);
            binding.tvSetting.setVisibility(View.GONE);
            binding.sjWarehouse.setVisibility(View.GONE);
            binding.lineBatchDeliverWay.setVisibility(View.GONE);
            binding.llBatchDeliverWay.setVisibility(View.GONE);
            binding.lineRemark.setVisibility(View.GONE);
            binding.lineHandler.setVisibility(View.GONE);
            binding.lineReceiveAddress.setVisibility(View.GONE);
            boolean can = isPayAreaVisible();
            if (!(corporationManager.getCorpSettingRead().getAppScanPay() != 0
                    && corporationManager.getCorpSettingRead().isOpenScanPay())
                    && !DeviceUtils.FeatureFlags.isPosDevice()) {
                can = false;
            }
            if (can) {
                binding.tvScanPay.setVisibility(View.VISIBLE);
                binding.tvScanPay.setOnClickListener(v -> onScanPayClick(sCart, v));
            }
        }
        // Order tag 0x100000 starts the purchase order toggle on, and the discount hint shows only
        // when bargain items exist.
        binding.tbPurchaseOrderLabel.setChecked((cart.orderTag & 0x100000L) != 0);
        binding.ivDiscountHint.setVisibility(getBargainAmount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the balance deduction when customer prepayment is not enabled.
     */
    private void hideCustomerBalanceIfDisabled() {
        // The same customerFlag bit decides in confirmCustomerBalanceOrDebt whether a surplus can
        // become a deposit.
        if ((sessionManager2.getSaleManager()
                .getCorporationSetting2().customerFlag & 1L) == 0) {
            binding.llCustomerBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Balance deduction is only possible while part of a non-negative receivable is unpaid.
     */
    private void updateCustomerBalanceEnabled() {
        // Without a cart or summary the box stays enabled, so the first summary can still
        // auto-check it.
        if (cart == null || tradeCollect == null) {
            binding.cbCustomerBalance.setEnabled(true);
            return;
        }
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        // Balance cannot be used for a negative receivable or when what was received before
        // already covers it. With receivable 80 and 100 received before, the box is disabled and
        // unchecked.
        binding.cbCustomerBalance.setEnabled(!(receivable < 0 || cart.received >= receivable));
        if (!binding.cbCustomerBalance.isEnabled()) {
            binding.cbCustomerBalance.setChecked(false);
        }
    }

    /**
     * Open the payment method selection page.
     */
    private void showPayTypeDialog() {
        // payTypeOptions is created at construction, so the dialog branch runs, listing only the
        // pay types PayTypeUtils allows for the current store.
        if (payTypeOptions == null) {
            presenter.loadPayTypes();
        } else {
            List<PayType> payTypes = PayTypeUtils.INSTANCE
                    .filterPayTypesByStore(payTypeOptions, store, payType);
            BottomListDialog<PayType> dialog = new BottomListDialog<>(hostActivity,
                    payTypes, getString(R.string.choose_receive_type), true, true,
                    R.style.BottomDialog);
            // The dialog's remark button edits the payment remark rather than the order remark.
            dialog.setRightButton(getString(R.string.remark), this::onRemarkClick);
            dialog.setOnItemSelectListener(this::onPayTypeSelected);
            dialog.show();
        }
    }

    private void applyPayType(PayType payType) {
        this.payType = payType;
        // Pay type 992 relabels the save button to scan_qrcode_gathering; every other type shows
        // complete.
        binding.tvPayType.setText(payType.payTypeName);
        binding.tvSave.setText(
                getString(payType.payTypeId == 992L ?
                        R.string.scan_qrcode_gathering : R.string.complete));
    }

    /**
     * Opens the payment remark.
     */
    private void onRemarkClick(View v) {
        // Opens the payment remark editor (type 55).
        openRemarkActivity(true);
    }

    /**
     * Return whether the debt after this order may be shown.
     */
    private boolean isLastDebtEnabled() {
        // Extend permission 1048576 controls the debt-after-order line.
        return AuthorityUtils.hasOrderExtendPermission(1048576L);
    }

    /**
     * Shows the customer's debt including this order for drafts.
     */
    private void refreshLastDebt() {
        // Only drafts update the line here; for saved orders bindCart has turned it into the
        // already-received line.
        if (cart == null) {
            return;
        }
        if (cart.isDraft()) {
            if (!cart.isVisitor() && tradeCollect != null) {
                // Debt after this order is the customer's total sale debt plus this receivable:
                // 200 + 95 = 295. A result of 0 hides the row.
                double lastDebt = DoubleUtil.add2(tradeCollect.totalSaleDebt,
                        NumberParser.parseDouble(binding.etReceivable.getText().toString()));
                if (lastDebt != 0 && isLastDebtEnabled()) {
                    binding.llLastDebt.setVisibility(View.VISIBLE);
                    binding.tvLastDebt.setText(NumberFormatUtils.format(lastDebt, decimalDigits));
                } else {
                    binding.llLastDebt.setVisibility(View.GONE);
                }
            } else {
                binding.llLastDebt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists the products whose batch warehouse is not valid and lets the user submit anyway.
     */
    public void showBatchWarehouseError(List<String> productsNoWarehouse, ShoppingCart sCart,
                                        AddSaleOrderReq req, boolean add) {
        // Lists the products as "#0:name", "#1:name" and so on, one per line, with no line break
        // after the last.
        hideKeyboard(); // BaseBizActivity: hideKeyboard dismisses the loading dialog
        StringBuilder sb = new StringBuilder();
        int last = productsNoWarehouse.size() - 1;
        for (int i = 0; i < productsNoWarehouse.size(); i++) {
            sb.append("#").append(i).append(":").append(productsNoWarehouse.get(i));
            // No new line after the last line
            if (i != last) {
                sb.append("\n");
            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.batch_warehouse_error))
                .setSubContent(sb)
                .setContentGravity(Gravity.START).setSubContentGravity(Gravity.START)
                .setLeftText(getString(R.string.back_modify))
                .setRightText(getString(R.string.whole_out_stock))
                .build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            // "Back to modify" only leaves the screen with RESULT_OK; it does not reopen the cart.
            @Override public void onLeftClick(View v) {
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override public void onRightClick(View v) {
                // "Whole out stock" submits again with skipCheck true, which goes straight to the
                // warehouse check without another credit check.
                submitOrderWithCheck(sCart, req, add, true);
            }
        });
        dialog.show();
    }

    /**
     * Checks the amounts, builds the request and submits the order.
     */
    private void checkAndSubmit(ShoppingCart sCart, boolean draft, boolean needReceive,
                                boolean computeCustomerBall) {
        // The three flags work as follows. needReceive is true when a dialog has already confirmed
        // the amounts, and it skips the received checks and the refund prompt. computeCustomerBall
        // becomes cashBalance, true when a surplus should be kept as a deposit. draft picks draft
        // or completed status.
        if (sCart == null) {
            onBackPressed();
            return;
        }

        // 1. A draft needs a warehouse when branch stock is required.
        if (sCart.isDraft() && warehouse == null
                && sessionManager2.getSaleManager().isBranchEnabled()
                && (sessionManager2.getSaleManager()
                .getProductSetting2().productFlag & 0x40L) != 0
                && appConfig.isModuleFlag1Enabled()) {
            // A draft cannot be placed without a warehouse when branch stock, product flag 0x40
            // and the warehouse module are all on.
            showToastRes(R.string.can_not_order);
            return;
        }

        // 2. Amount validation.
        // Freight
        double freight = getFreight();
        // Amount to receive
        double receivable = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        // Amount actually received
        double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
        // Order amount
        double cartAmount = getCartAmount();

        // The receivable without freight and with the points added back must have the same sign as
        // the goods amount.
        double totalAfterOffset = getTotalAfterOffset();

        if ((cartAmount >= 0 && totalAfterOffset < 0)
                || (cartAmount < 0 && totalAfterOffset > 0)) {
            // Reset the receivable to order amount plus freight.
            String money = NumberFormatUtils.format(cartAmount + freight, decimalDigits);
            // With goods 100, freight 5 and a total after offset of −5, the receivable is reset to
            // 105 and the hint toast names the freight.
            binding.etReceivable.setText(money);
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            String content;
            if (sCart.amount >= 0) {
                content = String.format(getString(R.string.check_receivable_hint5),
                        NumberFormatUtils.format(freight, decimalDigits));
            } else {
                content = String.format(getString(R.string.check_receivable_hint6),
                        NumberFormatUtils.format(freight, decimalDigits));
            }
            showToastMessage(content);
            return;
        }

        String remark = "";
        // These checks run only for non-draft submits that have not been confirmed yet.
        // receivedAmount adds the money received before; paidAmount is what is still owed.
        if (!draft && !needReceive) {
            // Received amount including what was received before.
            double receivedAmount = DoubleUtil.add2(received, sCart.received);
            // Amount still to be received.
            double paidAmount = DoubleUtil.subtract2(receivable, sCart.received);
            String moneyValue = NumberFormatUtils.format(paidAmount, decimalDigits);

            // A visitor draft must receive between 0 and the owed amount. With receivable 100, a
            // received 120 resets the field to 100 and stops; for negative receivables the range
            // is reversed.
            if (sCart.isVisitor()) {
                if (sCart.isDraft()) {
                    if ((receivable >= 0 && (receivedAmount > paidAmount || receivedAmount < 0))
                            || (receivable < 0
                            && (receivedAmount > 0 || receivedAmount < paidAmount))) {
                        setReceivedTextForced(moneyValue);
                        if (receivable >= 0) {
                            String content = String.format(getString(R.string.check_received_hint), moneyValue);
                            showToastMessage(content);
                        } else {
                            String content = String.format(getString(R.string.check_received_hint3), moneyValue);
                            showToastMessage(content);
                        }
                        return;
                    }
                } else {
                    // Saved visitor orders check the new received amount alone against the owed
                    // amount, in whichever direction the owed amount points.
                    if ((paidAmount <= 0 && (received > 0 || received < paidAmount))
                            || (paidAmount > 0 && (received > paidAmount || received < 0))) {
                        setReceivedTextForced(moneyValue);
                        if (paidAmount <= 0) {
                            String content = String.format(getString(R.string.check_received_hint3), moneyValue);
                            showToastMessage(content);
                        } else {
                            String content = String.format(getString(R.string.check_received_hint), moneyValue);
                            showToastMessage(content);
                        }
                        return;
                    }
                }
            } else {
                if (sCart.isDraft()) {
                    // Registered customers may take a part payment, but not a negative one against
                    // a non-negative receivable; with a negative receivable, the total must lie
                    // between the owed amount and 0.
                    if (receivable >= 0 && received < 0) {
                        setReceivedTextForced(moneyValue);
                        showToastRes(R.string.check_received_hint2);
                        return;
                    }
                    if (receivable < 0) {
                        if (receivedAmount < paidAmount
                                || receivedAmount > 0) {
                            setReceivedTextForced(moneyValue);
                            String content = String.format(getString(R.string.check_received_hint3), moneyValue);
                            showToastMessage(content);
                            return;
                        }
                    }
                } else {
                    // A saved order that owes money back takes either nothing or exactly the
                    // refund; any other amount clears the field.
                    if (paidAmount < 0) {
                        if (received != 0 && received != paidAmount) {
                            setReceivedText("");
                            showToastRes(R.string.check_received_hint4);
                            return;
                        }
                    } else {
                        if (received < 0) {
                            setReceivedTextForced(moneyValue);
                            showToastRes(R.string.check_received_hint5);
                            return;
                        }
                    }
                }
            }
            // Receiving more than the receivable, for example 120 against 100, asks what to do
            // with the surplus of 20. That dialog calls back here with needReceive true.
            if (receivedAmount > receivable) {
                confirmCustomerBalanceOrDebt(sCart, NumberFormatUtils.formatMoney(
                        DoubleUtil.subtract2(receivedAmount, receivable), decimalDigits));
                return;
            }
        }

        // kpPay orders with a received amount ask for refund confirmation first; confirming calls
        // back here with needReceive true, so this prompt does not appear again.
        if (!needReceive && received != 0) {
            if (kpPay) {
                TwoButtonDialog dialog = new TwoButtonDialog
                        .Builder()
                        .setContent(String.format(getString(R.string.order_refund_hint1),
                                NumberFormatUtils.formatMoney(Math.abs(received), decimalDigits)))
                        .build(hostActivity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override public void onLeftClick(View v) {
                    }

                    @Override public void onRightClick(View v) {
                        checkAndSubmit(sCart, false, true, false);
                    }
                });
                dialog.show();
                return;
            }
        }

        // 3. Build the request.
        sCart.receivable = receivable;
        // Only new orders get the current staff as creator; existing orders keep theirs.
        if (sCart.orderId == 0) {
            sCart.creatorId = DIProvider.getStaffManager().getStaffId();
            sCart.creatorName = DIProvider.getStaffManager().getCurrentStaff().staffName;
        }
        // A handler is required; without one, nothing below runs and only the
        // please_choose_handler toast appears.
        if (handlerStaff != null) {
            sCart.followId = handlerStaff.staffId;
            sCart.followName = handlerStaff.staffName;
            // A draft without a chosen store falls back to the sale manager's active store.
            if (sCart.isDraft() && store == null) {
                store = sessionManager2.getSaleManager().findActiveStore();
            }
            if (store != null) {
                sCart.storeId = store.storeId;
                sCart.storeName = store.storeName;
            }

            // Id 0 or type 1 clears the cart's warehouse, but the lock stock type is always copied
            // from the chosen warehouse.
            if (warehouse != null) {
                if (warehouse.warehouseId != 0
                        && warehouse.warehouseType != 1) {
                    sCart.warehouseId = warehouse.warehouseId;
                    sCart.warehouseName = warehouse.warehouseName;
                } else {
                    sCart.warehouseId = 0;
                    sCart.warehouseName = "";
                }
                sCart.lockStockType = warehouse.warehouseType;
            }
            String remarkContent = binding.sjRemark.getValue();
            // The row shows click_add as a placeholder when empty, and that text is treated as no
            // remark.
            if (!remarkContent.equals(getString(R.string.click_add))) {
                remark = remarkContent;
            }
            sCart.remark = remark;
            sCart.remarkImage = remarkImage;

            OrderFinanceReq financeFlow;
            // A draft without freight sends no finance flow, so no pay type is needed; every other
            // case needs one.
            if (draft && freight == 0) {
                financeFlow = null;
            } else {
                if (payType == null) {
                    showToastRes(R.string.select_received_type);
                    return;
                }
                financeFlow = DataManager.getInstance().createOrderFinanceReq();
                financeFlow.remark = extraRemark;
                financeFlow.remarkImage = extraRemarkImage;
                if (!draft) {
                    // A scan payment sends 0 unless the device takes the payment itself.
                    double amount = payType.payTypeId != 992L
                            || DeviceUtils.FeatureFlags.isPosDevice() ? received
                            : 0;
                    // Deduct customer balance amount
                    if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
                        // The deduction is capped the same way as in
                        // refreshCustomerBalanceDisplay, and it is sent only when positive.
                        double receivableAmount = DoubleUtil.add2(received, sCart.received);
                        double remainingAmount = DoubleUtil.add2(receivableAmount, getDeductBalance());
                        double deductBalance;
                        deductBalance = getDeductBalance();
                        if (remainingAmount > receivable) {
                            deductBalance = DoubleUtil.subtract2(receivable, receivableAmount);
                        }
                        if (deductBalance > 0) {
                            financeFlow.balanceDeductAmount = deductBalance;
                        }
                    }
                    // For pay type 992 on a device that is not a POS the amount is sent as 0, as
                    // the comment above the calculation says.
                    financeFlow.amount = amount;
                    financeFlow.cashBalance = computeCustomerBall;
                    financeFlow.payTypeId = payType.payTypeId;
                    financeFlow.payTypeName = payType.payTypeName;
                }

                // Freight is recorded as an other receivable paid with the same pay method.
                if (freight != 0) {
                    financeFlow.otherReceivable = freight;
                    financeFlow.otherReceivablePayTypeId = payType.payTypeId;
                    financeFlow.otherReceivablePayTypeName = payType.payTypeName;
                }
            }
            if (!draft) {
                // Bit 1 of orderStatus is cleared for completed submits and set for drafts; later
                // code reads this bit to tell them apart.
                sCart.orderStatus &= ~1L;
            } else {
                // Mark the order as a draft.
                sCart.orderStatus |= 1L;
            }

            // orderDateMillis is sent as it is, even when no date was picked and it is still 0.
            AddSaleOrderReq req = new AddSaleOrderReq();
            req.completeStatusTime = orderDateMillis;
            // The delivery date is sent only when its row is visible; a missing date becomes the
            // current time.
            if (binding.sjDeliveryDate.getVisibility() == View.VISIBLE) {
                if (deliveryDateMillis == 0) {
                    deliveryDateMillis = System.currentTimeMillis();
                }
                req.expectedDeliveryTime = deliveryDateMillis;
            }
            SessionSchema session = SessionManager.getInstance().getSession();
            req.portCode = session.getPortCode();
            req.corpId = session.getCorpId();
            req.cartId = sCart.cartId;
            // Existing orderId.
            req.orderId = sCart.orderId;
            req.financeFlow = financeFlow;
            // The extra handler roles are sent only when their rows are switched on in the display
            // flags (0x1000 receiving, 0x100 document, 0x200 shipper, 0x400 driver), the same bits
            // applyContentDisplayFlags uses.
            int showFlag = presenter.getStaffEntity().contentDisplayFlag;
            if ((showFlag & 0x1000) != 0) {
                if (receiveStaff != null) {
                    req.cashFollowId = receiveStaff.staffId;
                    req.cashFollowName = receiveStaff.staffName;
                }
            }
            if ((showFlag & 0x100) != 0) {
                if (documentStaff != null) {
                    req.followId1 = documentStaff.staffId;
                    req.followName1 = documentStaff.staffName;
                }
            }
            if ((showFlag & 0x200) != 0) {
                if (shipperStaff != null) {
                    req.followId2 = shipperStaff.staffId;
                    req.followName2 = shipperStaff.staffName;
                }
            }
            if ((showFlag & 0x400) != 0) {
                if (driverStaff != null) {
                    req.followId3 = driverStaff.staffId;
                    req.followName3 = driverStaff.staffName;
                }
            }
            req.batchDeliveryType = batchDeliveryType;
            // A warehouse id is sent only for a real, non-type-1 warehouse while product flag 0x40
            // is off. Delivery mode 1 goes with an id and 0 without one.
            long warehouseId = warehouse != null
                    && warehouse.warehouseId != 0
                    && warehouse.warehouseType != 1
                    && (sessionManager2.getSaleManager()
                    .getProductSetting2().productFlag & 0x40L) == 0 ?
                    warehouse.warehouseId : 0;
            req.warehouseId = warehouseId;
            req.deliveryMode = warehouseId != 0 ? 1 : 0;

            // Drafts with product flag 0x80 use the delivery mode saved by applyWarehouse (default
            // 1) and write it back to the cart. Saved orders keep their own warehouse, lock type
            // and mode in every case.
            if (sCart.isDraft()) {
                if ((sessionManager2.getSaleManager()
                        .getProductSetting2().productFlag & 0x80L) != 0) {
                    String deliveryMode = DataManager.getInstance().loadUserValue(
                            "local.checkout.warehouse.delivery.mode", false);
                    int mode;
                    if (!TextUtils.isEmpty(deliveryMode)) {
                        mode = NumberParser.parseInt(deliveryMode);
                    } else {
                        mode = 1;
                    }
                    req.deliveryMode = mode;
                    sCart.deliveryMode = mode;
                    req.lockStockType = sCart.lockStockType;
                }
            } else {
                // Existing orders keep their warehouse and delivery mode.
                req.warehouseId = sCart.warehouseId;
                req.lockStockType = sCart.lockStockType;
                req.deliveryMode = sCart.deliveryMode;
            }
            // Points Deduction
            req.usePoints = sCart.usePoints;
            req.offsetAmount = sCart.offsetAmount;
            // Delivery address
            req.customerAddress = address.address;
            req.customerCountryId = address.countryId;
            req.customerCountry = address.country;
            req.customerProvinceId = address.provinceId;
            req.customerProvince = address.province;
            req.customerCityId = address.cityId;
            req.customerCity = address.city;
            req.customerDistrictId = address.districtId;
            req.customerDistrict = address.district;
            // Name and phone are trimmed, and all whitespace is removed from the phone; empty
            // values are sent as null.
            req.addressName = TextUtils.isEmpty(address.name) ? null : address.name.trim();
            req.addressPhone = TextUtils.isEmpty(address.phone) ? null
                    : stripWhitespace(address.phone);
            req.purchaseOrderFlag = binding.tbPurchaseOrderLabel.isChecked();
            // Work order: work order warehouse, or no warehouse and a work order tag.
            boolean workOrder = warehouse == null && (sCart.orderTag & 0x200000L) != 0;
            // Work order status is recomputed here, and the sample order box is cleared when the
            // order is not a work order, so a stale check is never sent.
            if (warehouse != null && (warehouse.isWorkOrderWarehouse() || warehouse.isWorkOrderBackupWarehouse())) {
                workOrder = true;
            }
            this.workOrderEnabled = workOrder;
            binding.llSampleOrder.setVisibility(
                    workOrder && corporationManager.isSampleOrderEnabled() ? View.VISIBLE : View.GONE);
            if (!workOrder) {
                binding.cbSampleOrder.setChecked(false);
            }
            if (workOrder) {
                req.orderIsWorkOrderType = Boolean.TRUE;
                req.orderIsUrgent = binding.cbUrgent.isChecked();
                req.woSampleOrder = binding.cbSampleOrder.isChecked();
                req.customOrderNo = binding.etCustomOrderNo.getText().toString();
            }

            // In scan pay mode 1 a completed submit goes through the camera permission check
            // first, because the scanner opens after the order is saved. The last argument becomes
            // skipCheck, so drafts skip the credit check.
            req.isLePay = payType.payTypeId == 992L || forceLePay;
            if (req.isLePay && !draft && corporationManager.getCorpSettingRead()
                    .getAppScanPay() == 1) {
                boolean needAryCode = sCart.orderId == 0;
                submitWithCameraCheck(sCart, req, needAryCode, false);
            } else {
                submitOrderWithCheck(sCart, req, sCart.orderId == 0, draft);
            }

            // A non-empty remark is also saved by the presenter right after submission starts.
            if (!TextUtils.isEmpty(remark)) {
                presenter.saveProductRemark(remark);
            }

            if (sCart.isDraft()) {
                // Remember the handlers for the next order.
                if (binding.sjHandlerDocument.getVisibility() == View.VISIBLE) {
                    // For drafts, each role shown on screen is saved so onStaffsLoaded can restore
                    // it for the next order.
                    if (documentStaff != null) {
                        DataManager.getInstance().saveObject("local.handler.document", documentStaff,
                                false);
                    }
                }
                if (binding.sjHandlerShipper.getVisibility() == View.VISIBLE) {
                    if (shipperStaff != null) {
                        DataManager.getInstance().saveObject("local.handler.shipper", shipperStaff, false);
                    }
                }
                if (binding.sjHandlerDriver.getVisibility() == View.VISIBLE) {
                    if (driverStaff != null) {
                        DataManager.getInstance().saveObject("local.handler.driver", driverStaff, false);
                    }
                }
            }
        } else {
            showToastRes(R.string.please_choose_handler);
        }
    }

    private void submitCheckout(ShoppingCart sCart, boolean draft) {
        // Starts a fresh submission with nothing confirmed yet and no deposit.
        checkAndSubmit(sCart, draft, false, false);
    }

    private void saveDraft() {
        // Passes SerializeUtils.deepCopy(cart) rather than the bound cart, while checkAndSubmit
        // writes the receivable, handler, store, warehouse and status into the cart it receives.
        submitCheckout(SerializeUtils.deepCopy(cart), true);
    }

    private void submitOrderWithCheck(ShoppingCart sCart, AddSaleOrderReq req, boolean add, boolean skipCheck) {
        // Registered customers go through the credit check. The cached customer and summary are
        // used when the presenter has both; otherwise the presenter loads them first.
        if (!skipCheck && !sCart.isVisitor()) {
            if (presenter.customer != null && presenter.tradeCollect != null) {
                checkCustomerCredit(sCart, presenter.customer, presenter.tradeCollect, req, add);
            } else {
                presenter.loadCustomerAndSubmit(sCart, req, add);
            }
        } else {
            // Visitors and submits with skipCheck set go straight to the warehouse check, passing
            // the flag along.
            presenter.checkWarehouseAndSubmit(sCart, req, add, skipCheck);
        }
    }

    private void submitDirectly(ShoppingCart sCart, AddSaleOrderReq req, boolean add) {
        // New orders and updates of existing ones use different presenter calls.
        if (add) {
            presenter.submitOrder(sCart, req);
        } else {
            presenter.submitSaleOrder(sCart, req);
        }
    }

    public void onOrderChecked(ShoppingCart sCart, AddSaleOrderReq req, boolean add) {
        hideKeyboard(); // BaseBizActivity: hideKeyboard dismisses the loading dialog
        // On a POS, a completed order that is either kpPay with a received amount or a le pay
        // order is paid through HebeiBankPayer first and submitted from its callback.
        if ((sCart.orderStatus & 1L) == 0 && DeviceUtils.FeatureFlags.isPosDevice()) {
            double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
            boolean kp = kpPay;
            // Reads as (kp && received != 0) || req.isLePay. New orders use the plain payment,
            // existing kpPay orders use the typed one, and other existing orders use the plain
            // one.
            if (kp && received != 0 || req.isLePay) {
                if (add) {
                    payHebeiBankOrder(sCart, req, true);
                } else if (kp && received != 0) {
                    payHebeiBank(sCart, req);
                } else {
                    payHebeiBankOrder(sCart, req, false);
                }
                return;
            }
        }
        submitDirectly(sCart, req, add);
    }

    private void setReceivedText(String val) {
        // In fast version the received field is never written, so it stays empty.
        if (fastVersion) {
            return;
        }
        binding.etReceived.setText(val);
    }

    private void focusReceived() {
        binding.etReceived.requestFocus();
    }

    private void confirmCustomerBalanceOrDebt(ShoppingCart sCart, String money) {
        // With customer prepayment on, a registered customer chooses between keeping the surplus
        // as a deposit (cashBalance true) and recording it as debt. Visitors and corporations
        // without prepayment skip the choice and submit without a deposit.
        if ((sessionManager2.getSaleManager()
                .getCorporationSetting2().customerFlag & 1L) != 0) {
            if (sCart.isVisitor()) {
                checkAndSubmit(sCart, false, true, false);
            } else {
                String content = String.format(getString(R.string.received_hint), money);
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setContent(content)
                        .setLeftText(getString(R.string.cash_balance))
                        .setRightText(getString(R.string.remember_to_debt))
                        .build(hostActivity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override public void onLeftClick(View v) {
                        // Deposit
                        checkAndSubmit(sCart, false, true, true);
                    }

                    @Override public void onRightClick(View v) {
                        // Debt
                        checkAndSubmit(sCart, false, true, false);
                    }
                });
                dialog.show();
            }
        } else {
            checkAndSubmit(sCart, false, true, false);
        }
    }

    /**
     * Continues the submission after the credit warning.
     */
    private void submitAfterCreditCheck(ShoppingCart sCart, AddSaleOrderReq req, boolean add, Dialog dialog) {
        // Continues to the warehouse check without skipping it, once the user chooses to go on
        // despite the debt warning.
        presenter.checkWarehouseAndSubmit(sCart, req, add, false);
    }

    /**
     * Removes whitespace, including full-width spaces.
     */
    private String stripWhitespace(String str) {
        if (str != null) {
            return str.replaceAll("[\\s\\u3000]+", "");
        }
        return "";
    }

    /**
     * Warns when the customer's debt would exceed its limit.
     *
     * @param sCart        Cart to submit.
     * @param customer     Current customer information.
     * @param tradeCollect Customer debt summary.
     * @param req          Order request.
     * @param add          Whether the order is new.
     */
    public void checkCustomerCredit(ShoppingCart sCart, Customer customer, CustomerTradeCollect tradeCollect,
                                    AddSaleOrderReq req, boolean add) {
        if (customer == null) {
            presenter.checkWarehouseAndSubmit(sCart, req, add, false);
        } else {
            // Only registered customers whose remind type is 1 are checked against their debt
            // limit.
            if (customer.customerEntity != null && !customer.isVisitor()
                    && customer.customerEntity.remindType == 1) {
                // Debt after this order, without the receivable already counted for an edited order.
                double currentDebt = DoubleUtil.subtract2(tradeCollect.totalSaleDebt, originalReceivable);
                // With total debt 500, originalReceivable 100, receivable 120 and received 20: 400
                // + 120 − 20 = 500. A limit of 450 is below that, so the warning is shown.
                double newDebt = NumberParser.parseDouble(binding.etReceivable.getText().toString());
                double haveDebt = DoubleUtil.add2(currentDebt, newDebt);
                // Money received
                double received = NumberParser.parseDouble(binding.etReceived.getText().toString());
                double last = DoubleUtil.subtract2(haveDebt, received);

                if (customer.customerEntity.remindMax < last) {
                    ChooseDialog.Builder builder = ChooseDialog.builder(this);
                    builder.setTitleRes(R.string.arrearage_exceeded_tips);
                    String first = getString(R.string.customer_due);
                    String bStr = LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(
                            customer.customerEntity.remindMax, decimalDigits);
                    SpannableStringBuilder message = new SpannableStringBuilder(first + bStr);
                    ForegroundColorSpan span =
                            new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.kpRed));
                    message.setSpan(span, first.length(), first.length() + bStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setMessage2(message);
                    // Without extend permission 1024 only the acknowledge button remains, so the
                    // order cannot go on; with it, the right button continues the submission.
                    if (!AuthorityUtils.hasOrderExtendPermission(1024L)) {
                        builder.setLeftText(getString(R.string.iknow));
                        builder.setRightHidden();
                    } else {
                        builder.setLeftText(getString(R.string.common_back));
                        builder.setRightText(getString(R.string.continue_order));
                    }

                    builder.setRightListener(dialog -> {
                        submitAfterCreditCheck(sCart, req, add, dialog);
                    }).buildAndShow();
                    return;
                }
            }
            presenter.checkWarehouseAndSubmit(sCart, req, add, false);
        }
    }

    public void refreshReceiveAddress() {
        if (address != null) {
            // For country id 17230 the country name is left out; every other country is shown
            // first. The parts are joined by CodecUtil.joinAll.
            String countryStr = address.countryId == 17230L ?
                    CodecUtil.joinAll(
                            address.province,
                            address.city
                            , address.district, address.address)
                    : CodecUtil.joinAll(
                            address.country,
                            address.province,
                            address.city,
                            address.district,
                            address.address);
            String name = TextUtils.isEmpty(address.name) ? "" : address.name.trim();
            String phone = TextUtils.isEmpty(address.phone) ? "" : stripWhitespace(address.phone);
            // Name and phone, when present, each go on their own line above the address.
            countryStr =
                    (TextUtils.isEmpty(name) ? "" : name + "\n") + (TextUtils.isEmpty(phone) ? "" : phone + "\n")
                            + countryStr;
            binding.sjReceiveAddress.setSettingText(countryStr);
        }
    }

    public void showAddressDialog(List<CustomerAddressBean> addressList) {
        // The dialog is built once with the address of that moment; later calls only show it
        // again.
        if (addressDialog == null) {
            addressDialog = new ChangeAddressDialog(this, address, addressList,
                    R.style.BottomDialog);
            addressDialog.setOnAddressActionListener(new ChangeAddressDialog.OnAddressActionListener() {
                @Override public void onConfirm(Customer.Address address) {
                    addressDialog.dismiss();
                    CheckOutActivity.this.address = address;
                    refreshReceiveAddress();
                }

                @Override public void onChooseArea(Customer.Address address) {
                    SelectAreaDialogFragment selectAreaDialogFragment =
                            new SelectAreaDialogFragment();
                    // The area picker starts from the dialog's address when it has a country, or
                    // when no area was saved before; otherwise it starts from the last saved area.
                    Customer.Address tAddress = DataManager.getInstance().loadObject("local.customer.add.address",
                            Customer.Address.class, false);
                    selectAreaDialogFragment.setAddress(!TextUtils.isEmpty(address.country) || tAddress == null
                            ? address : tAddress);
                    selectAreaDialogFragment.setAddressListener((area, country) -> {
                        if (area != null) {
                            address.countryId = area.countryId;
                            address.country = area.country;
                            address.provinceId = area.provinceId;
                            address.province = area.province;
                            address.cityId = area.cityId;
                            address.city = area.city;
                            address.districtId = area.districtId;
                            address.district = area.district;

                            // The picked area is saved so the next new address starts from it.
                            DataManager.getInstance().saveObject("local.customer.add.address", address,
                                    false);
                            addressDialog.refreshAddress(address);
                        }
                    });
                    selectAreaDialogFragment.show(getSupportFragmentManager(), "address");
                }
            });
        }
        addressDialog.show();
    }

    /**
     * Pays with a scanned payment code.
     */
    @Override
    protected void handleScanResult(String result, ScanHost.ScanStateListener scanState, boolean isAutoFocus) {
        // Scans are ignored while a loading dialog is showing or when the result is empty, so one
        // code cannot submit twice.
        if (isLoadingShowing() || TextUtils.isEmpty(result)) {
            return;
        }
        // A scan only pays when pay type 992 is selected and the device is not a POS; the code is
        // kept and a completed submit starts.
        if (payType != null && payType.payTypeId == 992L && !DeviceUtils.FeatureFlags.isPosDevice()) {
            this.authCode = result;
            submitCheckout(this.cart, false);
        }
    }

    public void onLoadError() {
        // Shows load_data_error and closes the screen.
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }

    public void onResetCartFailed() {
        showResultDialog(getString(R.string.reset_shopping_failure), false, false);
    }

    public void showNoWarehouseDialog(String msg) {
        // The dialog cannot be cancelled, and its only button finishes the host activity, so the
        // user must leave checkout.
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.iknow))
                .build(hostActivity);
        dialog.setCancelable(false);
        String tips1 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips1);
        String tips2 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips2);
        String tips3 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips3);
        SpannableStringBuilder builder = new SpannableStringBuilder(tips1 + tips2 + tips3);
        int color = hostActivity.getResources().getColor(R.color.kpOrange);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Only the middle tip is coloured, from the end of the first tip to the end of the second.
        builder.setSpan(colorSpan, tips1.length(), tips1.length() + tips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setClickListener(this::closeActivity);
        dialog.show();
        TextView dialogMessage = dialog.getContentView();
        dialogMessage.setText(builder);
        dialogMessage.setVisibility(View.VISIBLE);
    }

    private void applyPrintTypes() {
        // Cloud and remote print share one checkbox; when both entries are selected, the later one
        // in the list sets printType and the label.
        for (PrintTypeInfo pInfo : printTypes) {
            switch (pInfo.key) {
                case "local.order.checkout.remote.print":
                    // The remote entry's shouldShow flag also shows the button that switches
                    // between cloud and remote.
                    if (pInfo.shouldShow) {
                        binding.ivMorePrintType.setVisibility(View.VISIBLE);
                    }
                    if (pInfo.isSelect) {
                        printType = 1;
                        binding.cbPrintType.setChecked(true);
                        binding.tvPrintType.setText(pInfo.content);
                    }
                    break;
                case "local.order.checkout.print":
                    binding.cbLocalPrint.setChecked(pInfo.isSelect);
                    break;
                case "local.order.checkout.deliver.print":
                    // The delivery print row is shown only when its entry asks for it, with the
                    // saved count in its label.
                    if (pInfo.shouldShow) {
                        binding.llDeliverSurfaceOrderPrint.setVisibility(View.VISIBLE);
                        binding.cbDeliverSurfaceOrderPrint.setChecked(pInfo.isSelect);
                        binding.tvDeliverSurfaceOrder.setText(
                                String.format(getString(R.string.deliver_num_formal), pInfo.deliverNum));
                        binding.tvDeliverSurfaceOrder.setVisibility(pInfo.isSelect ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "local.order.checkout.cloud.print":
                    if (pInfo.isSelect) {
                        printType = 0;
                        binding.cbPrintType.setChecked(true);
                        binding.tvPrintType.setText(pInfo.content);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void savePrintTypeSelection() {
        // Only one of cloud and remote is saved as selected, the one printType points at, and only
        // while the checkbox is checked; unchecking saves both as unselected.
        PrintTypeInfo cloudInfo = getPrintTypeInfo("local.order.checkout.cloud.print");
        PrintTypeInfo remoteInfo = getPrintTypeInfo("local.order.checkout.remote.print");
        cloudInfo.isSelect = printType == 0 && binding.cbPrintType.isChecked();
        remoteInfo.isSelect = printType == 1 && binding.cbPrintType.isChecked();
        presenter.savePrintType(cloudInfo);
        presenter.savePrintType(remoteInfo);
    }

    private void showPrintTypeDialog() {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(0, getString(R.string.cloud_print)));
        list.add(new CommonListSelect(1, getString(R.string.remote_print)));
        // List positions match printType values, so the current type is preselected by index.
        list.get(printType).setSelected(true);
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, list,
                getString(R.string.select_print_type), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onPrintTypeSelected);
        dialog.show();
    }

    private void onPrintTypeSelected(int position, CommonListSelect item) {
        // The position becomes printType directly, which relies on the list order in
        // showPrintTypeDialog.
        this.printType = position;
        binding.tvPrintType.setText(item.getTitle());
        savePrintTypeSelection();
    }

    private void showDeliverNumDialog() {
        PrintTypeInfo info = getPrintTypeInfo("local.order.checkout.deliver.print");
        // A count of 0 opens the dialog with an empty field instead of "0".
        EditDialog dialog = new EditDialog(hostActivity, getString(R.string.input_print_count_title),
                getString(R.string.input_the_print_count),
                info.deliverNum == 0 ? "" : String.valueOf(info.deliverNum));
        dialog.setOnConfirmListener((s, checked) -> onDeliverNumConfirmed(info, dialog, s));
        dialog.setOnDismissListener(di -> onDeliverNumDialogDismiss(info, di));
        dialog.show();
        // TYPE_CLASS_NUMBER limits the input to digits.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            TextInputHelper.enableSystemKeyboard(dialog.getInputView());
        }
    }

    private void onDeliverNumConfirmed(PrintTypeInfo info, EditDialog dialog, String s) {
        // Confirming 0 still saves the entry as selected, but the dismiss check then unchecks the
        // box, and that resets the entry to unselected.
        info.isSelect = true;
        info.deliverNum = NumberParser.parseInt(s);
        binding.tvDeliverSurfaceOrder.setText(
                String.format(getString(R.string.deliver_num_formal), info.deliverNum));
        presenter.savePrintType(info);
        dialog.dismiss();
    }

    private void onDeliverNumDialogDismiss(PrintTypeInfo info, DialogInterface dialogInterface) {
        // Closing the dialog without a count unchecks the box, so the checkbox never shows a
        // selected delivery print with no copies.
        if (info.deliverNum == 0) {
            binding.cbDeliverSurfaceOrderPrint.setChecked(false);
        }
    }

    private PrintTypeInfo getPrintTypeInfo(final String key) {
        // Stream.single expects exactly one entry per key, so printTypes must contain each of the
        // four print keys once.
        return Stream.of(printTypes)
                .filter(info -> key.equals(info.key))
                .single();
    }

    private void onCameraDialogConfirm(ShoppingCart sCart, AddSaleOrderReq req, boolean isNew, boolean draft,
                                       Dialog dialog) {
        // After the explanation dialog is confirmed, the camera permission is requested and the
        // order is submitted.
        requestCameraThenSubmit(sCart, req, isNew, draft);
    }

    private double getDeductBalance() {
        // Returns the stored deduction as it is; callers cap it to the unpaid amount themselves.
        return deductBalance;
    }

    /**
     * Only the save button remaining.
     */
    private void styleSaveDraftOnly() {
        // Without order permission 32 only the draft button stays, widened to fill the row and
        // styled as the main action.
        if (!AuthorityUtils.isOrderAllowed(32L)) {
            binding.tvSave.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvSaveDraft.getLayoutParams();
            params.rightMargin = 0;
            binding.tvSaveDraft.setLayoutParams(params);
            binding.tvSaveDraft.setBackgroundResource(R.drawable.selector_orange_radius);
            binding.tvSaveDraft.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        }
    }

    private void onSettingResult(int resultCode, Intent data) {
        // Only a confirmed settings change reapplies the display flags and rechecks whether the
        // page scrolls.
        if (resultCode == RESULT_OK) {
            applyContentDisplayFlags();
            refreshScrollable();
        }
    }

    /**
     * Recomputes whether the content scrolls once the layout has been measured.
     */
    private void refreshScrollable() {
        // The check is posted so it runs after layout has measured the new rows; it is only needed
        // for the custom keyboard.
        if (keyboardHelper != null) {
            binding.llScrollRootView.post(this::updateScrollable);
        }
    }

    /**
     * Shows or hides the checkout items according to the staff's display settings.
     */
    private void applyContentDisplayFlags() {
        // Spacers start visible and are hidden below when every row in their group is gone.
        binding.empty.setVisibility(View.VISIBLE);
        binding.empty1.setVisibility(View.VISIBLE);
        StaffGenericEntity entity = presenter.getStaffEntity();
        int showFlag = entity.contentDisplayFlag;
        // Display flag bits: 1 freight, 2 remark, 4 warehouse, 8 store, 0x10 handler, 0x20 order
        // date, 0x40 delivery date, 0x80 address, 0x100 document, 0x200 shipper, 0x400 driver,
        // 0x800 purchase label, 0x1000 receiving handler.
        binding.llFreight.setVisibility((showFlag & 1) != 0 ? View.VISIBLE : View.GONE);
        // With product flag 0x80 the warehouse row depends only on its display bit; otherwise the
        // warehouse feature must also be on.
        if ((sessionManager2.getSaleManager().getProductSetting2().productFlag & 0x80L) != 0) {
            binding.sjWarehouse.setVisibility((showFlag & 4) != 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.sjWarehouse.setVisibility(appConfig.isWarehouseEnabled() && (showFlag & 4) != 0
                    ? View.VISIBLE : View.GONE);
        }
        if ((showFlag & 2) != 0) {
            binding.sjRemark.setVisibility(View.VISIBLE);
            binding.lineRemark.setVisibility(View.VISIBLE);
            // A divider line is hidden when the row it separates from has disappeared, so no line
            // is left hanging.
            if (binding.sjWarehouse.getVisibility() == View.GONE
                    && binding.llBatchDeliverWay.getVisibility() == View.GONE) {
                binding.lineRemark.setVisibility(View.GONE);
            }
        } else {
            binding.sjRemark.setVisibility(View.GONE);
            binding.lineRemark.setVisibility(View.GONE);
        }
        if (binding.sjWarehouse.getVisibility() == View.GONE
                && binding.llBatchDeliverWay.getVisibility() == View.GONE
                && binding.sjRemark.getVisibility() == View.GONE) {
            binding.empty.setVisibility(View.GONE);
        }
        // The store row also needs multiple stores in the sale manager.
        binding.sjStore.setVisibility(sessionManager2.getSaleManager().isMultiStore() && (showFlag & 8) != 0
                ? View.VISIBLE : View.GONE);
        if ((showFlag & 0x10) != 0) {
            binding.sjHandler.setVisibility(View.VISIBLE);
            binding.lineHandler.setVisibility(View.VISIBLE);
            if (binding.sjStore.getVisibility() == View.GONE) {
                binding.lineHandler.setVisibility(View.GONE);
            }
        } else {
            binding.sjHandler.setVisibility(View.GONE);
            binding.lineHandler.setVisibility(View.GONE);
        }
        if ((showFlag & 0x1000) != 0) {
            binding.sjHandlerReceive.setVisibility(View.VISIBLE);
            binding.lineHandlerReceive.setVisibility(View.VISIBLE);
            binding.sjHandlerReceive.setRightIconVisibility(AuthorityUtils.hasOrderExtendPermission(33554432L)
                    ? View.VISIBLE : View.GONE);
        } else {
            binding.sjHandlerReceive.setVisibility(View.GONE);
            binding.lineHandlerReceive.setVisibility(View.GONE);
        }
        if (binding.sjStore.getVisibility() == View.GONE
                && binding.sjHandler.getVisibility() == View.GONE) {
            binding.empty1.setVisibility(View.GONE);
        }
        binding.llOrderDate.setVisibility((showFlag & 0x20) != 0 ? View.VISIBLE : View.GONE);
        // Without extend permission 512 the order date icon becomes INVISIBLE, keeping its space,
        // and onClick also refuses to open the date picker.
        binding.ivOrderDateIcon.setVisibility(AuthorityUtils.hasOrderExtendPermission(512L) ? View.VISIBLE : View.INVISIBLE);
        if ((showFlag & 0x40) != 0) {
            binding.sjDeliveryDate.setVisibility(View.VISIBLE);
            binding.lineDeliveryDate.setVisibility(View.VISIBLE);
            if (binding.llOrderDate.getVisibility() == View.GONE) {
                binding.lineDeliveryDate.setVisibility(View.GONE);
            }
        } else {
            binding.sjDeliveryDate.setVisibility(View.GONE);
            binding.lineDeliveryDate.setVisibility(View.GONE);
        }
        if ((showFlag & 0x80) != 0) {
            binding.sjReceiveAddress.setVisibility(View.VISIBLE);
            binding.lineReceiveAddress.setVisibility(View.VISIBLE);
            if (binding.llOrderDate.getVisibility() == View.GONE
                    && binding.sjDeliveryDate.getVisibility() == View.GONE) {
                binding.lineReceiveAddress.setVisibility(View.GONE);
            }
        } else {
            binding.sjReceiveAddress.setVisibility(View.GONE);
            binding.lineReceiveAddress.setVisibility(View.GONE);
        }
        if ((showFlag & 0x100) != 0) {
            binding.sjHandlerDocument.setVisibility(View.VISIBLE);
            // The three role rows take their titles from the staff entity's configured names.
            binding.sjHandlerDocument.setTitle(entity.creatorTitle);
            binding.lineHandlerDocument.setVisibility(View.VISIBLE);
        } else {
            binding.sjHandlerDocument.setVisibility(View.GONE);
            binding.lineHandlerDocument.setVisibility(View.GONE);
        }
        if ((showFlag & 0x200) != 0) {
            binding.sjHandlerShipper.setVisibility(View.VISIBLE);
            binding.sjHandlerShipper.setTitle(entity.shipperTitle);
            binding.lineHandlerShipper.setVisibility(View.VISIBLE);
        } else {
            binding.sjHandlerShipper.setVisibility(View.GONE);
            binding.lineHandlerShipper.setVisibility(View.GONE);
        }
        if ((showFlag & 0x400) != 0) {
            binding.sjHandlerDriver.setVisibility(View.VISIBLE);
            binding.sjHandlerDriver.setTitle(entity.driverTitle);
            binding.lineHandlerDriver.setVisibility(View.VISIBLE);
        } else {
            binding.sjHandlerDriver.setVisibility(View.GONE);
            binding.lineHandlerDriver.setVisibility(View.GONE);
        }
        if ((showFlag & 0x800) != 0) {
            binding.llPurchaseOrderLabel.setVisibility(View.VISIBLE);
            binding.linePurchaseOrderLabel.setVisibility(View.VISIBLE);
        } else {
            binding.llPurchaseOrderLabel.setVisibility(View.GONE);
            binding.linePurchaseOrderLabel.setVisibility(View.GONE);
        }
    }

    private void initKeyHandler() {
        if (keyHandlerEnabled) {
            // Key code 102 opens the order remark editor through onRemarkKey.
            keyHandler = new KeyHandler(this).addSingleCallback(102, false, this::onRemarkKey);
        }
    }

    private void onRemarkKey() {
        // The key is ignored while the remark row is hidden.
        if (binding.sjRemark.isShown()) {
            openRemarkActivity(false);
        }
    }

    public void showFinishDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.sure))
                .build(this);
        // The dialog can only be closed with its button, which finishes this activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setClickListener(this::finishActivity);
        dialog.show();
    }

    public void showResultDialog(String msg, boolean finish, boolean canceled) {
        // An empty message shows only the save_failure toast, and the cart is reloaded when finish
        // is set.
        if (!TextUtils.isEmpty(msg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(msg)
                    .setButtonText(getString(R.string.sure))
                    .setTitleGravity(Gravity.START)
                    .build(this);
            dialog.setCanceledOnTouchOutside(false);
            // With finish or canceled set, the dialog can only be closed with its button, which
            // either leaves the screen or reloads the cart.
            if (finish || canceled) {
                dialog.setCancelable(false);
                dialog.setClickListener(view -> onErrorDialogOk(canceled, view));
            }
            dialog.show();
        } else {
            showToastRes(R.string.save_failure);
            if (finish) {
                presenter.refreshCart();
            }
        }
    }

    private void finishActivity(View v) {
        finish();
    }

    /**
     * Leaves the page or reloads the cart after an error dialog.
     */
    private void onErrorDialogOk(boolean canceled, View v) {
        // canceled leaves the screen; otherwise the cart is reloaded.
        if (canceled) {
            onBackPressed();
            return;
        }
        presenter.refreshCart();
    }

    private void closeActivity(View v) {
        // Finishes the host activity rather than calling onBackPressed.
        hostActivity.finish();
    }

    private void onBatchDeliverSelected(int position, CommonListSelect item) {
        // The chosen entry's type (1 or 2) becomes batchDeliveryType, which is sent as it is in
        // the request.
        batchDeliveryType = item.getType();
        binding.tvBatchDeliverWay.setText(item.getTitle());
    }

    private void showBatchDeliverDialog() {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(1, getString(R.string.first_out)));
        list.add(new CommonListSelect(2, getString(R.string.lifo)));
        // Type 1 preselects the first entry; any other value preselects the second.
        list.get(batchDeliveryType == 1 ? 0 : 1).setSelected(true);
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, list,
                getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onBatchDeliverSelected);
        dialog.show();
    }

    private void showDeliveryDatePicker() {
        // Each picker is built once; its starting date comes from the millis at build time and
        // does not follow later changes.
        if (deliveryDateDialog == null) {
            deliveryDateDialog = createDatePicker(true);
        }
        deliveryDateDialog.show();
    }

    private void showOrderDatePicker() {
        if (orderDateDialog == null) {
            orderDateDialog = createDatePicker(false);
        }
        orderDateDialog.show();
    }

    private SingleDateChooseDialog createDatePicker(boolean showDeliveryDate) {
        // A value of 0 opens the picker on today.
        long timeMillis = !showDeliveryDate ? orderDateMillis : deliveryDateMillis;
        return SingleDateChooseDialog.newBuilder(hostActivity)
                .setTitle3(getString(showDeliveryDate ? R.string.choose_estimated_delivery_date :
                        R.string.choose_order_date))
                .setSelectedDate(timeMillis == 0 ? System.currentTimeMillis() : timeMillis)
                .setInitialDate(DateUtils.endOfTwoYearsAhead())
                .setDateType(1)
                .setOnDateSelectedListener(millis -> onDateSelected(showDeliveryDate, millis))
                .setCancelable(false)
                .build();
    }

    private void onDateSelected(boolean showDeliveryDate, long millis) {
        String value = DateUtils.formatTime(millis, "yyyy-MM-dd");
        // Each picker writes only its own value and row.
        if (!showDeliveryDate) {
            orderDateMillis = millis;
            binding.tvOrderDate.setText(value);
        } else {
            deliveryDateMillis = millis;
            binding.sjDeliveryDate.setSettingText(value);
        }
    }

    private void openRemarkActivity(boolean isExtra) {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        // Type 55 edits the payment remark and its image; type 26 edits the order remark, with the
        // click_add placeholder sent as empty text.
        if (isExtra) {
            intent.putExtra("add_remark_type", 55);
            intent.putExtra("productRemark", extraRemark);
            intent.putExtra("remark_image", extraRemarkImage);
        } else {
            intent.putExtra("add_remark_type", 26);
            String remarkContent = binding.sjRemark.getValue();
            String remark = remarkContent.equals(
                    getString(R.string.click_add)) ? "" : remarkContent;
            intent.putExtra("productRemark", remark);
            intent.putExtra("remark_image", remarkImage);
        }
        // The result handler gets the launch intent, because the remark type is read from there
        // and not from the result.
        ActivityLauncher.forFragmentActivity(this)
                .launch(intent, (resultCode, data) -> onRemarkResult(intent, resultCode, data));
    }

    private void onRemarkResult(Intent intent, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remarkContent = data.getStringExtra("productRemark");
            int type = intent.getIntExtra("add_remark_type", 0);
            // A cleared order remark shows the click_add placeholder again, which checkAndSubmit
            // reads as no remark.
            if (type == 55) {
                this.extraRemark = remarkContent;
                this.extraRemarkImage = data.getStringExtra("remark_image");
            } else {
                binding.sjRemark.setSettingText(TextUtils.isEmpty(remarkContent)
                        ? getString(R.string.click_add) : remarkContent);
                remarkImage = data.getStringExtra("remark_image");
            }
        }
    }

    private void showInvalidOrDeleteDialog(boolean canceled) {
        // kpPay orders cannot be invalidated or deleted from here.
        if (kpPay) {
            showToastRes(R.string.kp_pay_order_invalid_error);
            return;
        }
        PayType payType = new PayType();
        String msg;
        if (canceled) {
            msg = getString(R.string.cancel_add_order);
        } else {
            // A completed order's message depends on its delivery status and type. A delivery type
            // 1 order that is not caught by the earlier checks only shows
            // please_invalid_delivery_order and stops.
            if ((cart.orderStatus & 1L) == 0) {
                msg = getResources().getString(R.string.invalid_order_hint);
                if ((sessionManager2.getSaleManager()
                        .getProductSetting2().productFlag & 0x40L) != 0) {
                    if (cart.deliveryStatus == 2) {
                        msg = getString(R.string.invalid_order_return_product_hint);
                    } else if (cart.deliveryStatus == 0) {
                        msg = getResources().getString(R.string.invalid_order_hint);
                    }
                } else {
                    if (cart.deliveryStatus == 0) {
                        msg = getResources().getString(R.string.invalid_order_hint);
                    } else if (cart.deliveryStatus == 2 && cart.deliveryType == 0) {
                        msg = getString(R.string.invalid_order_return_product_hint);
                    } else if (cart.deliveryType == 1) {
                        new OneButtonDialog.Builder().setTitle(getString(R.string.please_invalid_delivery_order))
                                .build(hostActivity).show();
                        return;
                    }
                }

            } else {
                msg = getString(R.string.delete_order_hint);
            }
        }

        TwoButtonDialog invalidDialog = new TwoButtonDialog.Builder()
                .setContent(msg).build(this);
        invalidDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            // Confirming a cancel reloads the cart. Otherwise saveDraftOrder gets the id and name
            // of a new, empty PayType built above.
            @Override public void onRightClick(View v) {
                if (canceled) {
                    presenter.refreshCart();
                } else {
                    presenter.saveDraftOrder(payType.payTypeId, payType.payTypeName);
                }
            }
        });
        invalidDialog.show();
    }

    private void payHebeiBank(ShoppingCart sCart, AddSaleOrderReq req) {
        DistributionInfo orderExtendEntity = sCart.orderExtendEntity;
        // The bank pay type comes from the order's extension data and defaults to 1. The amount is
        // sent as an absolute value, so refunds are passed as positive amounts.
        int payType = orderExtendEntity == null ? 1
                : orderExtendEntity.hebeiBankPayType;
        HebeiBankPayer
                .payWithType(this, payType, Math.abs(req.financeFlow.amount), new HebeiBankPayer.PayCallback() {
                    @Override
                    public void onPaid(String traceNo, double amount, int payType, String displayMsg) {
                        // The trace number, type and amount from the terminal go into the finance
                        // flow, with fromPos set, before the existing order is updated. Cancelling
                        // submits nothing.
                        OrderFinanceReq financeFlow = req.financeFlow;
                        financeFlow.hebeiBankTraceNo = traceNo;
                        financeFlow.hebeiBankPayType = payType;
                        financeFlow.hebeiBankPayAmount = amount;
                        financeFlow.fromPos = true;
                        presenter.submitSaleOrder(sCart, req);
                    }

                    @Override public void onCancel() {
                    }
                });
    }

    private void payHebeiBankOrder(ShoppingCart sCart, AddSaleOrderReq req, boolean add) {
        // The amount is passed as it is. After payment the finance flow gets the bank details, and
        // the new or existing order is submitted.
        HebeiBankPayer.pay(this, req.financeFlow.amount, new HebeiBankPayer.PayCallback() {
            @Override public void onPaid(String traceNo, double amount, int payType, String displayMsg) {
                OrderFinanceReq financeFlow = req.financeFlow;
                financeFlow.hebeiBankTraceNo = traceNo;
                financeFlow.hebeiBankPayType = payType;
                financeFlow.hebeiBankPayAmount = amount;
                financeFlow.fromPos = true;
                if (add) {
                    presenter.submitOrder(sCart, req);
                } else {
                    presenter.submitSaleOrder(sCart, req);
                }
            }

            @Override public void onCancel() {
            }
        });
    }

    private void onScanPayClick(ShoppingCart sCart, View view) {
        // Scan pay always uses le pay and drops any earlier code, so printAndPayOrder then opens
        // the scanner or QR page.
        forceLePay = true;
        this.authCode = null;
        submitCheckout(sCart, false);
    }

    private void onPayTypeSelected(int position, PayType payType) {
        // Choosing pay type 992 refills received without keeping a typed amount, so the scan pays
        // the whole unpaid amount.
        applyPayType(payType);
        if (this.payType.payTypeId == 992L) {
            fillReceivedAmount(true, false);
        }
    }

    /**
     * Applies the points deduction to the receivable amount.
     */
    private void applyPointsDeduction(long pointsNum, double pointsAmount) {
        // Add back the previous deduction.
        double totalAmount = NumberParser.parseDouble(binding.etReceivable.getText().toString());
        // The old offset is added back before the new one is taken off, so repeated calls do not
        // pile up. With receivable 94 and an old offset of 3, the base is 97; a new offset of 25
        // gives 72.
        totalAmount = DoubleUtil.add2(totalAmount, cart.offsetAmount);
        // Record the points information.
        cart.usePoints = pointsNum;
        // The cart keeps the chosen points and their money value; checkAndSubmit copies both into
        // the request.
        cart.offsetAmount = pointsAmount;
        // Set the deducted amount.
        binding.tvDeductionMoney.setText(NumberFormatUtils.formatMoney(pointsAmount, decimalDigits));
        // Deduct from the amount to receive.
        totalAmount = DoubleUtil.subtract2(totalAmount, cart.offsetAmount);
        // Writing the receivable fires its watchers, which update the discount, debt, balance and
        // received amounts.
        binding.etReceivable.setCursorLast(false);
        binding.etReceivable.setText(NumberFormatUtils.format(totalAmount,
                decimalDigits));
        binding.etReceivable.setCursorLast(true);
        TextInputHelper.moveCursorToEnd(binding.etPoints);

        // The deduction labels are hidden when no points are used.
        updateDeductionVisibility(pointsNum != 0);
    }

    private void updateDeductionVisibility(boolean visible) {
        binding.tvDeduction.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvDeductionMoney.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void requestCameraThenSubmit(ShoppingCart sCart, AddSaleOrderReq req, boolean add, boolean draft) {
        new PermissionDialogHelper() {
            // A denied permission does nothing, and the order is not submitted.
            @Override public void onPermissionDenied() {

            }

            @Override public void onPermissionGranted() {
                // On grant the fourth argument is passed as skipCheck, the value checkAndSubmit
                // chose.
                submitOrderWithCheck(sCart, req, add, draft);
            }
        }.requestPermissionsWithSettingsDialog(this,
                R.string.msg_permission_camera, Manifest.permission.CAMERA);
    }

    /**
     * Select express package information.
     */
    private void onExpressResult(int resultCode, Intent data) {
        // Only an OK result changes anything. The express info arrives as serialized bytes, and
        // the row shows name plus number, or the hint when it cannot be read.
        if (resultCode == RESULT_OK) {
            byte[] expressArray = data.getByteArrayExtra("express");
            expressInfo = (OrderExpressInfo) SerializeUtils.deserialize(expressArray);

            binding.sjInputExpress.setSettingText(expressInfo != null ?
                    expressInfo.expressName + expressInfo.expressNo : getString(R.string.entering_logistics_hint));
        }
    }

    private void submitWithCameraCheck(ShoppingCart sCart, AddSaleOrderReq req, boolean add, boolean draft) {
        // With permission already granted, the request still goes through the helper; without it,
        // an explanation dialog comes first.
        if (PermissionDialogHelper.hasPermissions(hostActivity, new String[] { Manifest.permission.CAMERA })) {
            requestCameraThenSubmit(sCart, req, add, draft);
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.scan_camera_permission_hint)
                    .setRightListener(dialog -> onCameraDialogConfirm(sCart, req, add, draft, dialog))
                    .buildAndShow();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows how much of the amount is bargain items, which the discount leaves out.
            case R.id.iv_discount_hint:
                new OneButtonDialog.Builder()
                        .setTitle(String.format(getString(R.string.discount_hint_format),
                                NumberFormatUtils.format(getBargainAmount(), decimalDigits)))
                        .setButtonText(getString(R.string.guide_know))
                        .setTitleGravity(Gravity.START).build(this).show();
                break;
            case R.id.iv_more_print_type:
                showPrintTypeDialog();
                break;
            case R.id.ll_batch_deliver_way:
                showBatchDeliverDialog();
                break;
            case R.id.ll_deliver_surface_order_print:
                binding.cbDeliverSurfaceOrderPrint.setChecked(!binding.cbDeliverSurfaceOrderPrint.isChecked());
                break;
            case R.id.ll_discount:
                // kpPay orders cannot change the discount.
                if (kpPay) {
                    return;
                }
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(this, decimalDigits);
                    discountDialog.setOnDiscountListener(this::onDiscountChanged);
                }
                // The dialog works on amounts without the bargain part, matching updateDiscount. It
                // takes the base and the discount already given (base minus the current total).
                double discountBase = getCartAmount() - getBargainAmount();
                // The second value is the discount already given: base 80 with a charged 72 gives
                // 8.
                discountDialog.setValues(discountBase,
                        discountBase - (getTotalAfterOffset() - getBargainAmount()));
                discountDialog.showDialog();
                break;
            case R.id.ll_local_print:
                binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
                break;
            case R.id.ll_order_date:
                // Changing the order date needs extend permission 512 and a draft order.
                if (!AuthorityUtils.hasOrderExtendPermission(512L)) {
                    return;
                }
                if (!cart.isDraft()) {
                    showToastRes(R.string.update_order_date_error);
                    return;
                }
                showOrderDatePicker();
                break;
            case R.id.ll_pay_type:
                if (kpPay) {
                    return;
                }
                showPayTypeDialog();
                break;
            case R.id.ll_print_type:
                binding.cbPrintType.setChecked(!binding.cbPrintType.isChecked());
                break;
            case R.id.ll_sample_order:
                binding.cbSampleOrder.setChecked(!binding.cbSampleOrder.isChecked());
                break;
            case R.id.ll_urgent:
                binding.cbUrgent.setChecked(!binding.cbUrgent.isChecked());
                break;
            case R.id.sj_delivery_date:
                showDeliveryDatePicker();
                break;
            // Without a dialog (one store) the row does nothing.
            case R.id.sj_store:
                if (storeDialog != null) {
                    storeDialog.show();
                }
                break;
            case R.id.sj_warehouse:
                // Drafts need a warehouse first. Without common permission 512 they get
                // not_access_warehouse, and under product flag 0x80 that permission is always
                // required.
                if (cart.isDraft()) {
                    if (warehouse == null) {
                        showToastRes(AuthorityUtils.hasCommonPermission(512L) ? R.string.can_not_order
                                : R.string.not_access_warehouse);
                        return;
                    }
                    if ((sessionManager2.getSaleManager().getProductSetting2().productFlag & 0x80L) != 0
                            && !AuthorityUtils.hasCommonPermission(512L)) {
                        showToastRes(R.string.not_access_warehouse);
                        return;
                    }
                }
                // The plain list dialog wins when both exist.
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                    break;
                }
                if (warehouseSelectDialog != null) {
                    warehouseSelectDialog.showDialog();
                }
                break;
            case R.id.tv_batch_deliver_way_hint: {
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.batch_deliver_way_hint))
                        .setButtonText(getString(R.string.guide_know)).setTitleGravity(Gravity.START).build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_deliver_surface_order:
                showDeliverNumDialog();
                break;
            case R.id.tv_int:
                if (kpPay) {
                    return;
                }
                // Cuts the decimals off the receivable amount; kpPay orders cannot change it.
                TextInputHelper.truncateDecimals(binding.etReceivable);
                break;
            case R.id.tv_order_date_hint: {
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.order_date_hint))
                        .setButtonText(getString(R.string.guide_know)).setTitleGravity(Gravity.START).build(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_purchase_order_label:
                new OneButtonDialog.Builder().setTitle(getString(R.string.purchase_order_label_hint))
                        .setButtonText(getString(R.string.guide_know)).setTitleGravity(Gravity.START)
                        .build(this).show();
                break;
            case R.id.tv_save:
                // A normal save clears any scan state, so only the selected pay type decides
                // whether this is a le pay submit.
                forceLePay = false;
                authCode = null;
                submitCheckout(cart, false);
                break;
            case R.id.tv_save_draft:
                saveDraft();
                break;
            case R.id.tv_setting:
                // Settings come back through onSettingResult, which reapplies the display flags.
                ActivityLauncher.forFragmentActivity(this)
                        .launch(new Intent(hostActivity, CheckOutSettingActivity.class), this::onSettingResult);
                break;
            case R.id.tv_use_customer_balance_value:
                showBalanceDeductDialog();
                break;
            case R.id.sj_handler:
                // Changing the handler needs order permission 1 and a draft.
                if (!AuthorityUtils.isOrderAllowed(1L)) {
                    return;
                }
                if (!cart.isDraft()) {
                    showToastRes(R.string.chaneg_handler_error);
                    return;
                }
                showHandlerDialog(0);
                break;
            case R.id.sj_handler_document:
                showHandlerDialog(2);
                break;
            case R.id.sj_handler_driver:
                showHandlerDialog(4);
                break;
            case R.id.sj_handler_receive:
                // The receiving handler needs extend permission 33554432; without it only a toast
                // appears.
                if (!AuthorityUtils.hasOrderExtendPermission(33554432L)) {
                    showToastRes(R.string.authority_error);
                    break;
                }
                showHandlerDialog(1);
                break;
            case R.id.sj_handler_shipper:
                showHandlerDialog(3);
                break;
            case R.id.sj_input_express: {
                // The logistics page returns its result to onExpressResult.
                Intent intent = InputExpressActivity.createIntent(this, 0, cart.cartId, 0L, false, false);
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onExpressResult);
                break;
            }
            case R.id.sj_receive_address:
                // Addresses are loaded only until the dialog exists; the presenter's result opens
                // it through showAddressDialog.
                if (addressDialog == null) {
                    presenter.loadAddresses(cart.customerId);
                    break;
                }
                addressDialog.show();
                break;
            case R.id.sj_remark:
                openRemarkActivity(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key handler sees every key before the shortcuts below and does not stop them.
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }
        // Devices without physical keys use only default key handling.
        if (!DeviceUtils.FeatureFlags.hasPhysicalKeys()) {
            return super.onKeyDown(keyCode, event);
        }
        // The confirm key submits like the save button, and key code 195 saves a draft while the
        // draft button is visible.
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            submitCheckout(cart, false);
            return true;
        }
        if (binding.tvSaveDraft.getVisibility() == View.VISIBLE && keyCode == 195) {
            saveDraft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events also go to the key handler, so it gets both halves of each press.
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }
}
