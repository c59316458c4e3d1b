/*
 * Android fragment for entering one product line of an offline sale order: unit, price type,
 * price, discount, quantity, auxiliary quantity, gift flag and remark. Products without
 * specifications use a plain multi-unit layout and products with them use the spec view. The host
 * activity hands in the product and any existing order line through setProductExtend, which
 * schedules initViews on the main thread; initViews reads the product's status bits, wires
 * watchers and the number keyboard, then restores the earlier line or applies defaults. Text
 * watchers keep price and discount in step and push the running amount to the activity, while
 * barcode scans either raise quantities for this product or start a product search. saveOrder
 * checks the input, fills the order details on an IO thread and passes the result to the
 * activity's presenter.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentOfflineOrderplacingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.utils.FeatureFlags;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SelectOrderPriceTypeBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.Observable;

import selection.SelectableItem;
import selection.SelectionCallback;

import menu.OrderSettingBean;

import app.keyboard.NumberKeyboardHelper;
import app.config.AppConfig;
import app.logger.AppLog;
import app.callback.TaskDispatcher;
import com.cytatix.operator.widget.RemarkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OfflineOrderPlacingFragment extends BaseOrderPlacingFragment<FragmentOfflineOrderplacingBinding> implements
        ScanHost.ScanStateListener, SelectionCallback,
        OrderPlacingSpecView.OnOrderPlacingSpecClickListener, View.OnClickListener {

    /**
     * Supplies the offline shopping cart that deleteOrderProduct checks before it lets the last
     * product of an existing order go.
     */
    @Inject
    OfflineOrderManager offlineSaleManager;

    /**
     * Host activity, cast in initViewsOnce; used for the app bar, the total amount label, the
     * delete icon and the presenter.
     */
    private OfflineOrderPlacingActivity placingActivity;
    /**
     * Scan settings loaded in initOrderSetting; read for the default quantity, scan accumulation,
     * scanQtyMode and the limit-price check.
     */
    private OrderSettingBean orderSetting;
    /**
     * Order line being edited; a null value from setProductExtend means a new line, which
     * initViews replaces with a fresh SaleOrderData and marks with isNewOrder.
     */
    public SaleOrderData saleOrder;
    private Product product;
    /**
     * Price type currently shown. selectQtyUnit and onGiftCheckedChanged look up the same
     * priceTypeId in another unit's price list, and the discount maths divide by its price.
     */
    private Product.Unit.Price selectedPrice;

    private NumberKeyboardHelper keyboardHelper;
    /**
     * Indexes into product.unitList. A price unit change also moves qtyUnitIndex to the same
     * position, and the unit dialog refuses a quantity unit whose index is below priceUnitIndex.
     */
    private int priceUnitIndex;
    private int qtyUnitIndex;
    /**
     * Position in a unit's priceList used as the starting price type, from
     * ProductUtils.getCartPriceIndex; showUnitPrice leaves the price empty when the list is
     * shorter.
     */
    private int defaultPriceIndex = 0;
    /**
     * Quantity and auxiliary quantity already saved on the line, loaded in restoreOrderDetails; in
     * aux input mode the typed values are added on top of them.
     */
    private double totalQty = 0;
    private double totalAuxQty = 0;
    /**
     * Typed price as a percentage of selectedPrice.price; 100 means the unchanged price.
     */
    private double discountRate = 100;
    private OfflineProductExtend productExtend;
    /**
     * Set by initViews from whether an earlier order line was handed in; it decides between
     * defaults and restoring in restoreOrderDetails and between delete and prompt in saveOrder.
     */
    private boolean isNewOrder;
    private boolean hasAuxUnit;
    private boolean isPriceHidden = true; // 是否把价格相关信息隐藏
    private boolean isSpecMode = false; // 是否为多规格模式
    private boolean isPriceEdited = false; // 是否手动调整过价格
    private boolean isPriceDisabled = false; // 是否禁止改价
    private boolean isBatchManaged = false; // 是否是批次产品
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    /**
     * Barcode extra that opened the screen, read in initViewsOnce; it drives unit or SKU
     * preselection and the fallback barcode assignment in fillSaleDetails.
     */
    private String scanBarcode = null;
    /**
     * Barcodes scanned on this screen, keyed by SKU in spec mode or by unit index in unit mode. A
     * null key is a marker written by clearScanRecords after the price unit changes, telling
     * fillSaleDetails to wipe earlier scanBarCode values on the details before applying the map.
     */
    private HashMap<ProductSkuModel, Pair<Integer, String>> skuScanMap = new HashMap<>();
    private HashMap<Integer, String> unitScanMap = new HashMap<>();


    /**
     * Fires after every price edit. A non-zero price cancels the gift tick, while the 0 written by
     * onGiftCheckedChanged leaves it in place; either way the amount label is recomputed.
     */
    TextWatcher priceTextWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getPrice() != 0) {
                clearGiftSilently();
            }
            refreshTotal();
        }
    };
    /**
     * Recomputes the amount and the converted quantity hint on each quantity edit, and in aux
     * input mode also refreshes the accumulated total line.
     */
    TextWatcher qtyTextWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double qty = NumberParser.parseDouble(s.toString());
            refreshTotal();
            updateQtyTotalDisplay(qty);
            if (isAuxInputMode()) {
                showAccumulativeTotal(getInputTotalQty(), getInputTotalAuxQty());
            }
        }
    };

    /**
     * 价格输入
     */
    TextWatcher priceToDiscountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputes the discount field; updateDiscountFromPrice writes it without
            // discountToPriceWatcher, so the two fields do not feed each other in a loop.
            updateDiscountFromPrice(s.toString());
        }
    };
    /**
     * 折扣输入
     */
    TextWatcher discountToPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputes the price field from the typed discount. The write skips
            // priceToDiscountWatcher and the field's own textWatcher but still reaches
            // priceTextWatcher, so the gift tick and the amount follow the new price.
            updatePriceFromDiscount(s.toString());
        }
    };

    /**
     * Attached to both the quantity and the auxiliary field in initViews, so a sign change in
     * either one re-runs the check.
     */
    SimpleTextWatcher auxQtySignWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQty();
            double auxQty = getAuxQty();
            // Warns when quantity and auxiliary quantity have opposite signs, e.g. qty 5 with aux
            // -1. The input is kept; saveOrder repeats the same test and blocks the save.
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToastRes(R.string.input_aux_qty_hint);
            }
        }
    };
    /**
     * 监听辅助数量变化, 若为批次产品,不累加
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Outside aux input mode an auxiliary edit updates nothing here.
            if (isAuxInputMode()) {
                showAccumulativeTotal(getInputTotalQty(), getInputTotalAuxQty());
            }
        }
    };

    /**
     * Inflates from the fragment's own layout inflater; the container and saved state passed in
     * are not used.
     */
    @Override
    protected FragmentOfflineOrderplacingBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOfflineOrderplacingBinding.inflate(getLayoutInflater());
    }

    /**
     * Does nothing; setup happens in initViewsOnce and initViews.
     */
    @Override
    protected void initContent() {

    }

    /**
     * Runs the one-time view setup once the activity exists, since initViewsOnce reads the
     * activity's intent and casts the activity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewsOnce();
    }

    /**
     * Per-product setup, scheduled by setProductExtend, so it can run more than once; watchers are
     * removed before being added to avoid duplicates. It does nothing until a product has been
     * set.
     */
    @Override
    protected void initViews() {
        if (product == null) {
            return;
        }
        if (saleOrder == null) {
            isNewOrder = true;
            //没有下单的以前的数据，则新建一个详情
            saleOrder = DataManager.getInstance().createSaleOrderData();
        } else {
            isNewOrder = false;
        }
        // Reads product flags: status bits 128, 256 and 1024 set isPriceHidden, isSpecMode and
        // isPriceDisabled, and the lowest bit of batchStatus sets isBatchManaged.
        hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        isPriceHidden = productExtend.product.checkProductStatus(128);
        isSpecMode = productExtend.product.checkProductStatus(256);
        isPriceDisabled = productExtend.product.checkProductStatus(1024);
        isBatchManaged = (productExtend.product.batchStatus & 1L) != 0L;
        // Recreates the scan map for the active mode if it is null; the map for the other mode is
        // left as it is.
        if (isSpecMode){
            if (skuScanMap == null) {
                skuScanMap = new HashMap<>();
            }
        } else {
            if (unitScanMap == null) {
                unitScanMap = new HashMap<>();
            }
        }
        if (isPriceDisabled) {
            setPriceFieldsEnabled(false);
        }
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etAuxQty.setSelectAllOnFocus(true);
            // Each watcher is removed before it is added, so repeated initViews calls leave one
            // copy of each on the field.
            binding.etQty.removeTextChangedListener(auxQtySignWatcher);
            binding.etAuxQty.removeTextChangedListener(auxQtyWatcher);//防止重复监听
            binding.etAuxQty.removeTextChangedListener(auxQtySignWatcher);//防止重复监听
            binding.etAuxQty.removeTextChangedListener(binding.etAuxQty.textWatcher);
            binding.etQty.addTextChangedListener(auxQtySignWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtySignWatcher);
            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);

            TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, screenHeight);

            binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
        }

        //价格是否隐藏
        if (isPriceHidden) {
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }

        // 默认单位超出产品单位列表时置为0
        if (product.productDefaultUnitIndex >= product.unitList.size()) {
            // E.g. a default index of 3 on a product with two units becomes 0, keeping the
            // unitList lookups below in range.
            product.productDefaultUnitIndex = 0;
        }

        // Both unit indexes start at the default unit; restoreOrderDetails later overrides them
        // for an existing line.
        priceUnitIndex = qtyUnitIndex = product.productDefaultUnitIndex;
        // With a single unit the unit-picker arrows are hidden; showUnitDialog also returns early
        // in that case.
        if (product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
            binding.ivPriceUnit.setVisibility(View.GONE);
        }
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(unit.unitName)) {
            showPriceUnit(unit);
            binding.tvQtyUnit.setText(unit.unitName);
        }

        //initialize the structure of the sku product
        ProductExtend productExt = new ProductExtend();
        // The spec view gets a ProductExtend that points at the same product and order line
        // objects, so the detail rows it edits are the ones saveOrder later reads.
        productExt.product = product;
        productExt.saleProduct = saleOrder;

        binding.specView.bindDefault(productExt, screenWidth, screenHeight, binding.llQty, binding.etQty, keyboardHelper, 3);
        binding.specView.setUnitOnly(unit, false);
        binding.specView.setUnit(unit, true, false);

        // init order setting // 扫码后的设置
        initOrderSetting();

        // 初始化售价配置信息
        defaultPriceIndex = ProductUtils.getCartPriceIndex(unit);

        // 初始化UI
        {
            // initPriceType must run first: it sets selectedPrice and creates priceTypeDialog, and
            // selectQtyUnit, called from restoreOrderDetails, re-picks the price type by
            // selectedPrice.priceTypeId once that dialog exists.
            initPriceType();
            restoreOrderDetails(unit);
        }
        // attach keyboard
        if (keyboardHelper != null) {
            SparseArray<Integer> array = new SparseArray<>();
            array.put(binding.etPrice.getId(), binding.etPrice.getId());
            array.put(binding.etDiscount.getId(), binding.etDiscount.getId());
            array.put(binding.etAuxQty.getId(), binding.etAuxQty.getId());
            keyboardHelper.setFieldValues(array);
            // Keyboard state is switched off while fields are attached and switched back on
            // afterwards; the quantity field joins the keyboard when the spec view has no spec
            // elements.
            keyboardHelper.setEnabledState(false);

            // A disabled price field keeps the price and discount fields off the keyboard; the
            // auxiliary field is attached in both cases.
            if (binding.etPrice.isEnabled()) {
                keyboardHelper.attach(binding.etPrice, binding.etDiscount, binding.etAuxQty);
            } else {
                keyboardHelper.attach(binding.etAuxQty);
            }
            keyboardHelper.setEnabledState(true);

            if (!binding.specView.hasSpecElements()) {
                keyboardHelper.attach(binding.etQty);
                keyboardHelper.refreshKeyboard();
            }
        }
        //是否隐藏价格数量相关信息
        if (isPriceHidden) {
            binding.llQty.setVisibility(View.GONE);
            binding.rlPrice.setVisibility(View.GONE);
        }

        // 价格是否禁用或没有设置价格修改权限
        if (!isPriceDisabled && AuthorityUtils.isOrderAllowed(512L)) {
            // The gift listener is attached here when price editing is not disabled and order
            // permission 512 is granted.
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);
        }

        binding.etQty.removeTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.removeTextChangedListener(qtyTextWatcher); //防止重复监听
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.addTextChangedListener(qtyTextWatcher);
        // The delayed focus is skipped for a spec product opened by a scan, leaving the spec view
        // to show the scanned SKU.
        if (!isSpecMode || TextUtils.isEmpty(scanBarcode)) {
            focusQtyDelayed(350);
        }
    }

    /**
     * Loads scan settings into the spec view and pre-fills the default quantity when the quantity
     * field parses to 0, so a non-zero quantity already typed is kept.
     */
    public void initOrderSetting() {
        orderSetting = CorporationManager.getScanSettings();
        binding.specView.setOrderSettingBean(orderSetting);
        if (NumberParser.parseDouble(binding.etQty.getText().toString()) == 0 && orderSetting.defaultQty != 0) {
            binding.etQty.setText(String.valueOf(orderSetting.defaultQty));
            binding.etQty.selectAll();
        }
    }

    /**
     * Called once from onActivityCreated. Reads the barcode extra, either suppresses the soft
     * keyboard for a physical keyboard or creates the in-app number keyboard, and attaches the
     * price and discount watchers, which initViews does not re-add.
     */
    private void initViewsOnce() {
        scanBarcode = requireActivity().getIntent().getStringExtra("barcode");
        placingActivity = (OfflineOrderPlacingActivity) getActivity();

        if (FeatureFlags.hasPhysicalKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etQty);
            TextInputHelper.disableSoftInput(binding.etPrice);
            TextInputHelper.disableSoftInput(binding.etAuxQty);
            TextInputHelper.disableSoftInput(binding.etDiscount);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.attachTo(true);
            // When the number keyboard hides, expandAppBar opens the app bar again.
            keyboardHelper.setVisibilityListener(show -> expandAppBar(show));
        }
        binding.etDiscount.addTextChangedListener(discountToPriceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etPrice.addTextChangedListener(priceTextWatcher);
        binding.etPrice.addTextChangedListener(priceToDiscountWatcher);
        // Without order permission 512 the price field is disabled and the gift and discount rows
        // are hidden.
        setPriceFieldsEnabled(AuthorityUtils.isOrderAllowed(512L));
        binding.etQty.setSelectAllOnFocus(true);
        binding.etQty.selectAll();
        binding.specView.setOnOrderPlacingSpecClickListener(this);
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, screenHeight);
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, screenWidth);
        TextInputHelper.setDecimalInputFilter(binding.etDiscount, 3, 2);
    }

    /**
     * Ticking the gift box sets the price to 0, or in hidden-price mode flags the spec view as
     * gift. Unticking restores the selected type's price for the current price unit; when no type
     * was picked from the dialog, the product's price tag ratio is applied again, e.g. price 10
     * with ratio 0.9 gives 9.
     */
    private void onGiftCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.etPrice.setCursorLast(false);
        if (isChecked) {
            if (!isPriceHidden) {
                binding.etPrice.setText("0");
                binding.etPrice.selectAll();
            } else {
                binding.specView.setGift(true);
                refreshTotal();
            }
        } else {
            if (!isPriceHidden) {
                //这里需要填入最新选择的单位
                double price = 0f;
                // If no price in the unit has selectedPrice's type id, the restored price stays 0.
                for (Product.Unit.Price priceObj : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                    if (priceObj.priceTypeId == selectedPrice.priceTypeId) {
                        price = priceObj.price;
                        //如果没有修改过价格，还原默认的
                        if (!isPriceEdited) {
                            price = DoubleUtil.multiply2(price, ProductUtils.getPriceTagRatio(product));
                        }
                        break;
                    }
                }
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), screenWidth));
                binding.etPrice.selectAll();
            } else {
                binding.specView.setGift(false);
                refreshTotal();
            }
        }
        binding.etPrice.setCursorLast(true);
    }

    /**
     * Shows the returned remark, or the placeholder text when it is empty; saveOrder turns the
     * placeholder back into an empty remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }
    /**
     * A type picked in the dialog may belong to another unit, in which case the price unit
     * switches too; isPriceEdited stops the tag ratio from being reapplied when the gift box is
     * unticked.
     */
    private void onPriceTypeSelected(Product.Unit.Price item, int unitIndex) {
        isPriceEdited = true;
        showPriceType(item, true);
        if (priceUnitIndex != unitIndex) {
            selectQtyUnit(true, true, unitIndex);
        }
    }
    /**
     * After a price unit is picked the price text is selected, so the next keystroke replaces it.
     */
    private void onUnitSelected(boolean isPriceUnit, int position, SelectableItem item) {
        selectQtyUnit(true, isPriceUnit, position);
        if (isPriceUnit) {
            if (binding.etPrice.isEnabled()) {
                binding.etPrice.selectAll();
            }
        }
    }

    /**
     * 是否使用扫码辅助数量输入模式
     */
    private boolean isAuxInputMode() {
        // True when the screen was opened by a scan on an existing, non-batch line whose spec view
        // has no spec elements and scanQtyMode equals 4. In that mode the quantity fields hold an
        // increment that getInputTotalQty and getInputTotalAuxQty add to the saved totals. It
        // returns false once the binding is gone.
        if (binding == null) {
            return false;
        }
        //批次产品无需累加
        return scanBarcode != null && !isNewOrder && !isBatchManaged && !binding.specView.hasSpecElements() && orderSetting.scanQtyMode == 4;
    }

    private final CompoundButton.OnCheckedChangeListener giftCheckListener = this::onGiftCheckedChanged;

    /**
     * Bound to keyboard visibility: the app bar is expanded when the keyboard hides and left as it
     * is when it shows.
     */
    private void expandAppBar(boolean purchasePriceShow) {
        if (!purchasePriceShow) {
            AppBarLayout appBarLayout = placingActivity.getAppBarLayout();
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
        }
    }

    /**
     * Disabling hides the gift and discount rows and shows lineGift; enabling just sets
     * select-on-focus and does not re-enable a field that was disabled earlier.
     */
    private void setPriceFieldsEnabled(boolean enabled) {
        if (!enabled) {
            binding.etPrice.setEnabled(false);
            binding.llGift.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.lineGift.setVisibility(View.VISIBLE);
        } else {
            //设置全选，编辑时点击自动全选
            binding.etPrice.setSelectAllOnFocus(true);
            binding.etDiscount.setSelectAllOnFocus(true);
        }
    }

    /**
     * Non-cancelable notice used by saveOrder when the price is under the limit; the save is
     * abandoned rather than retried.
     */
    private void showLimitPriceWarning() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.limit_price_warning))
                .setButtonText(getString(R.string.guide_know))
                .build(getContext());
        dialog.setCancelable(false);
        dialog.setClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Focuses the quantity field, or the empty placeholder field when prices are hidden, hides the
     * number keyboard for spec products and expands the app bar. It is posted with a delay, so it
     * returns if the view was destroyed in between.
     */
    private void focusInput() {
        if (binding == null) return;
        if (!isPriceHidden) {
            binding.etQty.requestFocus();
            binding.etQty.selectAll();
        } else {
            binding.etEmpty.requestFocus();
        }
        if (binding.specView.hasSpecElements()) {
            if (keyboardHelper != null)
                keyboardHelper.hideKeyboard();
        }
        AppBarLayout appBarLayout = placingActivity.getAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * priceUnitIndex is set before selectQtyUnitNoAction, so that call sees no unit change and
     * keeps the scan records; the price field then shows the default price type of the new unit.
     */
    private void selectUnitIndex(int index) {
        priceUnitIndex = index;
        selectQtyUnitNoAction(true, index);
        showUnitPrice(product.unitList.get(priceUnitIndex));
    }

    /**
     * An existing order (non-zero orderId) whose cart holds one product or fewer cannot lose it
     * here and gets a toast; otherwise the current extend is passed to the presenter's
     * saveDraftOrder.
     */
    private void deleteOrderProduct() {
        if (offlineSaleManager.getOfflineShoppingCart().offlineSaleEntity.orderId != 0L && offlineSaleManager.getOfflineShoppingCart().productExtends.size() <= 1) {
            ToastUtil.showShortToast(R.string.del_shopping_cart_product_hint);
            return;
        }
        placingActivity.getPresenter().saveDraftOrder(placingActivity.getCurrentExtend());
    }

    /**
     * Called when the price unit changes. The null entry marks earlier scans as stale;
     * fillSaleDetails sees it and clears scanBarCode on every detail.
     */
    private void clearScanRecords() {
        if (isSpecMode) {
            skuScanMap.clear();
            skuScanMap.put(null, null);
        } else {
            unitScanMap.clear();
            unitScanMap.put(null, null);
        }
    }

    // 根据扫描的条码选中对应单位或规格
    private void selectUnitByScanBarcode() {
        // Uses the barcode that opened the screen. Spec products resolve it off the main thread;
        // otherwise the first unit whose barcode list contains it becomes the price unit.
        if (TextUtils.isEmpty(scanBarcode)) {
            return;
        }
        if (isSpecMode) {
            scanBarcodeAsync(scanBarcode, true);
            return;
        }
        for (int i = 0; i < product.unitList.size(); i++) {
            Product.Unit unit = product.unitList.get(i);
            for (Barcode barcode : unit.barcodeList) {
                if (barcode.barcodeValue.equals(scanBarcode)) {
                    selectUnitIndex(i);
                    return;
                }
            }
        }
    }

    /**
     * Builds "prefix + saved total + middle text + current total" and colours both totals with
     * kpOrange. The saved part comes from the fields and the current part from the parameters.
     * Offsets come from string lengths: with a 4-character prefix and saved text "10box", the
     * first span covers 4 to 9. Auxiliary amounts are added in brackets when non-zero and the
     * auxiliary row is visible.
     */
    private void showAccumulativeTotal(double totalQty, double totalAuxQty) {
        if (binding == null || productExtend == null || productExtend.product == null) {
            return;
        }
        // Both totals are labelled with the name of the quantity unit.
        Product.Unit priceUnit = productExtend.product.unitList.get(qtyUnitIndex);
        String quantityUnit = priceUnit.unitName;
        String totalQuantityStr = String.format("%s%s", NumberFormatUtils.formatDecimal(Double.valueOf(this.totalQty), screenHeight), quantityUnit);
        String currentInputQuantity = String.format("%s%s", NumberFormatUtils.formatDecimal(Double.valueOf(totalQty), screenHeight), quantityUnit);
        if (binding.rlAuxQty.getVisibility() == View.VISIBLE) {
            if (this.totalAuxQty != 0) {
                totalQuantityStr = String.format("%s(%s%s)", totalQuantityStr, NumberFormatUtils.formatDecimal(Double.valueOf(this.totalAuxQty), screenHeight), productExtend.product.auxiliaryUnitName);
            }
            if (totalAuxQty != 0) {
                currentInputQuantity = String.format("%s(%s%s)", currentInputQuantity, NumberFormatUtils.formatDecimal(Double.valueOf(totalAuxQty), screenHeight), productExtend.product.auxiliaryUnitName);
            }
        }
        String cumulativeTotalQuantityStr1 = getString(R.string.accumulative_total_format1);
        String cumulativeTotalQuantityStr2 = getString(R.string.accumulative_total_format2);
        String cumulativeTotalQuantity = String.format("%s%s%s%s", cumulativeTotalQuantityStr1, totalQuantityStr, cumulativeTotalQuantityStr2, currentInputQuantity);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(cumulativeTotalQuantity);

        int start = cumulativeTotalQuantityStr1.length();
        int end = start + totalQuantityStr.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.kpOrange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = end + cumulativeTotalQuantityStr2.length();
        end = start + currentInputQuantity.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.kpOrange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (binding != null) {
            binding.tvAccumulativeTotal.setText(spannableStringBuilder);
        }
    }

    /**
     * Picks the price at defaultPriceIndex and shows it multiplied by the product's price tag
     * ratio; a unit with too few prices gets an empty price field and keeps the previous
     * selectedPrice.
     */
    private void showUnitPrice(Product.Unit unit) {
        if (unit.priceList != null && unit.priceList.size() > defaultPriceIndex) {
            selectedPrice = unit.priceList.get(defaultPriceIndex);
            binding.specView.setUnitPrice(selectedPrice,false, false);
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtil.multiply2(selectedPrice.price, ProductUtils.getPriceTagRatio(product))), screenWidth));
        } else {
            binding.etPrice.setText("");
        }
    }

    /**
     * Hidden prices pass zeros, because updateTotalText then sums the order details instead.
     */
    private void refreshTotal() {
        if (!isPriceHidden) {
            updateTotalText(getPrice(), getInputTotalQty());
        } else {
            updateTotalText(0, 0D);
        }
    }

    /**
     * Computes the line amount and sends it to the activity; the local totalQty holds money, price
     * times quantity. When the quantity unit index is above the price unit index the quantity is
     * converted by the two unit ratios: ratios 1 and 12, quantity 2 at price 3 gives 24 times 3 =
     * 72.
     */
    private void updateTotalText(double price, double qty) {
        Product.Unit priceUnit = null;
        Product.Unit qtyUnit = null;
        if (qtyUnitIndex > priceUnitIndex) {
            priceUnit = product.unitList.get(qtyUnitIndex);
            qtyUnit = product.unitList.get(priceUnitIndex);
        }
        double totalQty = 0d;
        if (!isPriceHidden) {
            //如果有单位切换，则计算数量
            if (qtyUnitIndex > priceUnitIndex && priceUnit != null) {
                qty = DoubleUtil.multiply2(qty, DoubleUtil.divide2(priceUnit.unitRatio, qtyUnit.unitRatio));
            }
            totalQty = DoubleUtil.multiply2(price, qty);
        } else {
            // With hidden prices the amount is the sum over all details of selectPrice times the
            // converted detail quantity.
            if (saleOrder != null) {
                for (SaleOrderData.Detail detail : saleOrder.details) {
                    //如果有单位切换，则计算数量
                    double quantity = detail.quantity;
                    if (priceUnit != null) {
                        quantity = DoubleUtil.multiply2(quantity, DoubleUtil.divide2(priceUnit.unitRatio, qtyUnit.unitRatio));
                    }
                    totalQty = DoubleUtil.add2(totalQty, DoubleUtil.multiply2(detail.selectPrice, quantity));
                }
            }
        }

        String totalMoney = NumberFormatUtils.formatMoney(totalQty, screenWidth);
        // The gift suffix is added when the gift row is visible and ticked.
        if (binding.llGift.getVisibility() == View.VISIBLE && binding.cbGift.isChecked()) {
            totalMoney = String.format("%s(%s)", totalMoney, getString(R.string.gift_));
        }
        if (placingActivity != null) {
            placingActivity.showTotalMoney(totalMoney);
        }
    }

    /**
     * Shows a converted total hint once the typed quantity reaches the next unit's size. At index
     * 0 the quantity is compared with unit 1's ratio and shown as typed; at indexes 1 to 3 it is
     * compared with the next ratio divided by the current one and shown times the current ratio.
     * Example: ratios 12 and 144 at index 1, quantity 12 reaches 144/12 = 12 and shows 144. Both
     * hints are hidden first, so smaller quantities show nothing.
     */
    private void updateQtyTotalDisplay(double qty) {
        binding.tvQtyTotal.setVisibility(View.GONE);
        binding.specView.getQtyTotalSpecView().setVisibility(View.GONE);

        Product.Unit mainUnit = product.unitList.get(qtyUnitIndex);
        double firstCurrentRatio = mainUnit.unitRatio;
        if (product.unitList.size() > 1 && qtyUnitIndex == 0) {
            Product.Unit destUnit1 = product.unitList.get(1);
            if (qty >= destUnit1.unitRatio) {
                showQtyTotal(qty);
            }
        } else if (product.unitList.size() > 2 && qtyUnitIndex == 1) {
            Product.Unit destUnit2 = product.unitList.get(2);
            if (qty >= DoubleUtil.divide2(destUnit2.unitRatio, firstCurrentRatio)) {
                //show total with big unit
                showQtyTotal(DoubleUtil.multiply2(qty, firstCurrentRatio));
            }
        } else if (product.unitList.size() > 3 && qtyUnitIndex == 2) {
            Product.Unit destUnit3 = product.unitList.get(3);
            if (qty >= DoubleUtil.divide2(destUnit3.unitRatio, firstCurrentRatio)) {
                //show total with big unit
                showQtyTotal(DoubleUtil.multiply2(qty, firstCurrentRatio));
            }
        } else if (product.unitList.size() > 4 && qtyUnitIndex == 3) {
            Product.Unit destUnit4 = product.unitList.get(4);
            if (qty >= DoubleUtil.divide2(destUnit4.unitRatio, firstCurrentRatio)) {
                //show total with big unit
                showQtyTotal(DoubleUtil.multiply2(qty, firstCurrentRatio));
            }
        }
    }

    /**
     * Stores the type and shows "title:value/unit" in the price title; with hidden prices the
     * value is the getPriceRange text and the price field is not touched. A null type changes
     * nothing.
     */
    private void showPriceType(Product.Unit.Price priceType, boolean needFocus) {
        if (priceType != null) {
            selectedPrice = priceType;
            binding.specView.setUnitPrice(priceType,needFocus, needFocus);
            String priceValue;
            if (!isPriceHidden){
                priceValue = NumberFormatUtils.formatDecimal(priceType.price, screenWidth);
            } else {
                priceValue = priceType.getPriceRange(1, screenWidth);
            }
            Product.Unit unit = product.unitList.get(priceUnitIndex);
            if (!TextUtils.isEmpty(unit.unitName)) {
                priceValue = String.format("%s/%s", priceValue, unit.unitName);
            }

            binding.tvPrice.setText(String.format("%s:%s", priceType.getTitle(), priceValue));
            if (!isPriceHidden)
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(priceType.price), screenWidth));
        }
    }

    /**
     * Makes the hint visible in the plain row or in the spec view, depending on spec elements;
     * both labels receive the text.
     */
    private void showQtyTotal(double totalQty) {
        if (!binding.specView.hasSpecElements()) {
            binding.tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            binding.specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String text = String.format("%s: %s", getString(R.string.qty_total), ProductUtils.formatProductQuantity(totalQty, product, screenHeight));
        binding.tvQtyTotal.setText(text);
        binding.specView.getQtyTotalSpecView().setText(text);

    }

    /**
     * Unticks the gift box with its listener detached, so onGiftCheckedChanged does not restore a
     * price, then reattaches it and shows the gift hint. With isOnlyCheckChanged true the spec
     * view's gift flag is left alone.
     */
    private void clearGiftCheck(boolean isOnlyCheckChanged) {
        if (binding.cbGift.isChecked()) {
            showToastRes(R.string.gift_hint);
            binding.cbGift.setOnCheckedChangeListener(null);
            binding.cbGift.setChecked(false);
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);

            if (!isOnlyCheckChanged && isPriceHidden) {
                binding.specView.setGift(false);
            }
        }
    }

    /**
     * Passes false, so in hidden-price mode the spec view's gift flag is cleared as well; the hint
     * toast still appears when the box was ticked.
     */
    private void clearGiftSilently(){
        clearGiftCheck(false);
    }

    /**
     * Applies a unit as a non-click: the spec view is told it was not clicked and the gift tick is
     * kept.
     */
    private void selectQtyUnitNoAction(boolean isPriceUnit, int position) {
        selectQtyUnit(false, isPriceUnit, position);
    }

    /**
     * Central unit switch; positions past the unit list are ignored. For the price unit it clears
     * scan records when the index changes, shows the unit, re-picks the same price type id in the
     * new unit once priceTypeDialog exists, and updates the activity. A quantity unit below the
     * price unit is refused with a toast. Otherwise qtyUnitIndex becomes position and the amount
     * is refreshed.
     */
    private void selectQtyUnit(boolean isFromClick, boolean isPriceUnit, int position) {
        if (position >= product.unitList.size()){
            return;
        }
        Product.Unit unit = product.unitList.get(position);

        if (binding.specView.hasSpecElements()) {
            binding.specView.setUnitOnly(unit, isFromClick);
            if (isPriceUnit) {
                binding.specView.setUnit(unit,true, isFromClick);
            }
        }

        if (isPriceUnit) {
            if (priceUnitIndex != position) {
                clearScanRecords();
            }
            priceUnitIndex = position;
            showPriceUnit(unit);
            if (priceTypeDialog != null) {
                for (Product.Unit.Price priceType : product.unitList.get(priceUnitIndex).priceList) {
                    // If the new unit has no price with the same type id, selectedPrice stays as
                    // it was.
                    if (priceType.priceTypeId == selectedPrice.priceTypeId) {
                        showPriceType(priceType, isFromClick);
                        break;
                    }
                }
            }
            updateActivityUnit();
        } else {
            if (position < priceUnitIndex) {
                showToastRes(R.string.select_qty_unit_hint);
                return;
            }
        }

        // 展示数量单位以及总数量
        qtyUnitIndex = position;
        binding.tvQtyUnit.setText(unit.unitName);
        refreshTotal();
        if (!binding.specView.hasSpecElements() && !isPriceUnit) {
            //清空编辑框，保留数字
            String text = Objects.requireNonNull(binding.etQty.getText()).toString();
            if (!TextUtils.isEmpty(text)) {
                binding.etQty.setText(text);
                binding.etQty.selectAll();
            }
        }

        // A price unit picked by hand drops the gift tick; switches from restore or scan keep it.
        if (isFromClick && isPriceUnit) {
            //当手动单位切换时，清空赠品选中状态
            clearGiftSilently();
        }
    }

    /**
     * discountRate = typed price / selected price * 100; e.g. 8 against 10 gives 80. The discount
     * field is written without discountToPriceWatcher. Nothing happens before a price type is
     * selected or after the view is gone.
     */
    private void updateDiscountFromPrice(String priceText) {
        if (selectedPrice != null && binding != null) {
            double priceInput = NumberParser.parseDouble(priceText);
            double priceOfSelectedUnit = selectedPrice.price;
            discountRate = DoubleUtil.multiply2(DoubleUtil.divide2(priceInput, priceOfSelectedUnit), 100);

            binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discountRate, 2), discountToPriceWatcher);
        }
    }
    /**
     * price = selected price * discount / 100; e.g. 10 at 80 gives 8.
     */
    private void updatePriceFromDiscount(String discountText) {
        if (selectedPrice != null && binding != null) {
            discountRate = NumberParser.parseDouble(discountText);
            // 更新价格
            double priceForUnit = selectedPrice.price;
            double price = DoubleUtil.divide2(DoubleUtil.multiply2(priceForUnit, discountRate), 100);
            binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(price, screenWidth), priceToDiscountWatcher, binding.etPrice.textWatcher);
        }
    }

    /**
     * An empty unit name leaves the previous label in place.
     */
    private void showPriceUnit(Product.Unit unit) {
        String unitName = unit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            unitName = String.format("/%s", unitName);
            binding.tvPriceUnit.setText(unitName);
        }
    }

    private void showPriceTypeOnly(Product.Unit.Price price) {
        showPriceType(price, false);
    }

    /**
     * Returns 0 once the binding is gone; the same holds for getQty.
     */
    private double getAuxQty() {
        if (binding != null && binding.etAuxQty != null) {
            return NumberParser.parseDouble(binding.etAuxQty.getText().toString());
        }
        return 0;
    }

    private double getPrice() {
        return NumberParser.parseDouble(binding.etPrice.getText().toString());
    }

    private double getQty() {
        if (binding != null && binding.etQty != null) {
            return NumberParser.parseDouble(binding.etQty.getText().toString());
        }
        return 0f;
    }

    /**
     * In aux input mode the saved auxiliary total is added, e.g. saved 3 plus typed 2 gives 5.
     */
    private double getInputTotalAuxQty() {
        double auxQty = getAuxQty();
        if (isAuxInputMode()) {
            auxQty = DoubleUtil.add2(auxQty, totalAuxQty);
        }
        return auxQty;
    }

    /**
     * Spec products take the spec view's total; otherwise the typed quantity is used, plus the
     * saved totalQty in aux input mode.
     */
    private double getInputTotalQty() {
        double qty = 0d;
        if (binding.specView.hasSpecElements()) {
            //多规格
            qty = binding.specView.getTotalQty();
        } else {
            qty = getQty();
            if (isAuxInputMode()) {
                qty = DoubleUtil.add2(qty, totalQty);
            }
        }
        return qty;
    }

    /**
     * A new line shows the default price, applies the scan barcode and refreshes the amount. An
     * existing line restores units, remark, price type, price, quantities, SKU scan and gift state
     * from the first detail and the saved totals; an empty detail list stops right after the
     * delete icon is handled.
     */
    private void restoreOrderDetails(Product.Unit unit) {
        if (isNewOrder) {
            showUnitPrice(unit);
            selectUnitByScanBarcode();
            refreshTotal();
        } else {
            if (AuthorityUtils.isOrderFunctionReady()) {
                //允许用户删除订单中的商品
                placingActivity.getDeleteImage().setVisibility(View.VISIBLE);
            }
            if (saleOrder.details.isEmpty()) {
                return;
            }
            SaleOrderData.Detail detail = saleOrder.details.get(0);
            //还原原来的单位
            priceUnitIndex = detail.priceUnitIndex;
            selectQtyUnitNoAction(true, priceUnitIndex);
            qtyUnitIndex = detail.unitIndex;
            if (qtyUnitIndex != priceUnitIndex) {
                selectQtyUnitNoAction(false, qtyUnitIndex);
            }
            if (!TextUtils.isEmpty(saleOrder.remark)) {
                binding.tvRemark.setText(saleOrder.remark);
            }
            //choose the corresponding price type according to the priceTypeId
            for (Product.Unit.Price priceType : product.unitList.get(priceUnitIndex).priceList) {
                if (detail.priceTypeId == priceType.priceTypeId) {
                    selectedPrice = priceType;
                    showPriceTypeOnly(priceType);
                    break;
                }
            }

            if (!isPriceHidden) {
                // In aux input mode the quantity field is not overwritten and the accumulated line
                // is shown; otherwise the saved total goes straight into the field.
                boolean isAuxInputMode = isAuxInputMode();
                if (hasAuxUnit && !isAuxInputMode) {
                    binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.auxiliaryQuantity), screenHeight));
                }
                // show selected price value
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice), screenWidth));
                SaleOrderData saleProduct = productExtend.saleProduct;
                totalAuxQty = saleProduct.totalAuxQty;
                totalQty = saleProduct.totalQty;
                if (isAuxInputMode) {
                    binding.tvAccumulativeTotal.setVisibility(View.VISIBLE);
                } else {
                    double qty = totalQty;
                    // For scanQtyMode 2 on a non-spec line opened by a barcode, the default
                    // quantity is added, e.g. saved 4 plus default 1 shows 5.
                    if (!binding.specView.hasSpecElements() && orderSetting.scanQtyMode == 2 && !TextUtils.isEmpty(requireActivity().getIntent().getStringExtra("barcode"))) {
                        qty = DoubleUtil.add2(totalQty, orderSetting.defaultQty);
                    }
                    // show the selected quantity of the corresponding unit
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(qty), screenHeight));
                    binding.etQty.selectAll();
                }
            }
            //sku
            if (isSpecMode && !TextUtils.isEmpty(scanBarcode)) {
                scanBarcodeAsync(scanBarcode, false);
            }

            // 显示该产品是否为赠品
            binding.cbGift.setChecked(saleOrder.isFree());
            if (binding.cbGift.isChecked()) {
                placingActivity.showTotalMoney(String.format("%s(%s)",
                        NumberFormatUtils.formatMoney(Double.valueOf(0d), screenWidth), getString(R.string.gift_)));
                if (isPriceHidden) {
                    binding.specView.setGift(true);
                }
            }
        }
    }

    // 选择售价类型
    private void initPriceType() {
        // Runs while priceTypeDialog is null. It starts from the price at defaultPriceIndex, or
        // index 0 when that is out of range, looks for the same type among the visible prices and
        // otherwise takes the first visible one; with no visible prices no type is shown. The
        // dialog later reports picks through onPriceTypeSelected.
        if (priceTypeDialog == null) {
            Product.Unit unit = product.unitList.get(priceUnitIndex);
            List<Product.Unit.Price> priceTypes = ProductUtils.getVisiblePrices(unit);
            int index = defaultPriceIndex;
            if (defaultPriceIndex >= unit.priceList.size()){
                index = 0;
            }
            Product.Unit.Price defaultPriceType = unit.priceList.get(index);
            Product.Unit.Price selectPriceType = null;
            for (Product.Unit.Price priceType : priceTypes) {
                if (defaultPriceType.priceTypeId == priceType.priceTypeId) {
                    selectPriceType = priceType;
                    break;
                }
            }
            if (selectPriceType == null && !priceTypes.isEmpty()) {
                selectPriceType = priceTypes.get(0);
            }
            // 初始化默认选择的价格
            showPriceTypeOnly(selectPriceType);

            priceTypeDialog = new SelectOrderPriceTypeBottomDialog(this.getActivity(), screenWidth);
            priceTypeDialog.setOnPriceSelectListener(this::onPriceTypeSelected);
        }
    }

    /**
     * The fragment itself receives scan results.
     */
    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    /**
     * Scans are ignored before a product is set, for empty codes and when the page is not the
     * visible one. A barcode of this product adjusts quantities and is recorded when its unit
     * equals the price unit; any other barcode, or a unit match while orderSetting is null, goes
     * to the presenter as a product search.
     */
    @Override
    public void onScanResult(String barcode) {
        if (product == null) {
            return;
        }
        if (TextUtils.isEmpty(barcode) || !getUserVisibleHint()) {
            return;
        }
        if (!isSpecMode) {
            int index = ProductUtils.findUnitIndexByBarcode(barcode, product);
            if (index != -1 && orderSetting != null) {
                // Accumulation adds getScanAddQty to the typed quantity, e.g. 3 plus 1 shows 4,
                // and moves the cursor to the end.
                if (orderSetting.scanAccumulate && !binding.specView.hasSpecElements()) {
                    // 扫码累加
                    double qty = DoubleUtil.add2(NumberParser.parseDouble(binding.etQty.getText().toString()), orderSetting.getScanAddQty());
                    // show the selected quantity of the corresponding unit
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(qty), screenHeight));
                    TextInputHelper.moveCursorToEnd(binding.etQty);
                }
                if (index == priceUnitIndex) {
                    // Clearing first also removes the null marker, so the new barcode replaces
                    // earlier ones.
                    unitScanMap.clear();
                    unitScanMap.put(index, barcode);
                }
                return;
            }
        } else {
            // findSkuByBarcode yields the SKU at index 0 and its unit index at index 1.
            Object[] skuArray = ProductUtils.findSkuByBarcode(barcode, product);
            if (skuArray != null) {
                ProductSkuModel productSkuModel = (ProductSkuModel) skuArray[0];
                int index = (Integer) skuArray[1];
                if (index == priceUnitIndex) {
                    // SKU entries build up per SKU without clearing, so a null marker left by
                    // clearScanRecords stays and still clears old barcodes on save.
                    skuScanMap.put(productSkuModel, new Pair<>(index, barcode));
                }
                if (orderSetting.scanAccumulate) {
                    //展示规格数量
                    binding.specView.setSkuModel((ProductSkuModel) skuArray[0], true);
                }
                return;
            }
        }
        placingActivity.getPresenter().searchProducts(barcode);
    }

    /**
     * A spec reset opens the price unit picker.
     */
    @Override
    public void onSpecReset() {
        showUnitDialog(true);
    }

    /**
     * Spec view callback: the amount and hint use the spec total instead of the typed quantity.
     */
    @Override
    public void onTotalQtyChanged(double totalQty) {
        updateTotalText(getPrice(), totalQty);
        updateQtyTotalDisplay(totalQty);
    }

    @Override
    public void onSpecRefresh() {
        refreshTotal();
    }

    @Override
    public void onUnitDropClick() {
        showUnitDialog(false);
    }

    /**
     * Builds a list of the product's unit objects and marks the current price or quantity unit;
     * the selected flags are set on the shared Product.Unit objects themselves. Does nothing for
     * one unit or fewer.
     */
    private void showUnitDialog(boolean isPriceUnit) {
        if (product.unitList.size() <= 1) {
            return;
        }
        List<SelectableItem> units = new ArrayList<>(product.unitList);
        for (SelectableItem item : units) {
            item.setSelected(false);
        }
        if (isPriceUnit){
            units.get(priceUnitIndex).setSelected(true);
        } else {
            units.get(qtyUnitIndex).setSelected(true);
        }
        BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(getContext(), units, getString(isPriceUnit ? R.string.select_price_unit :
                R.string.choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnItemSelectListener((postion, item) -> onUnitSelected(isPriceUnit, postion, item));
        dialog.show();
    }

    /**
     * Routes the row clicks registered in bindClickListeners.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_price_unit) {
            showUnitDialog(true);
        } else if (i == R.id.ll_qty_unit) {
            showUnitDialog(false);

        } else if (i == R.id.ll_add_remark) {
            // The placeholder text is sent as an empty remark; the result comes back through
            // onRemarkResult.
            Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
            intent.putExtra("add_remark_type", 27);
            String text = binding.tvRemark.getText().toString();
            intent.putExtra("productRemark", text.equals(getString(R.string.add_remark)) ? "" : text);
            ActivityResultHelper.of(this).startForResult(intent, this::onRemarkResult);
        } else if (i == R.id.iv_history) {
            // Lets the user pick from the remark history stored under the given key; the choice
            // arrives in onRemarkSelected.
            RemarkDialog dialog = new RemarkDialog(getActivity(), screenWidth);
            dialog.setOnRemarkSelectedListener(this::onRemarkSelected);
            dialog.setTitleAndKey(getString(R.string.remark), "local.order.placing.productRemark");
            dialog.showDialog();
        } else if (i == R.id.ll_price_title) {
            // The price type dialog is filled with the current product, unit and selection each
            // time it opens.
            if (priceTypeDialog != null) {
                priceTypeDialog.setData(product, priceUnitIndex, selectedPrice);
                priceTypeDialog.showDialog();
            }
        } else if (i == R.id.ll_gift) {
            // Toggling the box runs onGiftCheckedChanged when the listener is attached.
            binding.cbGift.setChecked(!binding.cbGift.isChecked());
        }
    }

    private void onRemarkSelected(String key, String value) {
        binding.tvRemark.setText(value);
    }

    /**
     * Clears the tick without changing the spec view's gift flag.
     */
    @Override
    public void clearGift() {
        clearGiftCheck(true);
    }

    /**
     * Tells the activity which unit is now the price unit.
     */
    void updateActivityUnit(){
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        placingActivity.refreshProductUnit(unit);
    }

    /**
     * Plain save: not a cart edit, with no cart products or custom remark.
     */
    @Override
    public void onSaveClick() {
        saveOrder(false, null, null);
    }

    public void focusQtyDelayed(long delay) {
        binding.etQty.postDelayed(this::focusInput, delay);
    }

    @Override
    protected void bindClickListeners() {
        setClickListeners(this, binding.llPriceUnit, binding.llQtyUnit, binding.llAddRemark, binding.ivHistory, binding.llPriceTitle, binding.llGift);
    }

    /**
     * Entry point from the activity: stores the product and existing line, then runs initViews on
     * the main thread. A null saleProduct makes initViews treat the line as new.
     */
    @Override
    public void setProductExtend(OfflineProductExtend productExtend) {
        this.productExtend = productExtend;
        product = productExtend.product;
        saleOrder = productExtend.saleProduct;
        TaskDispatcher.getInstance().runOnMain(this::initViews);
    }

    @Override
    public void showDeleteDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.sure_del)).build(getActivity());
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirm(View dialogView) {
                deleteOrderProduct();
            }
        });
        dialog.show();
    }

    /**
     * Checks the input, then saves. With a zero total, cart edits report failure back, and
     * non-spec lines ask to delete an existing line or prompt for a quantity on a new one. Spec
     * lines with any non-zero row still save, e.g. +2 and -2 on two SKUs total 0 but pass. Sign
     * checks, field copies into saleOrder and the limit-price check then run before
     * saveOrderAsync.
     */
    @Override
    public void saveOrder(boolean isShoppingCartEdit, List<Product> cartProducts, String customRemark) {
        if (product == null) {
            return;
        }
        SaleOrderData saleOrder = this.saleOrder;
        double totalAuxQty = 0d;
        // The auxiliary total comes from the plain row; spec products keep auxiliary quantities
        // per detail.
        if (hasAuxUnit && !binding.specView.hasSpecElements()) {
            totalAuxQty = getInputTotalAuxQty();
        }
        double totalQty = getInputTotalQty();
        if (totalQty == 0) {
            if (isShoppingCartEdit) {
                placingActivity.onSaveFinished(false, cartProducts, customRemark);
                return;
            }
            if (!binding.specView.hasSpecElements()) {
                if (!isNewOrder) {
                    showDeleteDialog();
                } else {
                    showToastRes(R.string.input_order_qty_hint);
                    binding.etQty.selectAll();
                }
                return;
            } else {
                boolean isEmpty = true;
                if (binding.specView.isSpecTableMode()) {
                    List<OrderDetailSku> extendedDetails = binding.specView.getItemDetailList();
                    for (OrderDetailSku detail : extendedDetails) {
                        if (!detail.isTotal() && detail.getValue() != 0f) {
                            if (detail.getValue() == 0) {
                                continue;
                            }
                            isEmpty = false;
                            break;
                        }
                    }
                } else {
                    List<SaleOrderData.Detail> details = saleOrder.details;
                    for (SaleOrderData.Detail detail : details) {
                        if (detail.quantity != 0) {
                            isEmpty = false;
                            break;
                        }
                    }
                }
                if (isEmpty) {
                    if (!isNewOrder) {
                        showDeleteDialog();
                    } else {
                        showToastRes(R.string.input_order_qty_hint);
                    }
                    return;
                }
            }
        }

        // Opposite signs between quantity and auxiliary quantity block the save, per detail for
        // spec products and on the totals otherwise; cart edits are told the save failed.
        if (hasAuxUnit) {
            boolean valid = true;
            if (binding.specView.hasSpecElements()) {
                for (SaleOrderData.Detail itemDetail : saleOrder.details) {
                    if ((itemDetail.quantity > 0 && itemDetail.auxiliaryQuantity < 0) || (itemDetail.quantity < 0 && itemDetail.auxiliaryQuantity > 0)) {
                        showToastRes(R.string.input_aux_qty_hint);
                        valid = false;
                        break;
                    }
                }
            } else {
                if ((totalQty > 0 && totalAuxQty < 0) || (totalQty < 0 && totalAuxQty > 0)) {
                    showToastRes(R.string.input_aux_qty_hint);
                    valid = false;
                }
            }
            if (!valid) {
                if (isShoppingCartEdit) {
                    placingActivity.onSaveFinished(false, cartProducts, customRemark);
                }
                return;
            }
        }
        saleOrder.productId = product.productId;
        saleOrder.cost = product.productCostPrice;
        saleOrder.totalQty = totalQty;
        saleOrder.totalAuxQty = totalAuxQty;
        String remark = binding.tvRemark.getText().toString().trim();
        remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        saleOrder.remark = remark;
        saleOrder.setFree(binding.cbGift.isChecked());
        double currentPrice = getPrice();
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        Product.Unit unit = product.unitList.get(qtyUnitIndex);

        // The limit is the product's limit price, or its cost when the limit is 0, scaled by the
        // price unit's ratio for any unit past the first; e.g. limit 2 with ratio 12 gives 24, so
        // a non-gift price of 20 is refused.
        if (!isPriceHidden && orderSetting.checkLimitPrice) {
            double limitPrice = product.productLimitPrice;
            if (limitPrice == 0) {
                limitPrice = product.productCostPrice;
            }
            if (priceUnitIndex > 0) {
                //需要乘以单位进制
                limitPrice = DoubleUtil.multiply2(limitPrice, priceUnit.unitRatio);
            }
            //非赠品且价格低于最低价格时提示
            if (!saleOrder.isFree() && currentPrice < limitPrice) {
                showLimitPriceWarning();
                return;
            }
        }
        saveOrderAsync(saleOrder, totalQty, totalAuxQty, priceUnit, unit, currentPrice, cartProducts, customRemark, remark, productExtend);
    }

    /**
     * Runs on an IO thread from saveOrderAsync. It builds or refreshes saleOrder.details, drops
     * zero-quantity rows, writes unit, ratio and price data to each, attaches scanned barcodes and
     * returns SerializeUtils.deepCopy of the extend for the presenter.
     */
    private OfflineProductExtend fillSaleDetails(SaleOrderData saleOrder, double totalQty, double totalAuxQty, Product.Unit priceUnit, Product.Unit unit, double currentPrice, OfflineProductExtend newProductExtend) throws Exception {
        if (!binding.specView.hasSpecElements()) {
            // A plain product gets one detail on its first save, carrying the first SKU id when
            // the product has SKUs.
            if (saleOrder.details.isEmpty()) {
                //多单位模式
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                detail.quantity = totalQty;
                if (!product.productSkuModels.isEmpty()) {
                    detail.skuId = product.productSkuModels.get(0).skuId;
                }
                saleOrder.details.add(detail);
            }
        } else {
            if (binding.specView.isSpecTableMode()) {
                //单位表格模式下，这里填充明细数据,需要过滤掉空数据
                saleOrder.details.clear();
                List<OrderDetailSku> extendedDetails = binding.specView.getItemDetailList();
                for (OrderDetailSku detail : extendedDetails) {
                    if (!detail.isTotal() && detail.getValue() != 0f) {
                        detail.quantity = detail.getValue();
                        saleOrder.details.add((SaleOrderData.Detail) detail);
                    }
                }
            }
        }
        Product.Unit.Price priceType = selectedPrice;
        Iterator<SaleOrderData.Detail> it = saleOrder.details.iterator();
        while (it.hasNext()) {
            SaleOrderData.Detail detail = it.next();
            // 没有规格数据的明细使用输入的数量
            if (detail.elements.isEmpty()) {
                detail.quantity = totalQty;
                detail.auxiliaryQuantity = totalAuxQty;
            }
            // Zero rows are removed through the iterator, which avoids a
            // ConcurrentModificationException.
            if (detail.quantity == 0) {
                it.remove();
                continue;
            }
            //验证成功后，填充单位
            detail.unitIndex = qtyUnitIndex;
            detail.priceUnitIndex = priceUnitIndex;
            detail.priceUnitName = priceUnit.unitName;
            detail.unitName = unit.unitName;
            detail.priceUnitRatio = priceUnit.unitRatio;
            detail.unitRatio = unit.unitRatio;

            // With hidden prices the price fields of each detail are left unchanged.
            if (!isPriceHidden) {
                detail.selectPrice = currentPrice;
                detail.price = priceType.price;
                detail.priceName = priceType.name;
                detail.priceTypeId = priceType.priceTypeId;
            }
            if (hasAuxUnit) {
                detail.auxiliaryUnitName = newProductExtend.product.auxiliaryUnitName;
            }
        }

        newProductExtend.saleProduct = saleOrder;
        // Barcode assignment: a non-empty scan map is applied; otherwise the opening barcode is
        // used, if its unit still equals the first detail's price unit.
        if (isSpecMode) {
            if (!skuScanMap.isEmpty()) {
                // A null key means the price unit changed after earlier scans, so old barcodes are
                // wiped before the map is applied.
                if (skuScanMap.containsKey(null)) {
                    saleOrder.details.forEach(OfflineOrderPlacingFragment::clearDetailBarcode);
                }
                // Each SKU entry goes to the first detail with that SKU id whose price unit equals
                // the one recorded at scan time.
                skuScanMap.entrySet().forEach(entry -> applyMapScanBarcode(saleOrder, entry));
            } else if (scanBarcode != null) {
                //扫描的条码对应规格和单位未变时赋给该规格明细
                ProductSkuModel productSkuModel = newProductExtend.product.productSkuModels.stream()
                        .filter(this::hasMatchingBarcode)
                        .findFirst().orElse(null);
                if (productSkuModel != null) {
                    Integer unitScanIndex = productSkuModel.skuBarcodes.stream()
                            .filter(this::isSameBarcode)
                            .map(OfflineOrderPlacingFragment::getBarcodeUnitIndex)
                            .findFirst().orElse(null);
                    if (unitScanIndex != null && saleOrder.details.get(0).priceUnitIndex == unitScanIndex) {
                        for (SaleOrderData.Detail detail : saleOrder.details) {
                            if (detail.skuId == productSkuModel.skuId) {
                                detail.scanBarCode = scanBarcode;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            if (!unitScanMap.isEmpty()) {
                if (unitScanMap.containsKey(null)) {
                    saleOrder.details.forEach(OfflineOrderPlacingFragment::clearDetailScanBarcode);
                }
                // All details get the barcode recorded for the first detail's price unit, if one
                // was recorded.
                if (unitScanMap.containsKey(saleOrder.details.get(0).priceUnitIndex)) {
                    saleOrder.details.forEach(detail -> applyUnitScanBarcode(saleOrder, detail));
                }
            } else if (scanBarcode != null) {
                //扫描的条码对应单位未变时赋给明细
                Product.Unit scanUnit = newProductExtend.product.unitList.stream()
                        .filter(this::hasUnitBarcodeMatch)
                        .findFirst().orElse(null);
                // The opening barcode is copied to every detail when its unit is still the price
                // unit.
                if (scanUnit != null && scanUnit.unitIndex == saleOrder.details.get(0).priceUnitIndex) {
                    saleOrder.details.forEach(this::setDetailBarcode);
                }
            }
        }
        return SerializeUtils.deepCopy(newProductExtend);
    }
    /**
     * Fills details off the main thread, shows the saving hint on subscribe and hides the keyboard
     * when the stream ends. The result goes to saveToCart on the main thread and errors go to
     * onSaveError.
     */
    private void saveOrderAsync(SaleOrderData saleOrder, double totalQty, double totalAuxQty, Product.Unit priceUnit,
                                Product.Unit unit, double currentPrice, List<Product> cartProducts, String customRemark,
                                String remark, OfflineProductExtend newProductExtend){
        addDisposable(Observable.fromCallable(() -> fillSaleDetails(saleOrder, totalQty, totalAuxQty, priceUnit, unit, currentPrice, newProductExtend))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showSavingHint)
                .doFinally(this::hideKeyboard)
                .subscribe(result -> saveToCart(cartProducts, customRemark, remark, result), OfflineOrderPlacingFragment::onSaveError));
    }

    /**
     * findSkuByBarcode may return null, which RxJava's fromCallable does not accept as a value, so
     * the result is wrapped in a one-element array and unwrapped in showScannedSku.
     */
    private void scanBarcodeAsync(String barcode, boolean selectUnit) {
        addDisposable(Observable.fromCallable(() -> new Object[][]{ProductUtils.findSkuByBarcode(barcode, product)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showScannedSku(result[0], selectUnit), AppLog::logException));
    }

    // 展示扫码对应的规格，需要时切换到条码所属单位
    private void showScannedSku(Object[] result, boolean selectUnit) {
        // A null result clears the spec view's SKU; with selectUnit set, the barcode's unit also
        // becomes the price unit.
        ProductSkuModel productSkuModel = null;
        if (result != null) {
            productSkuModel = (ProductSkuModel) result[0];
            if (selectUnit) {
                selectUnitIndex((Integer) result[1]);
                refreshTotal();
            }
        }
        binding.specView.setSkuModel(productSkuModel, false);
    }

    private void showSavingHint(Disposable disposable) throws Exception {
        showToast("");
    }

    /**
     * Hands the filled extend to the presenter and saves the remark as well when it is not empty.
     */
    private void saveToCart(List<Product> cartProducts, String customRemark, String remark, OfflineProductExtend result) throws Exception {
        placingActivity.getPresenter().saveOrder(result, cartProducts, customRemark);
        if (!TextUtils.isEmpty(remark)) {
            placingActivity.getPresenter().saveProductRemark(remark);
        }
    }

    private static void onSaveError(Throwable throwable) throws Exception {
    }

    private static Integer getBarcodeUnitIndex(Barcode barcode) {
        return barcode.unitIndex;
    }

    /**
     * Helpers for the stream lookups in fillSaleDetails; each compares barcode values with
     * scanBarcode by equals.
     */
    private boolean hasMatchingBarcode(ProductSkuModel sku) {
        return sku.skuBarcodes.stream().anyMatch(this::matchBarcodeValue);
    }
    private boolean matchBarcodeValue(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    private boolean isSameBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }
    private boolean hasUnitBarcodeMatch(Product.Unit unit) {
        return unit.barcodeList.stream().anyMatch(this::isScannedBarcode);
    }
    private boolean isScannedBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    /**
     * Entries with a null SKU key are the clear marker and assign nothing.
     */
    private static void applyMapScanBarcode(SaleOrderData order, Map.Entry<ProductSkuModel, Pair<Integer, String>> entry) {
        ProductSkuModel keySku = entry.getKey();
        if (keySku != null) {
            SaleOrderData.Detail item = order.details.stream()
                    .filter(detail -> matchSkuDetail(keySku, detail))
                    .findFirst().orElse(null);
            if (item != null && item.priceUnitIndex == entry.getValue().first) {
                item.scanBarCode = entry.getValue().second;
            }
        }
    }

    private static boolean matchSkuDetail(ProductSkuModel sku, SaleOrderData.Detail detail) {
        return detail.skuId == sku.skuId;
    }
    /**
     * Every detail gets the barcode stored for the first detail's price unit.
     */
    private void applyUnitScanBarcode(SaleOrderData order, SaleOrderData.Detail detail) {
        detail.scanBarCode = unitScanMap.get(order.details.get(0).priceUnitIndex);
    }

    private static void clearDetailBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    private static void clearDetailScanBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    private void setDetailBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = scanBarcode;
    }
}
