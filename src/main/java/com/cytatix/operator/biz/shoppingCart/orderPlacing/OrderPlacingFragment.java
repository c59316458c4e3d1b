/*
 * setExtend stores the product and its cart line. beforeInitViews lays out the form only once the
 * views and the host activity exist; an early call is remembered in pendingInit and replayed from
 * initContent. Text watchers tie price, discount and quantity together, and every change ends in
 * refreshTotal, which pushes the amount to the activity. Unit and price-type choices go through
 * selectUnit and showPriceType, which keep the spec view in step. Saving runs saveLine, then
 * buildLine, then the presenter's checkAndSaveProduct; the saving flag blocks repeats until
 * setProgressVisible clears it. Scans either raise the quantity in place or go to the presenter's
 * barcode lookup.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.RemarkDialog;
import com.cytatix.operator.widget.SelectOrderPriceTypeBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import menu.OrderSettingBean;
import scanner.ScanHost;
import selection.SelectableItem;

/**
 * The order-entry tab of OrderPlacingActivity: puts one product into the sales cart. It shows the
 * price type, price and price unit, the quantity and quantity unit (or the spec grid of a product
 * with specs), the discount, the product's stock and its last sale to this customer, and the line
 * remark. Saving fills the cart line (SaleOrderData and its details, one per SKU) and hands it to
 * the activity's presenter (repeat-draft check, then order/shopping_cart/product/add_update).
 * An existing line with no quantity left can be deleted.
 */
