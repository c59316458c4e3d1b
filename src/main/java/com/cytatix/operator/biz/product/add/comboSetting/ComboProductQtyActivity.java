/*
 * Lets the user set a quantity and unit for one product being added to a combo, then writes the
 * result into the combo data. initViews asks the presenter to load the product by id.
 * onProductLoaded then builds a ProductExtend holding the product and its combo details, binds the
 * spec view and quantity field, loads the warehouses and picks a unit. The fields product,
 * productExtend, unitIndex, priceFixed and warehouse are shared by the unit, stock and save paths,
 * so onProductLoaded must have run before those paths can work. saveCombo turns the entered
 * quantities into SubProduct entries, stamps unit and product data on each, hands them to
 * ProductManager and closes the screen.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import android.text.TextUtils;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityComboProductQtyBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecViewActions;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ComboProductQtyActivity extends ComboProductQtyBaseActivity<ActivityComboProductQtyBinding, ComboProductQtyPresenter> implements ComboProductQtyView, OrderPlacingSpecView.OnOrderPlacingSpecClickListener, View.OnClickListener {

    private Product product;
    private Warehouse warehouse;
    @Inject
    ManagerRegistry userManager;
    @Inject
    ProductManager productManager;
    @Inject
    ComboProductQtyPresenterImpl injectedPresenter;

    private NumberKeyboardHelper inputHelper;

    /**
     * Index into product.unitList of the unit now in use. It is set by onProductLoaded and
     * applyUnit, and read when saving, when showing totals and when opening the unit dialog.
     */
    private int unitIndex;

    /**
     * Built only when branches are enabled and more than one warehouse entry exists; while it is
     * null, taps on the stock rows do nothing.
     */
    private SelectListPopup<Warehouse> warehousePopup;

    private ProductExtend productExtend;
    /**
     * True when bit 0x80 of productStatus is set. In that case saving keeps each sub-product's own
     * price list and cost, and unit changes rescale the cost instead.
     */
    private boolean priceFixed = false;

    /**
     * Selects the first unit, in unitList order, that has a barcode exactly equal to the "barcode"
     * intent extra. It does nothing when the extra is empty or no barcode matches, and it goes
     * through selectUnit so the spec input is not reset.
     */
    private void selectUnitByBarcode() {
        String initialBarcode = getIntent().getStringExtra("barcode");
        if (TextUtils.isEmpty(initialBarcode)) return;

        for (int unitIndex = 0; unitIndex < product.unitList.size(); unitIndex++) {
            Product.Unit unit = product.unitList.get(unitIndex);
            for (int barcodeIndex = 0; barcodeIndex < unit.barcodeList.size(); barcodeIndex++) {
                if (unit.barcodeList.get(barcodeIndex).barcodeValue.equals(initialBarcode)) {
                    selectUnit(unitIndex);
                    return;
                }
            }
        }
    }

    private void loadWarehouses() {
        boolean branchEnabled = userManager.getSaleManager().isBranchEnabled();
        // Stocks are computed only when branches are enabled, and the presenter reads them only in
        // that case, so null is passed otherwise.
        double[] productStocks = branchEnabled ? ProductUtils.getProductStocks(product) : null;
        List<Warehouse> warehouseList = presenter.getWarehouses(product, productStocks, getScreenHeight());
        if (warehouseList != null && warehouseList.size() != 0) {
            // With branches enabled, the presenter puts an all-warehouses entry first, so that
            // entry is the default unless a saved id matches another one.
            warehouse = warehouseList.get(0);
            if (warehouseList.size() > 1 && branchEnabled) {
                warehouse.setSelected(true);
                // Restores the warehouse last chosen in onWarehouseSelected: the first entry whose
                // warehouseId equals the saved id replaces the default and takes the selected
                // mark. A saved id of "0" matches the all-warehouses entry.
                String warhouseId = DataManager.getInstance().loadUserValue("local.order.combo.product.warehouse", false);
                if (!TextUtils.isEmpty(warhouseId)) {
                    long warhouseId_ = Long.parseLong(warhouseId);
                    for (Warehouse w : warehouseList) {
                        if (w.warehouseId == warhouseId_) {
                            warehouse.setSelected(false);
                            warehouse = w;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
                warehousePopup = new SelectListPopup<>(this, warehouseList);
                warehousePopup.setSelectListener((index, item) -> onWarehouseSelected(index, item));
            }
        } else {
            // A null or empty list falls back to the sale manager's first warehouse, and no popup
            // is created.
            warehouse = userManager.getSaleManager().getFirstWarehouse();
        }
        if (branchEnabled) {
            refreshStockText();
            binding.ivDrop.setVisibility(View.VISIBLE);
            binding.ivDrop1.setVisibility(View.VISIBLE);
        } else {
            binding.ivDrop.setVisibility(View.GONE);
            binding.ivDrop1.setVisibility(View.GONE);
            // Without branches, only the overall stock text is shown, and the spec storage row is
            // hidden whether or not there are spec elements.
            binding.rlSpecStorage.setVisibility(View.GONE);
            binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.reality_stock),
                    ProductUtils.getProductStockText(product, getScreenHeight())));
        }
    }

    // 选择仓库回调
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        this.warehouse = warehouse;
        refreshStockText();
        // Saved under the same key that loadWarehouses reads, so the next opening of this screen
        // starts on this warehouse.
        DataManager.getInstance().saveString("local.order.combo.product.warehouse", String.valueOf(this.warehouse.warehouseId), false);
    }

    // 输入框获取焦点
    private void focusQtyInput() {
        if (binding != null) {
            binding.etQty.requestFocus();
            binding.etQty.selectAll();
        }
    }

    private void saveCombo() {
        double totalQty;
        // The total comes from the text field when the product has no spec elements, and from the
        // spec view otherwise.
        if (!binding.spec.hasSpecElements()) {
            totalQty = NumberParser.parseDouble(binding.etQty.getText().toString());
        } else {
            totalQty = binding.spec.getTotalQty();
        }
        // A zero total is rejected only when no row holds a quantity. In table mode, any non-total
        // SKU row with a nonzero value lets the save go on; in other spec modes, any existing
        // detail with a nonzero quantity does.
        if (totalQty == 0) {
            if (!binding.spec.hasSpecElements()) {
                showToastRes(R.string.input_qty_hint);
                binding.etQty.selectAll();
                return;
            } else {
                boolean notZero = false;
                if (binding.spec.isSpecTableMode()) {
                    List<OrderDetailSku> skuList = binding.spec.getItemDetailList();
                    for (OrderDetailSku item : skuList) {
                        if (!item.isTotal()) {
                            if (item.getValue() != 0 || item.getValue() != 0) {
                                notZero = true;
                                break;
                            }
                        }
                    }
                } else {
                    for (SubProduct subProduct : productExtend.comboProductData.details) {
                        if (subProduct.quantity != 0) {
                            notZero = true;
                            break;
                        }
                    }
                }
                if (!notZero) {
                    showToastRes(R.string.input_qty_hint);
                    return;
                }
            }
        }
        // Without spec elements, one SubProduct is added only when details is empty, taking the
        // first SKU's id when there is one. Existing details are kept, and the loop below gives
        // them totalQty if they have no elements.
        if (!binding.spec.hasSpecElements()) {
            if (productExtend.comboProductData.details.isEmpty()) {
                SubProduct subProduct = new SubProduct();
                subProduct.quantity = totalQty;
                if (!product.productSkuModels.isEmpty()) {
                    subProduct.skuId = product.productSkuModels.get(0).skuId;
                }
                productExtend.comboProductData.details.add(subProduct);
            }
        } else if (binding.spec.isSpecTableMode()) {
            productExtend.comboProductData.details.clear();
            List<OrderDetailSku> detailSkus = binding.spec.getItemDetailList();
            for (OrderDetailSku sku : detailSkus) {
                if (!sku.isTotal() && sku.getValue() != 0) {
                    sku.quantity = sku.getValue();
                    productExtend.comboProductData.details.add((SubProduct) sku);
                }
            }
        }
        Product.Unit unit = product.unitList.get(unitIndex);
        Iterator<SubProduct> iterator = productExtend.comboProductData.details.iterator();
        while (iterator.hasNext()) {
            SubProduct subProduct = iterator.next();
            // 当子商品没有规格 且选中单位后， 将数量变更为此数量
            if (subProduct.elements.isEmpty()) {
                subProduct.quantity = totalQty;
            }
            // This check runs after the element-less override, so a zero totalQty drops those
            // entries. Removal goes through the iterator so the loop can keep going.
            if (subProduct.quantity == 0) {
                iterator.remove();
                continue;
            }
            subProduct.unitIndex = unitIndex;
            subProduct.unitName = unit.unitName;
            subProduct.unitRatio = unit.unitRatio;
            // When the price is fixed, the sub-product keeps its own price list and cost.
            // Otherwise the cost is the product cost times the unit ratio, for example 1.5 at
            // ratio 12 gives 18.
            if (!priceFixed) {
                subProduct.priceList = unit.priceList;
                subProduct.costPrice = DoubleUtil.multiply2(product.productCostPrice, subProduct.unitRatio);
            }
            subProduct.productName = product.productName;
            subProduct.productNo = product.productNo;
            subProduct.productAttr1 = product.productAttr1;
            subProduct.productAttr2 = product.productAttr2;
            subProduct.productAttr3 = product.productAttr3;
            subProduct.productAttr4 = product.productAttr4;
            subProduct.productAttr5 = product.productAttr5;
            subProduct.productAttr6 = product.productAttr6;
            subProduct.productAttr7 = product.productAttr7;
            subProduct.productAttr8 = product.productAttr8;
            // The attribute list is copied through AttrUtils.copyAttrList, while imageList is
            // assigned by reference and shared with product.
            subProduct.attrList = AttrUtils.copyAttrList(product.attrList);
            subProduct.productId = product.productId;
            subProduct.video = product.video;
            subProduct.imageList = product.imageList;
        }
        productManager.addComboFromExtend(productExtend);
        onBackPressed();
    }

    private void showUnitDialog() {
        // No dialog opens when there is one unit or none; onProductLoaded also hides the drop icon
        // in that case.
        if (product.unitList.size() <= 1) {
            return;
        }
        // The selection mark is set on the list returned by SerializeUtils.deepCopy, not on
        // product.unitList directly.
        List<Product.Unit> units = new ArrayList<>(SerializeUtils.deepCopy(product.unitList));
        SelectableItem selectedUnit = units.get(unitIndex);
        selectedUnit.setSelected(true);
        BottomListDialog<Product.Unit> bottomDialog = new BottomListDialog<>(this, units, getString(R.string.select_unit), R.style.BottomDialog);
        bottomDialog.setOnItemSelectListener((index, item) -> onUnitSelected(index, item));
        bottomDialog.show();
    }

    /**
     * Shows the label for whichever layout is in use and writes the same text into both labels,
     * formatting the quantity with the product.
     */
    private void showQtyTotal(double qtyInDefaultUnit) {
        if (!binding.spec.hasSpecElements()) {
            binding.tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            binding.spec.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }

        double qtyInCurrentUnit = qtyInDefaultUnit;
        String qtyTotalStr = String.format("%s: %s",
                getString(R.string.qty_total), ProductUtils.formatProductQuantity(qtyInCurrentUnit, product, getScreenHeight()));
        binding.tvQtyTotal.setText(qtyTotalStr);
        binding.spec.getQtyTotalSpecView().setText(qtyTotalStr);
    }

    private void updateQtyTotal(double qty) {
        if (binding == null) {
            return;
        }
        // Both labels are hidden first, so a quantity that cannot be converted leaves nothing
        // shown; getUnitQuantityForIndex returns -1 for that case.
        binding.tvQtyTotal.setVisibility(View.GONE);
        binding.spec.getQtyTotalSpecView().setVisibility(View.GONE);

        double qtyInDefaultUnit = ProductUtils.getUnitQuantityForIndex(product, qty, unitIndex);
        if (qtyInDefaultUnit == -1) {
            return;
        }
        showQtyTotal(qtyInDefaultUnit);
    }

    private void refreshStockText() {
        // Both stock labels show the warehouse name, which the presenter has already extended with
        // a stock figure when branches are enabled.
        binding.tvTotalStock.setText(warehouse.warehouseName);
        binding.tvTotalStock1.setText(warehouse.warehouseName);
        if (binding.spec.hasSpecElements()) {
            binding.spec.setWarehouse(warehouse);
        }
    }

    @Override
    public void onClose() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each stock row anchors the popup to its own container: rlStock for the plain layout,
            // rlSpecStorage when spec elements are shown.
            case R.id.ll_total_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(this, binding.rlStock);
                }
                break;
            case R.id.ll_total_stock1:
                if (warehousePopup != null) {
                    warehousePopup.show(this, binding.rlSpecStorage);
                }
                break;
            case R.id.ll_qty_unit:
                showUnitDialog();
                break;
            case R.id.tv_save:
                saveCombo();
                break;
        }
    }

    /**
     * Choosing from the dialog resets the spec input, whereas a barcode match in selectUnit keeps
     * it.
     */
    private void onUnitSelected(int position, SelectableItem unit) {
        applyUnit(position, true);
    }

    private void selectUnit(int index) {
        applyUnit(index, false);
    }

    /**
     * Sets unitIndex, then shows the price for a quantity of 1 at the default price type, along
     * with the unit name. In fixed-price mode, each detail's cost is moved from its old ratio to
     * the new one, for example a cost of 12 at ratio 6 becomes 12 / 6 × 12 = 24 at ratio 12.
     */
    private void applyUnit(int index, boolean resetSpec) {
        unitIndex = index;
        Product.Unit selectedUnit = product.unitList.get(index);
        binding.pdView.updatePrice(selectedUnit, 1.0,
                ProductUtils.getDefaultPriceTypeIndex(), getScreenWidth());
        binding.tvQtyUnit.setText(selectedUnit.unitName);
        if (priceFixed) {
            for (SubProduct subProduct : productExtend.comboProductData.details) {
                subProduct.costPrice = DoubleUtil.divide2(subProduct.costPrice, subProduct.unitRatio);
                subProduct.costPrice = DoubleUtil.multiply2(subProduct.costPrice, selectedUnit.unitRatio);
                subProduct.unitRatio = selectedUnit.unitRatio;
            }
        }
        binding.spec.setUnitOnly(selectedUnit, resetSpec);
    }

    @Override
    public void onTotalQtyChanged(double totalQuantity) {
    }

    @Override
    public void onSpecInputDone() {
        SpecViewActions.showSpec(this);
    }

    @Override
    public void onSpecReset() {
        SpecViewActions.refreshSpec(this);
    }

    @Override
    public void onSpecCleared() {
        SpecViewActions.reset(this);
    }

    @Override
    public void onSpecRefresh() {
        SpecViewActions.clearSpec(this);
    }

    @Override
    public void onSpecSelected(boolean hasElement) {
        SpecViewActions.setSelectedState(this, hasElement);
    }

    @Override
    public void onUnitDropClick() {
        showUnitDialog();
    }

    @Override
    protected void initViews() {
        // With the feature flag on, the system soft keyboard is blocked and no
        // NumberKeyboardHelper is made, so inputHelper stays null; later code checks for that.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etQty);
        } else {
            inputHelper = new NumberKeyboardHelper(this);
            inputHelper.setAutoShow(true);
        }
        binding.etQty.setSelectAllOnFocus(true);
        binding.etQty.selectAll();
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, getScreenHeight());

        // A missing product_id extra becomes 0, which is still sent to the presenter.
        long productId = getIntent().getLongExtra("product_id", 0);
        presenter.loadProduct(productId);
    }

    @Override
    public void onProductLoaded(Product product) {
        this.product = product;
        priceFixed = (this.product.productStatus & 0x80L) != 0;
        productExtend = new ProductExtend();
        productExtend.product = this.product;
        productExtend.comboProductData = SerializeUtils.deepCopy(productManager.buildComboData(productExtend.product, true));
        // Falls back to the first unit when the stored default index is past the end, for example
        // an index of 3 with two units gives 0.
        int defaultIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
        Product.Unit defaultUnit = product.unitList.get(defaultIndex);
        unitIndex = defaultIndex;
        binding.pdView.setProduct(product, 4, getScreenWidth(), getScreenHeight());

        // Existing combo details override the default: the first detail's unitIndex is used when
        // it is in range, and the field shows the stored totalQty.
        if (!productExtend.comboProductData.details.isEmpty()) {
            SubProduct subProduct = productExtend.comboProductData.details.get(0);
            int unitIndex = subProduct.unitIndex;
            if (unitIndex < product.unitList.size()) {
                this.unitIndex = unitIndex;
                defaultUnit = product.unitList.get(unitIndex);
            }
            binding.etQty.setText(NumberFormatUtils.format(productExtend.comboProductData.totalQty, getScreenHeight()));
        }

        if (!TextUtils.isEmpty(defaultUnit.unitName)) {
            binding.tvQtyUnit.setText(defaultUnit.unitName);
        }
        if (product.unitList.size() <= 1) { // hide unit drop
            binding.ivQtyUnit.setVisibility(View.GONE);
        }
        // The spec view must be bound before loadWarehouses, because refreshStockText asks it
        // whether there are spec elements.
        binding.spec.bindDefault(productExtend, getScreenWidth(), getScreenHeight(), binding.llQty, binding.etQty, inputHelper, 4);
        binding.spec.setOrderSettingBean(CorporationManager.getScanSettings());
        binding.spec.setUnitOnly(defaultUnit, false);
        loadWarehouses();
        if (binding.spec.hasSpecElements()) {
            binding.spec.setOnOrderPlacingSpecClickListener(this);
            binding.rlStock.setVisibility(View.GONE);
            // 显示仓库
            if (userManager.getSaleManager().isBranchEnabled()) {
                binding.rlSpecStorage.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rlStock.setVisibility(View.VISIBLE);
            binding.rlSpecStorage.setVisibility(View.GONE);
            if (inputHelper != null) {
                inputHelper.attach(binding.etQty);
                inputHelper.refreshKeyboard();
            }
        }
        // Runs after the spec view and the default unit are set up, so a barcode match is applied
        // on top of them.
        selectUnitByBarcode();
        // The listener is added after the initial setText and unit selection, so those do not
        // trigger updateQtyTotal; only later edits refresh the total.
        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double qty = NumberParser.parseDouble(s.toString());
                updateQtyTotal(qty);
            }
        });
        // Posted to the view's queue, so focus is requested after this callback returns.
        binding.etQty.post(() -> focusQtyInput());
    }

    @Override
    protected void afterInit() {
        setClickListeners(this,
                binding.llQtyUnit, binding.llTotalStock, binding.llTotalStock1, binding.tvSave);
    }

    @Override
    protected ComboProductQtyPresenter createPresenter() {
        // Returns the instance set by ComboProductQtyBaseActivity.inject(); it is null if
        // injection has not run yet.
        return injectedPresenter;
    }

    @Override
    protected ActivityComboProductQtyBinding createBinding() {
        return ActivityComboProductQtyBinding.inflate(getLayoutInflater());
    }
}