public class OrderPlacingFragment extends OrderPlacingFragmentBase<ViewBinding>
        implements ScanHost.ScanStateListener, OrderPlacingSpecView.OnOrderPlacingSpecClickListener {

    // Views bound by OrderPlacingFragment_ViewBinding.
    TextView tvPriceUnit;
    ImageView ivPriceUnit;
    NumberEditTextView etPrice;
    TextView tvQtyUnit;
    ImageView ivQtyUnit;
    TextView tvRemark;
    NumberEditTextView etQty;
    OrderPlacingSpecView specView;
    RelativeLayout rlQty;
    TextView tvPriceTitle;
    TextView tvTotalStock;
    RelativeLayout rlStock;
    TextView tvTotalStock1;
    RelativeLayout rlSpecStorage;
    ImageView ivDrop;
    ImageView ivDrop1;
    TextView tvLastTime;
    TextView tvLastQty;
    LinearLayout llLastPrice;
    ImageView ivPriceTitle;
    NumberEditTextView etDiscount;
    RelativeLayout rlDiscount;
    LinearLayout llPriceTitle;

    /**
     * The field names don't follow the types: orderManager holds a CorporationManager,
     * shoppingCartManager an OrderManager and stockManager a StockFlagChecker.
     */
    @Inject
    CorporationManager orderManager;
    @Inject
    OrderManager shoppingCartManager;
    @Inject
    StockFlagChecker stockManager;

    /**
     * Set in initContent from getActivity(). refreshTotal and showWarehouseStocks return early
     * while it is null, and beforeInitViews defers.
     */
    private OrderPlacingActivity placingActivity;
    private ProductExtend productExtend;
    private Product product;
    /**
     * The cart line being edited. It is the same object as productExtend.saleProduct, so writes in
     * buildLine and onWarehouseSelected also change the extend.
     */
    private SaleOrderData saleOrder;
    private OrderSettingBean orderSetting;
    private Product.Unit.Price selectedPrice;
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    private String scanBarcode;

    /**
     * Both are indexes into product.unitList. selectUnit keeps qtyUnitIndex at or above
     * priceUnitIndex, and refreshTotal depends on that when it scales the quantity.
     */
    private int priceUnitIndex;
    private int qtyUnitIndex;
    /**
     * Comes from ProductUtils.getCartPriceIndex for the default unit and is used as an index into
     * each unit's priceList, always checked against that list's size first.
     */
    private int defaultPriceIndex;
    /**
     * True when there was no cart line or its saleProductId is 0. On save, a new line with zero
     * quantity gets a hint, while a stored one offers deletion.
     */
    private boolean isNewOrder;
    /**
     * Both are read from the product's status flags each time beforeInitViews runs.
     */
    private boolean isPriceHidden;
    private boolean isPriceDisabled;
    /**
     * Set once the form has been laid out. After that, setExtend re-lays it at once, and
     * onHiddenChanged no longer does.
     */
    private boolean viewsReady;
    /** beforeInitViews was asked for before the views existed. */
    private boolean pendingInit;
    /**
     * Blocks a second saveLine while one is with the presenter; only setProgressVisible clears it.
     */
    private boolean saving;

    private final SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshTotal();
        }
    };

    /**
     * Typing a price rewrites the discount (with the discount watcher detached) and then the
     * total.
     */
    private final SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscountFromPrice(s.toString());
            refreshTotal();
        }
    };

    /**
     * Typing a discount rewrites the price with priceWatcher detached, so the two fields can't
     * feed each other in a loop.
     */
    private final SimpleTextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceFromDiscount(s.toString());
        }
    };

    @Override
    protected ViewBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent,
                                         @Nullable Bundle savedInstanceState) {
        // The views are bound with ButterKnife, and the returned ViewBinding only wraps the root,
        // so the views are reached through the fields, not through the binding.
        View root = inflater.inflate(R.layout.fragment_orderplacing, parent, false);
        ButterKnife.bind(this, root);
        return () -> root;
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    @Override
    protected void initContent() {
        // The cast assumes the host is OrderPlacingActivity. scanBarcode is the barcode the screen
        // was opened with; it picks the starting unit and is copied into each matching detail's
        // scanBarCode.
        placingActivity = (OrderPlacingActivity) getActivity();
        scanBarcode = requireActivity().getIntent().getStringExtra("barcode");
        etQty.setSelectAllOnFocus(true);
        etPrice.setSelectAllOnFocus(true);
        etDiscount.setSelectAllOnFocus(true);
        etQty.addTextChangedListener(qtyWatcher);
        etPrice.addTextChangedListener(priceWatcher);
        etDiscount.addTextChangedListener(discountWatcher);
        // Changing the price needs the price permission (512).
        if (!AuthorityUtils.isOrderAllowed(512L)) {
            etPrice.setEnabled(false);
            rlDiscount.setVisibility(View.GONE);
        }
        specView.setOnOrderPlacingSpecClickListener(this);
        // setExtend may have arrived before the views existed; the deferred layout runs now.
        if (pendingInit) {
            beforeInitViews();
        }
    }

    /** Shown by the order tab (a screen opened on the product's detail): the form is laid out then. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !viewsReady) {
            beforeInitViews();
        }
    }

    /**
     * The product (with its cart line when it is already in the cart) from the activity; the
     * views follow once beforeInitViews runs.
     */
    public void setExtend(ProductExtend productExtend) {
        this.productExtend = productExtend;
        this.product = productExtend.product;
        this.saleOrder = productExtend.saleProduct;
        if (viewsReady) {
            beforeInitViews();
        }
    }

    /**
     * Lays out the entry form for the current product: units, price type, the stored line (or the
     * defaults for a new one), stock and last price.
     */
    public void beforeInitViews() {
        // Before initContent runs, the views and the activity are missing, so the call is
        // remembered and replayed from initContent.
        if (etQty == null || placingActivity == null) {
            pendingInit = true;
            return;
        }
        // A product without units can't be shown, so nothing is laid out and viewsReady stays as
        // it was.
        if (product == null || product.unitList == null || product.unitList.isEmpty()) {
            return;
        }
        pendingInit = false;
        viewsReady = true;
        // Evaluated before a blank line is created, so a freshly created SaleOrderData still
        // counts as new.
        isNewOrder = saleOrder == null || saleOrder.saleProductId == 0;
        if (saleOrder == null) {
            // The blank line is put back on the extend, so buildLine can fill it and the deep copy
            // sent to the presenter carries it.
            saleOrder = new SaleOrderData();
            saleOrder.productId = product.productId;
            productExtend.saleProduct = saleOrder;
        }
        isPriceHidden = product.checkProductStatus(128);
        isPriceDisabled = product.checkProductStatus(1024);
        if (isPriceDisabled) {
            etPrice.setEnabled(false);
            rlDiscount.setVisibility(View.GONE);
        }
        if (isPriceHidden) {
            llPriceTitle.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
        }
        // A stored default index past the list is reset on the product itself: index 3 with two
        // units becomes 0.
        if (product.productDefaultUnitIndex >= product.unitList.size()) {
            product.productDefaultUnitIndex = 0;
        }
        priceUnitIndex = qtyUnitIndex = product.productDefaultUnitIndex;
        boolean singleUnit = product.unitList.size() <= 1;
        ivPriceUnit.setVisibility(singleUnit ? View.GONE : View.VISIBLE);
        ivQtyUnit.setVisibility(singleUnit ? View.GONE : View.VISIBLE);

        Product.Unit unit = product.unitList.get(priceUnitIndex);
        showPriceUnit(unit);
        tvQtyUnit.setText(unit.unitName);

        specView.bindDefault(productExtend, screenWidth, screenHeight, rlQty, etQty, null, 0);
        specView.setUnitOnly(unit, false);
        specView.setUnit(unit, true, false);

        orderSetting = CorporationManager.getScanSettings();
        specView.setOrderSettingBean(orderSetting);
        defaultPriceIndex = ProductUtils.getCartPriceIndex(unit);
        // The order matters. initPriceType sets selectedPrice, restoreLine may then override the
        // unit, type and price, and refreshTotal runs last on the final values.
        initPriceType(unit);
        restoreLine(unit);
        showStock();
        refreshLastPriceText();
        refreshTotal();
        delayFocusQty(350);
    }

    private void initPriceType(Product.Unit unit) {
        List<Product.Unit.Price> prices = ProductUtils.getVisiblePrices(unit);
        Product.Unit.Price selected = null;
        if (unit.priceList != null && !unit.priceList.isEmpty()) {
            // Falls back to index 0 when the default index is past this unit's prices.
            int index = defaultPriceIndex < unit.priceList.size() ? defaultPriceIndex : 0;
            Product.Unit.Price defaultPrice = unit.priceList.get(index);
            // The default type is matched among the visible prices by priceTypeId. When it isn't
            // visible, the first visible price is taken, and with none visible nothing is
            // selected.
            for (Product.Unit.Price price : prices) {
                if (price.priceTypeId == defaultPrice.priceTypeId) {
                    selected = price;
                    break;
                }
            }
        }
        if (selected == null && !prices.isEmpty()) {
            selected = prices.get(0);
        }
        // With fromUser false the title changes, but the price field is left for restoreLine to
        // fill.
        showPriceType(selected, false);
        // The dialog is built once and reused for later products.
        if (priceTypeDialog == null && getActivity() != null) {
            priceTypeDialog = new SelectOrderPriceTypeBottomDialog(getActivity(), screenWidth);
            priceTypeDialog.setOnPriceSelectListener(this::onPriceTypeSelected);
        }
    }

    /**
     * A new line starts with the default price (of the scanned unit when opened from a scan) and
     * the configured default quantity; a stored line gets back its units, price type, price,
     * quantity and remark from its first detail.
     */
    private void restoreLine(Product.Unit unit) {
        if (isNewOrder || saleOrder.details.isEmpty()) {
            etQty.setText("");
            tvRemark.setText(getString(R.string.add_remark));
            showUnitPrice(unit);
            selectUnitByBarcode();
            // A default quantity applies only without specs; a zero setting leaves the field
            // empty.
            if (orderSetting != null && orderSetting.defaultQty != 0 && !specView.hasSpecElements()) {
                etQty.setText(NumberFormatUtils.formatDecimal(orderSetting.defaultQty, screenHeight));
            }
            return;
        }
        SaleOrderData.Detail detail = saleOrder.details.get(0);
        // Stored unit indexes are used only while they still fall inside the unit list.
        if (detail.priceUnitIndex < product.unitList.size()) {
            selectUnit(false, true, detail.priceUnitIndex);
        }
        // The quantity unit is restored separately only when it differs from the stored price
        // unit.
        if (detail.unitIndex != detail.priceUnitIndex && detail.unitIndex < product.unitList.size()) {
            selectUnit(false, false, detail.unitIndex);
        }
        // The stored type is looked up in the restored price unit. fromUser is false, so the field
        // keeps the stored price set below.
        for (Product.Unit.Price price : product.unitList.get(priceUnitIndex).priceList) {
            if (price.priceTypeId == detail.priceTypeId) {
                showPriceType(price, false);
                break;
            }
        }
        if (!TextUtils.isEmpty(saleOrder.remark)) {
            tvRemark.setText(saleOrder.remark);
        }
        if (!isPriceHidden) {
            // The saved selectPrice goes back into the field; it can differ from the type's price
            // after a discount.
            etPrice.setText(NumberFormatUtils.formatDecimal(detail.selectPrice, screenWidth));
        }
        if (!specView.hasSpecElements()) {
            // The line's totalQty is preferred, and the first detail's quantity is used when the
            // total is 0.
            double qty = saleOrder.totalQty != 0 ? saleOrder.totalQty : detail.quantity;
            etQty.setText(NumberFormatUtils.formatDecimal(qty, screenHeight));
        }
    }

    private void selectUnitByBarcode() {
        // Without a scan barcode, or for a product with specs, the default unit stays.
        if (TextUtils.isEmpty(scanBarcode) || specView.hasSpecElements()) {
            return;
        }
        int index = ProductUtils.findUnitIndexByBarcode(scanBarcode, product);
        // A barcode of one of the units makes that unit the price unit and shows its default
        // price. A result of -1 or an index past the list changes nothing.
        if (index >= 0 && index < product.unitList.size()) {
            selectUnit(false, true, index);
            showUnitPrice(product.unitList.get(index));
        }
    }

    private void showPriceUnit(Product.Unit unit) {
        if (!TextUtils.isEmpty(unit.unitName)) {
            tvPriceUnit.setText(String.format("/%s", unit.unitName));
        }
    }

    /**
     * The unit's default price type, with the product's price tag ratio applied.
     */
    private void showUnitPrice(Product.Unit unit) {
        // A unit with fewer prices than defaultPriceIndex clears the field instead.
        if (unit.priceList != null && unit.priceList.size() > defaultPriceIndex) {
            selectedPrice = unit.priceList.get(defaultPriceIndex);
            specView.setUnitPrice(selectedPrice, false, false);
            // A price of 10 with a ratio of 0.9 puts 9 into the field.
            double price = DoubleUtil.multiply2(selectedPrice.price, ProductUtils.getPriceTagRatio(product));
            etPrice.setText(NumberFormatUtils.formatDecimal(price, screenWidth));
        } else {
            etPrice.setText("");
        }
    }

    private void showPriceType(Product.Unit.Price priceType, boolean fromUser) {
        if (priceType == null) {
            return;
        }
        selectedPrice = priceType;
        specView.setUnitPrice(priceType, fromUser, fromUser);
        // With prices hidden, the title shows getPriceRange instead of a price, and the price
        // field is never written.
        String priceValue = isPriceHidden ? priceType.getPriceRange(1, screenWidth)
                : NumberFormatUtils.formatDecimal(priceType.price, screenWidth);
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(unit.unitName)) {
            priceValue = String.format("%s/%s", priceValue, unit.unitName);
        }
        tvPriceTitle.setText(String.format("%s:%s", priceType.getTitle(), priceValue));
        if (!isPriceHidden && fromUser) {
            etPrice.setText(NumberFormatUtils.formatDecimal(priceType.price, screenWidth));
        }
    }

    private void onPriceTypeSelected(Product.Unit.Price price, int unitIndex) {
        // A price type of another unit first switches the price unit, which carries the old type
        // over when that unit has it; the chosen type is then shown, overriding it.
        if (priceUnitIndex != unitIndex) {
            selectUnit(true, true, unitIndex);
        }
        showPriceType(price, true);
    }

    /**
     * A quantity unit smaller than the price unit is refused. Changing the price unit keeps the
     * selected price type when the new unit has it.
     */
    private void selectUnit(boolean fromClick, boolean isPriceUnit, int position) {
        if (position < 0 || position >= product.unitList.size()) {
            return;
        }
        Product.Unit unit = product.unitList.get(position);
        // Only a product with specs needs its grid told about the new unit.
        if (specView.hasSpecElements()) {
            specView.setUnitOnly(unit, fromClick);
            if (isPriceUnit) {
                specView.setUnit(unit, true, fromClick);
            }
        }
        if (isPriceUnit) {
            priceUnitIndex = position;
            showPriceUnit(unit);
            // Only a user pick carries the price type over; when restoring, restoreLine sets the
            // type itself.
            if (fromClick && selectedPrice != null) {
                for (Product.Unit.Price price : unit.priceList) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        showPriceType(price, true);
                        break;
                    }
                }
            }
        } else if (position < priceUnitIndex) {
            showToastRes(R.string.select_qty_unit_hint);
            return;
        }
        // The quantity unit is never smaller than the price unit.
        if (!isPriceUnit || qtyUnitIndex < priceUnitIndex) {
            qtyUnitIndex = position;
        }
        tvQtyUnit.setText(product.unitList.get(qtyUnitIndex).unitName);
        refreshTotal();
    }

    private void showUnitDialog(boolean isPriceUnit) {
        // With one unit or none there is nothing to choose.
        if (product == null || product.unitList.size() <= 1) {
            return;
        }
        // The list holds the product's own unit objects, so the selection marks set here stay on
        // them.
        List<SelectableItem> units = new ArrayList<>(product.unitList);
        for (SelectableItem item : units) {
            item.setSelected(false);
        }
        units.get(isPriceUnit ? priceUnitIndex : qtyUnitIndex).setSelected(true);
        BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(getContext(), units,
                getString(isPriceUnit ? R.string.select_price_unit : R.string.choose_order_product_unit),
                R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, item) -> selectUnit(true, isPriceUnit, position));
        dialog.show();
    }

    // -------------------------------------------------------------------------- price & totals

    private double getPrice() {
        return NumberParser.parseDouble(etPrice.getText() == null ? "" : etPrice.getText().toString());
    }

    private double getQty() {
        return NumberParser.parseDouble(etQty.getText() == null ? "" : etQty.getText().toString());
    }

    private double getTotalQty() {
        // With specs, the grid's total replaces the typed quantity.
        return specView.hasSpecElements() ? specView.getTotalQty() : getQty();
    }

    /**
     * Discount = typed price / price type's price x 100 (50 and 40 give 80).
     */
    private void updateDiscountFromPrice(String text) {
        // A zero type price would divide by zero, so the discount is left alone.
        if (selectedPrice == null || selectedPrice.price == 0) {
            return;
        }
        double rate = DoubleUtil.multiply2(DoubleUtil.divide2(NumberParser.parseDouble(text), selectedPrice.price), 100);
        // Written with discountWatcher detached, so the typed price isn't recomputed from the
        // rounded discount.
        etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(rate, 2), discountWatcher);
    }

    /**
     * Price = price type's price x discount / 100 (50 at 80 gives 40).
     */
    private void updatePriceFromDiscount(String text) {
        if (selectedPrice == null) {
            return;
        }
        double price = DoubleUtil.divide2(DoubleUtil.multiply2(selectedPrice.price, NumberParser.parseDouble(text)), 100);
        etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(price, screenWidth), priceWatcher);
        // refreshTotal is called here because priceWatcher, which would normally call it, is
        // detached for this write.
        refreshTotal();
    }

    /**
     * Amount = price x quantity, the quantity turned into price units when the quantity unit is
     * the larger one (2 of a ratio-12 unit priced per ratio-1 unit count as 24).
     */
    private void refreshTotal() {
        // Watchers and spec events can fire before a product is set.
        if (product == null || placingActivity == null) {
            return;
        }
        double amount = 0;
        // Hidden prices give an amount of 0.
        if (!isPriceHidden) {
            double qty = getTotalQty();
            if (qtyUnitIndex > priceUnitIndex) {
                Product.Unit qtyUnit = product.unitList.get(qtyUnitIndex);
                Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
                qty = DoubleUtil.multiply2(qty, DoubleUtil.divide2(qtyUnit.unitRatio, priceUnit.unitRatio));
            }
            amount = DoubleUtil.multiply2(getPrice(), qty);
        }
        placingActivity.setTotalMoney(NumberFormatUtils.formatMoney(amount, screenWidth));
    }

    // -------------------------------------------------------------------------- stock & last price

    private void showStock() {
        // Stock shows when there is no checker or its flag is on. The spec layout uses its own
        // stock row, so only one of the two rows is visible.
        boolean stockShown = stockManager == null || stockManager.isModuleFlag1Enabled();
        String stockText = ProductUtils.formatProductQuantity(product.getAvailableStock(), product, screenHeight);
        boolean spec = specView.hasSpecElements();
        rlStock.setVisibility(stockShown && !spec ? View.VISIBLE : View.GONE);
        rlSpecStorage.setVisibility(stockShown && spec ? View.VISIBLE : View.GONE);
        tvTotalStock.setText(stockText);
        tvTotalStock1.setText(stockText);
    }

    /**
     * The warehouses with this product's stock in each (from the presenter); picking one makes it
     * the line's delivery warehouse.
     */
    private void showWarehouseStocks() {
        if (product == null || placingActivity == null) {
            return;
        }
        // The four stock figures go to the presenter in this order, and it builds the
        // per-warehouse list from them.
        double[] stock = new double[]{product.productStock, product.productLockStock,
                product.auxiliaryStock, product.lockAuxiliaryStock};
        List<Warehouse> warehouses = placingActivity.getPresenter().getWarehouseStocks(productExtend, stock, screenHeight);
        if (warehouses == null || warehouses.isEmpty()) {
            return;
        }
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(getContext(), warehouses,
                getString(R.string.stock_info), R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, warehouse) -> onWarehouseSelected(warehouse));
        dialog.show();
    }

    private void onWarehouseSelected(Warehouse warehouse) {
        // A warehouse with id 0 is ignored.
        if (warehouse == null || warehouse.warehouseId == 0 || saleOrder == null) {
            return;
        }
        saleOrder.warehouseId = warehouse.warehouseId;
        // The original name is preferred, and warehouseName is used when it is empty.
        String name = TextUtils.isEmpty(warehouse.warehouseNameOriginal) ? warehouse.warehouseName : warehouse.warehouseNameOriginal;
        // Each detail already on the line gets this delivery warehouse, and both stock rows show
        // that warehouse's stock instead of the total.
        for (SaleOrderData.Detail detail : saleOrder.details) {
            detail.dvyWarehouseId = warehouse.warehouseId;
            detail.dvyWarehouseName = name;
        }
        String stockText = ProductUtils.formatProductQuantity(warehouse.warehouseStock, product, screenHeight);
        tvTotalStock.setText(stockText);
        tvTotalStock1.setText(stockText);
    }

    /**
     * The last sale of this product (to the cart's customer): its date, and quantity with unit at
     * the price then chosen. Hidden when there is none.
     */
    public void refreshLastPriceText() {
        if (llLastPrice == null) {
            return;
        }
        ProductLastPrice last = productExtend == null ? null : productExtend.productLastPrice;
        // A missing sale, or a time of 0 or less, hides the row.
        if (last == null || last.saleTime <= 0) {
            llLastPrice.setVisibility(View.GONE);
            return;
        }
        llLastPrice.setVisibility(View.VISIBLE);
        tvLastTime.setText(DateUtils.formatTime(last.saleTime, "yyyy-MM-dd"));
        // unitQuantity is preferred, and lastQuantity is used when it is 0.
        String qty = NumberFormatUtils.formatDecimal(last.unitQuantity != 0 ? last.unitQuantity : last.lastQuantity, screenHeight)
                + (last.unitName == null ? "" : last.unitName);
        if (isPriceHidden) {
            tvLastQty.setText(qty);
        } else {
            String price = NumberFormatUtils.formatDecimal(last.selectPrice, screenWidth)
                    + (TextUtils.isEmpty(last.priceUnitName) ? "" : "/" + last.priceUnitName);
            tvLastQty.setText(String.format("%s  %s", qty, price));
        }
    }

    /**
     * Shortly after the entry tab shows again, warns when the typed price is below the product's
     * limit price (the cost price when no limit is set), unless the check is off.
     */
    public void schedulePriceWarning() {
        if (etPrice == null) {
            return;
        }
        // Runs 300 ms later and re-checks the views and the product, since the fragment may have
        // changed by then.
        etPrice.postDelayed(() -> {
            if (etPrice != null && product != null && isBelowLimitPrice()) {
                showToastRes(R.string.limit_price_warning);
            }
        }, 300);
    }

    private boolean isBelowLimitPrice() {
        if (isPriceHidden || orderSetting == null || !orderSetting.checkLimitPrice) {
            return false;
        }
        // A limit of 0 falls back to the cost price. For any price unit after the first, the limit
        // is multiplied by that unit's ratio: a limit of 2 at ratio 12 gives 24, so a price of 20
        // warns.
        double limitPrice = product.productLimitPrice != 0 ? product.productLimitPrice : product.productCostPrice;
        if (priceUnitIndex > 0) {
            limitPrice = DoubleUtil.multiply2(limitPrice, product.unitList.get(priceUnitIndex).unitRatio);
        }
        return getPrice() < limitPrice;
    }

    // -------------------------------------------------------------------------- input helpers

    public void delayFocusQty(long delay) {
        if (etQty == null) {
            return;
        }
        etQty.postDelayed(() -> {
            // Products with specs take input in the grid, so the quantity field isn't focused.
            if (etQty != null && !specView.hasSpecElements()) {
                etQty.requestFocus();
                etQty.selectAll();
            }
        }, delay);
    }

    public void openRemarkPage() {
        Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 27);
        String text = tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark.
        intent.putExtra("productRemark", text.equals(getString(R.string.add_remark)) ? "" : text);
        ActivityResultHelper.of(this).startForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An empty result puts the placeholder back.
            tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    /**
     * The saving hint goes away and the form takes input again (after a failed or cancelled save,
     * and before a scanned product is handled).
     */
    public void setProgressVisible(boolean visible) {
        // The saving flag is cleared whatever is passed, so a new save can start; the quantity
        // field is re-enabled only when visible is true.
        saving = false;
        hideKeyboard();
        if (visible && etQty != null) {
            etQty.setEnabled(true);
        }
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_price_title) {
            if (priceTypeDialog != null && product != null) {
                priceTypeDialog.setData(product, priceUnitIndex, selectedPrice);
                priceTypeDialog.showDialog();
            }
        } else if (id == R.id.ll_price_unit) {
            showUnitDialog(true);
        } else if (id == R.id.ll_qty_unit) {
            showUnitDialog(false);
        } else if (id == R.id.ll_add_remark) {
            openRemarkPage();
        } else if (id == R.id.iv_history) {
            RemarkDialog dialog = new RemarkDialog(getActivity(), screenWidth);
            // A remark picked from the history replaces the current text.
            dialog.setOnRemarkSelectedListener((key, value) -> tvRemark.setText(value));
            dialog.setTitleAndKey(getString(R.string.remark), "local.order.placing.productRemark");
            dialog.showDialog();
        } else if (id == R.id.ll_total_stock || id == R.id.ll_total_stock1) {
            showWarehouseStocks();
        }
    }

    // -------------------------------------------------------------------------- delete & save

    /**
     * Deletes the product's cart line (after confirmation); a line not yet in the cart is just
     * cleared.
     */
    public void clearProduct() {
        if (productExtend == null) {
            return;
        }
        // Only a line with a saleProductId is in the cart; otherwise the fields are reset here and
        // nothing is sent.
        if (saleOrder != null && saleOrder.saleProductId != 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.sure_del)).build(getActivity());
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
                @Override
                public void onConfirm(View dialogView) {
                    placingActivity.getPresenter().deleteSaleProduct(productExtend);
                }
            });
            dialog.show();
        } else {
            etQty.setText("");
            if (specView.hasSpecElements()) {
                specView.onReset();
            }
            refreshTotal();
        }
    }

    public void saveOrder() {
        saveLine(null, null);
    }

    /**
     * A product scanned on this screen: the same product adds the scan quantity; another product
     * saves this line first (when it has a quantity) and then goes on with the scanned one.
     */
    public void updateProductInfo(boolean fromScan, ProductExtend newExtend, String barcode) {
        if (newExtend == null || newExtend.product == null) {
            showToastRes(R.string.null_product);
            return;
        }
        // Same product without specs: the quantity grows by the scan amount (1 without settings)
        // and nothing is saved, so 3 becomes 4.
        if (product != null && newExtend.product.productId == product.productId && !specView.hasSpecElements()) {
            double add = orderSetting != null ? orderSetting.getScanAddQty() : 1;
            etQty.setText(NumberFormatUtils.formatDecimal(DoubleUtil.add2(getQty(), add), screenHeight));
            return;
        }
        // With nothing entered, this line isn't saved, and the scanned product goes straight to
        // the activity's saveOrder.
        if (getTotalQty() == 0) {
            placingActivity.saveOrder(false, newExtend, barcode);
            return;
        }
        // The barcode is passed on only when the call came from a scan.
        saveLine(newExtend, fromScan ? barcode : null);
    }

    /**
     * Checks the quantity and the limit price, fills the line's details and sends it. "next" and
     * "tag" (a scanned product and its barcode) are handed back once the line is saved.
     */
    private void saveLine(ProductExtend next, String tag) {
        // While a save is with the presenter, further taps return here.
        if (product == null || saving) {
            return;
        }
        double totalQty = getTotalQty();
        // A zero total with no spec cell value counts as empty.
        if (totalQty == 0 && !hasSpecQuantity()) {
            if (!isNewOrder) {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.sure_del)).build(getActivity());
                dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
                    @Override
                    public void onConfirm(View dialogView) {
                        placingActivity.getPresenter().deleteSaleProduct(productExtend);
                    }
                });
                dialog.show();
            } else {
                showToastRes(R.string.input_order_qty_hint);
                etQty.selectAll();
            }
            return;
        }
        if (isBelowLimitPrice()) {
            showToastRes(R.string.limit_price_warning);
            return;
        }
        String remark = tvRemark.getText().toString().trim();
        // The placeholder is not saved as a remark.
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        ProductExtend line = buildLine(totalQty, remark);
        // saving is set only once the line is handed over, so every earlier return leaves it
        // false.
        saving = true;
        placingActivity.getPresenter().checkAndSaveProduct(line, next, tag, remark);
    }

    private boolean hasSpecQuantity() {
        if (!specView.hasSpecElements()) {
            return false;
        }
        List<OrderDetailSku> details = specView.getItemDetailList();
        if (details == null) {
            return false;
        }
        for (OrderDetailSku detail : details) {
            // A cell counts when it has a quantity, or when it is not a total cell and holds a
            // value.
            if (detail.quantity != 0 || (!detail.isTotal() && detail.getValue() != 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the product with its cart line filled: one detail without specs (the first SKU),
     * else one per SKU cell with a quantity; units, price type and price on every detail.
     */
    ProductExtend buildLine(double totalQty, String remark) {
        // order is saleOrder itself, so these edits stay on the fragment's line.
        SaleOrderData order = saleOrder;
        order.productId = product.productId;
        order.cost = product.productCostPrice;
        order.totalQty = totalQty;
        order.remark = remark;
        if (!specView.hasSpecElements()) {
            // Without specs one detail is kept. A new line gets one tied to the first SKU when the
            // product has any.
            if (order.details.isEmpty()) {
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                if (!product.productSkuModels.isEmpty()) {
                    detail.skuId = product.productSkuModels.get(0).skuId;
                }
                order.details.add(detail);
            }
        } else if (specView.isSpecTableMode()) {
            order.details.clear();
            for (OrderDetailSku cell : specView.getItemDetailList()) {
                if (!cell.isTotal() && cell.getValue() != 0 && cell instanceof SaleOrderData.Detail) {
                    cell.quantity = cell.getValue();
                    order.details.add((SaleOrderData.Detail) cell);
                }
            }
        }
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        Product.Unit qtyUnit = product.unitList.get(qtyUnitIndex);
        double price = getPrice();
        Iterator<SaleOrderData.Detail> it = order.details.iterator();
        while (it.hasNext()) {
            SaleOrderData.Detail detail = it.next();
            // A detail without spec elements takes the whole quantity, so the single plain detail
            // gets the typed 5.
            if (detail.elements.isEmpty()) {
                detail.quantity = totalQty;
            }
            // Zero-quantity details are dropped through the iterator, which is the way to remove
            // during this loop without a ConcurrentModificationException.
            if (detail.quantity == 0) {
                it.remove();
                continue;
            }
            detail.unitIndex = qtyUnitIndex;
            detail.unitName = qtyUnit.unitName;
            detail.unitRatio = qtyUnit.unitRatio;
            detail.priceUnitIndex = priceUnitIndex;
            detail.priceUnitName = priceUnit.unitName;
            detail.priceUnitRatio = priceUnit.unitRatio;
            // With prices hidden, each detail's price fields are left as they were.
            if (!isPriceHidden && selectedPrice != null) {
                detail.selectPrice = price;
                detail.price = selectedPrice.price;
                detail.priceName = selectedPrice.name;
                detail.priceTypeId = selectedPrice.priceTypeId;
            }
            // The scan barcode is stored only when it belongs to the chosen price unit.
            if (!TextUtils.isEmpty(scanBarcode) && ProductUtils.findUnitIndexByBarcode(scanBarcode, product) == priceUnitIndex) {
                detail.scanBarCode = scanBarcode;
            }
        }
        // The presenter gets a deep copy of the extend, which holds this saleOrder, so later edits
        // on the form don't change what was sent.
        return SerializeUtils.deepCopy(productExtend);
    }

    // -------------------------------------------------------------------------- scan & spec events

    @Override
    public boolean isScanEnabled() {
        // Scans reach this fragment only while it is visible.
        return isVisible();
    }

    /**
     * A barcode of this product adds the scan quantity (when scans accumulate); any other barcode
     * is looked up and handled as a new product.
     */
    @Override
    public void onScanResult(String barcode) {
        if (product == null || TextUtils.isEmpty(barcode) || !isVisible()) {
            return;
        }
        int index = ProductUtils.findUnitIndexByBarcode(barcode, product);
        // A barcode of this product without specs never leaves the screen; without accumulation it
        // is ignored.
        if (index != -1 && !specView.hasSpecElements()) {
            if (orderSetting != null && orderSetting.scanAccumulate) {
                etQty.setText(NumberFormatUtils.formatDecimal(DoubleUtil.add2(getQty(), orderSetting.getScanAddQty()), screenHeight));
            }
            return;
        }
        // Any other barcode, or this product with specs, is looked up by the presenter.
        placingActivity.getPresenter().loadProductByBarcode(barcode);
    }

    @Override
    public void onSpecInputDone() {
        // Finishing the spec input saves the line at once.
        saveOrder();
    }

    @Override
    public void onSpecCleared() {
        // Each of the grid events that follow only recomputes the amount from the grid's new
        // total.
        refreshTotal();
    }

    @Override
    public void onSpecRefresh() {
        refreshTotal();
    }

    @Override
    public void onTotalQtyChanged(double qty) {
        refreshTotal();
    }

    @Override
    public void onUnitDropClick() {
        // The grid's unit drop-down picks the quantity unit.
        showUnitDialog(false);
    }

    @Override
    public void onSpecReset() {
        // onSpecReset opens the price unit dialog.
        showUnitDialog(true);
    }

    @Override
    public void onSpecSelected(boolean isBatchMode) {
        refreshTotal();
    }
}
