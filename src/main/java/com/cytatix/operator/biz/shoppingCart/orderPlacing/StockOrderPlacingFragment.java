/*
 * Edits one product line of a stock order. onProductLoaded receives a ProductExtend, reads its
 * flag bits and shows or hides the price, quantity, auxiliary-quantity, batch and date fields. It
 * then calls applyOrderSetting and fillOrderDetail to prefill them, either for a new line or from
 * an existing one. Text watchers keep price, origin price and discount rate in step, and
 * refreshTotals and refreshAmount push the line total to the hosting StockOrderPlacingActivity.
 * Units are held as indices into the product's unitList. A scan, gated by scanReady, either raises
 * the quantity, selects a SKU in the spec view or asks the presenter to load another product.
 * saveProduct checks the input, fills the detail rows of the object returned by
 * SerializeUtils.deepCopy and hands it to the presenter.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentStockOrderplacingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DigitChecker;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.Util;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.keyboard.NumberKeyboardHelper;
import app.logger.AppLog;
import menu.OrderSettingBean;
import com.cytatix.operator.widget.RemarkDialog;
import io.reactivex.Observable;
import scanner.ScanGate;
import scanner.ScanHost;

/**
 * The form for one order line. createScanCallback returns this fragment, so scans arrive at
 * onScanResult. The spec view reports through the OrderPlacingSpecView callbacks, and clicks on
 * the unit, remark, date and batch views go to onClick.
 */
public class StockOrderPlacingFragment extends InjectableScanFragment<FragmentStockOrderplacingBinding>
        implements ScanHost.ScanStateListener, OrderPlacingSpecView.OnOrderPlacingSpecClickListener,
        View.OnClickListener, UnitSelectCallback {
    @Inject @SuppressWarnings("unused") CorporationManager stockManager;
    /**
     * Two of its checks gate features here: isModuleFlag128Enabled controls the gift checkbox, and
     * isModuleFlag2Enabled, together with product permission 32, decides whether price editing is
     * left enabled in initData.
     */
    @Inject StockFlagChecker permissionChecker;
    /**
     * Read from the host activity's "barcode" intent extra in initData. When set, fillOrderDetail
     * uses it to preselect a unit, or to look up a SKU when isSkuLookup is true.
     */
    private String barcode;
    /**
     * Index into productExtend.product.unitList. It starts at 0 and is changed only through
     * selectQtyUnit or from a stored order line. When a quantity unit is chosen, selectQtyUnit
     * rejects any quantity unit index below this one.
     */
    private int priceUnitIndex;
    private int quantityUnitIndex = 0;
    /**
     * Once onProductLoaded sets this to true it is never reset. It makes fillOrderDetail prefill
     * from cost or last price instead of from a stored detail, and makes saveProduct record
     * sameProductStatus.
     */
    private boolean isNewProduct;
    private boolean isDraft;
    private ProductExtend productExtend;
    /**
     * The host, cast in initData. It owns the gift checkbox, the delete icon, the total money text
     * and the presenter that saves, loads and deletes products.
     */
    private StockOrderPlacingActivity placingActivity;

    /**
     * Set from product status bit 0x80. While true, the price rows are hidden and refreshAmount
     * sums the stored per-SKU purchase prices instead of using the typed price.
     */
    private boolean isGift = false;
    /**
     * Bits 1, 4 and 2 of product.batchStatus give hasBatch, hasProductionDate and hasBatchNo in
     * onProductLoaded. hasBatch shows the batch row, and the other two decide which batch fields
     * are filled and saved.
     */
    private boolean hasBatch = false;
    private boolean hasAuxUnit = false;
    private boolean hasProductionDate = false;
    private boolean hasBatchNo = false;
    /**
     * Stays null when the system keyboard is used, which is why every use below is null-checked.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Set from product status bit 0x100. When true, barcodes are resolved to a SKU of the spec
     * view through ProductUtils.findSkuByBarcode, instead of to a unit index.
     */
    private boolean isSkuLookup = false;
    /**
     * Epoch milliseconds. 0 means no date is chosen; setDateIcon and the icon clicks in onClick
     * switch on that 0.
     */
    private long expiredDate;
    private long productionDate;
    /**
     * Both date dialogs are built on first use and reused afterwards.
     */
    private SingleDateChooseDialog expiredDateDialog;
    private SingleDateChooseDialog productionDateDialog;

    /**
     * While false, onScanResult only shows a hint toast. focusInputField and onSpecSelected set it
     * to true, and it is set to false just before another product is requested by code.
     */
    private boolean scanReady;
    /**
     * Filled in applyOrderSetting. onScanResult ignores scans while it is null, and
     * fillOrderDetail and applyLastPrice read it, so applyOrderSetting must run before them.
     */
    private OrderSettingBean orderSetting;
    /**
     * Percentage applied to the origin price. 100 means the price equals the origin price.
     * updateDiscount and updatePriceByDiscount write it, and recalcPriceFromDiscount reads it.
     */
    private double discountRate = 100;

    /**
     * Cache filled by getDefaultWarehouse, which is used only for the batch picker.
     */
    private Warehouse warehouse;

    /**
     * Kept as a field so that uncheckGift can detach and reattach this exact listener around a
     * programmatic setChecked.
     */
    CompoundButton.OnCheckedChangeListener giftListener;

    public StockOrderPlacingFragment() {
        giftListener = (buttonView, isChecked) -> onGiftChecked(buttonView, isChecked);
    }

    /**
     * Any nonzero price clears the gift checkbox, so a gift line cannot carry a price. Typing 5
     * unchecks it, while the "0" that onGiftChecked writes keeps it checked. The total is
     * refreshed either way.
     */
    SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double value = NumberParser.parseDouble(s.toString());
            if (value != 0) {
                onQtyChangedGift();
            }
            refreshTotals();
        }
    };
    /**
     * Warns when the typed quantity moves from the stored real quantity toward zero or past it.
     * With a real quantity of 3, typing 2 shows the toast. With a real quantity of -3, typing -1
     * does too, because -1 > -3. A real quantity of 0 skips the check.
     */
    SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (productExtend.stockOrderProduct.productRealQuantity != 0) {
                double value = NumberParser.parseDouble(s.toString());
                double realValue = productExtend.stockOrderProduct.productRealQuantity;
                if ((realValue > 0 && value < realValue) || (realValue < 0 && value > realValue)) {
                    showToastMessage(getString(R.string.edit_shopping_cart_product_error2,
                            NumberFormatUtils.format(Double.valueOf(realValue), screenHeight)));
                }
            }
            refreshTotals();
        }
    };
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //将辅助单位数量与辅助单位实际数量比较
            if (productExtend.stockOrderProduct.productRealAuxiliaryQuantity != 0) {
                double value = NumberParser.parseDouble(s.toString());
                double realValue = productExtend.stockOrderProduct.productRealAuxiliaryQuantity;
                // Same sign-aware test as qtyWatcher: with a real auxiliary quantity of 4, typing
                // 1 warns.
                if ((realValue > 0 && value < realValue) || (realValue < 0 && value > realValue)) {
                    showToastMessage(getString(R.string.edit_shopping_cart_product_error2,
                            NumberFormatUtils.format(Double.valueOf(realValue), screenHeight)));
                }
            }
            refreshTotals();
        }
    };

    /**
     * Attached to both the quantity and the auxiliary quantity fields in onProductLoaded. It only
     * warns when their signs differ, for example quantity 2 with auxiliary quantity -1. A zero on
     * either side never warns.
     */
    SimpleTextWatcher auxLinkWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQty();
            double auxQty = getAuxQty();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToastRes(R.string.input_aux_qty_hint);
            }
        }
    };

    /**
     * Typing a price recomputes the discount rate from it; see updateDiscount.
     */
    TextWatcher priceDiscountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscount(s.toString());
        }
    };
    /**
     * Editing the origin price keeps the current discountRate and recomputes the price from it.
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            recalcPriceFromDiscount();
        }
    };

    /**
     * Editing the discount recomputes the price from the origin price.
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceByDiscount(s.toString());
        }
    };

    /**
     * Computes the line amount and shows it on the activity. The quantity is converted into price
     * units only when the quantity unit index is above the price unit index. For example, a
     * quantity unit ratio of 12, a price unit ratio of 1, quantity 2 and price 3 give 2 × 12 / 1 =
     * 24 units and an amount of 72.
     */
    private void refreshAmount(double price, double quantity) {
        Product.Unit quantityUnit = null;
        Product.Unit priceUnit = null;
        // When the indices are equal, or when the quantity index is lower, both units stay null.
        // The quantityUnit null checks below then skip the conversion, so priceUnit is never read
        // while null.
        if (quantityUnitIndex > priceUnitIndex) {
            quantityUnit = productExtend.product.unitList.get(quantityUnitIndex);
            priceUnit = productExtend.product.unitList.get(priceUnitIndex);
        }

        double totalAmount = 0;
        if (!isGift) {
            if (quantityUnit != null) {
                quantity = DoubleUtil.multiply2(quantity, DoubleUtil.divide2(quantityUnit.unitRatio, priceUnit.unitRatio));
            }
            totalAmount = DoubleUtil.multiply2(price, quantity);
        } else {
            for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                double quantity1 = detail.quantity;
                if (quantityUnit != null) {
                    quantity1 = DoubleUtil.multiply2(quantity1, DoubleUtil.divide2(quantityUnit.unitRatio, priceUnit.unitRatio));
                }
                totalAmount = DoubleUtil.add2(totalAmount, DoubleUtil.multiply2(detail.purchasePrice, quantity1));
            }
        }
        placingActivity.setTotalMoney(NumberFormatUtils.formatAmount(totalAmount, screenWidth));
    }

    /**
     * Acts only when the checkbox is checked. The listener is removed during setChecked(false) so
     * that onGiftChecked, which would rewrite the price, does not run. When isClickClean is true
     * (from onSpecCleared), the spec view's gift state is left alone.
     */
    private void uncheckGift(boolean isClickClean) {
        if (placingActivity.getBinding().cbGift.isChecked()) {
            showToastRes(R.string.gift_hint2);
            placingActivity.getBinding().cbGift.setOnCheckedChangeListener(null);
            placingActivity.getBinding().cbGift.setChecked(false);
            placingActivity.getBinding().cbGift.setOnCheckedChangeListener(giftListener);
            if (!isClickClean && isGift) {
                binding.spec.setGift(false);
            }
            refreshTotals();
        }
    }

    /**
     * Handles both unit pickers. An out-of-range index falls back to 0. Picking a price unit
     * rescales the typed prices and also moves the quantity unit to the same index. Picking a
     * quantity unit below the price unit is refused with a toast and changes nothing. For example,
     * with price index 1, choosing quantity index 0 returns before any state is touched.
     */
    private void selectQtyUnit(boolean resetValue, boolean isPriceUnit, int index) {
        if (index >= productExtend.product.unitList.size()) {
            index = 0;
        }
        Product.Unit unit = productExtend.product.unitList.get(index);

        if (isPriceUnit) {
            int oldIndex = priceUnitIndex;
            priceUnitIndex = index;
            showPriceUnit(unit);
            convertPriceUnit(priceUnitIndex, oldIndex);
        } else {
            if (index < priceUnitIndex) {
                showToastRes(R.string.select_qty_unit_hint);
                return;
            }
        }
        // Reached by both branches, so the quantity unit always ends equal to or above the price
        // unit.
        quantityUnitIndex = index;
        binding.tvQtyUnit.setText(unit.unitName);
        // resetValue is passed on so the spec view can clear its entered values. It is true only
        // when the user picks a unit from the dialog.
        if (binding.spec.hasSpecElements()) {
            binding.spec.setUnitOnly(unit, resetValue);
            if (isPriceUnit) {
                binding.spec.setUnit(unit, true, resetValue);
            }
        }
        refreshTotals();
    }

    /**
     * The same as selectQtyUnit but keeps any values already in the spec view.
     */
    private void selectUnit(boolean isPriceUnit, int index) {
        selectQtyUnit(false, isPriceUnit, index);
    }

    /**
     * Returns false only when a SKU lookup was started. That lookup runs asynchronously, and
     * applySkuResult later applies the last price and totals itself. In every other case,
     * including no barcode or a barcode matching no unit, it returns true and fillOrderDetail does
     * that work at once.
     */
    private boolean applyInitialBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            if (isSkuLookup) {
                queryBarcodeSku(barcode, true);
                return false;
            } else {
                int matchedIndex = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
                if (matchedIndex != -1) {
                    selectUnit(true, matchedIndex);
                }
            }
        }
        return true;
    }

    /**
     * Runs the lookup on the io scheduler and applies the result on the main thread. The result is
     * wrapped in a one-element array because RxJava 2 rejects a null emitted from fromCallable,
     * and a barcode without a SKU yields a null array that applySkuResult must still receive.
     * Errors go to AppLog.
     */
    private void queryBarcodeSku(String barcode, boolean selectUnit) {
        addDisposable(
                Observable.fromCallable(() -> new Object[][]{loadSkuByBarcode(barcode)})
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onSkuLoaded(selectUnit, result[0]), AppLog::logException));
    }

    private Object[] loadSkuByBarcode(String barcode) throws Exception {
        return ProductUtils.findSkuByBarcode(barcode, productExtend.product);
    }

    private void onSkuLoaded(boolean selectUnit, Object[] result) throws Exception {
        applySkuResult(result, selectUnit);
    }

    /**
     * Shows a non-dismissable error dialog and returns true when the filled quantity moves from
     * the real quantity toward zero or past it. A real quantity of 5 with a filled quantity of 3
     * returns true, and so does -5 with -2. A real quantity of 0 always returns false. The only
     * way to close the dialog is its button.
     */
    private boolean checkStockExceeded(double realQty, double fillQty) {
        if (realQty > 0 && fillQty < realQty || (realQty < 0 && fillQty > realQty)) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                    .setTitle(getString(R.string.update_stock_qty_error))
                    .build(getContext());
            oneButtonDialog.setTitleGravity(Gravity.START);
            oneButtonDialog.setCancelable(false);
            oneButtonDialog.setCanceledOnTouchOutside(false);
            oneButtonDialog.setClickListener(v -> oneButtonDialog.dismiss());
            oneButtonDialog.show();
            return true;
        }
        return false;
    }

    /**
     * All the field readers below return 0 when the view is gone, so watchers firing late cannot
     * dereference a null binding.
     */
    private double getAuxQty() {
        if (binding == null || binding.etAuxQty == null) {
            return 0;
        }
        return NumberParser.parseDouble(binding.etAuxQty.getText().toString());
    }

    private double getOriginPrice() {
        if (binding == null || binding.etOriginPrice == null) {
            return 0;
        }
        return NumberParser.parseDouble(binding.etOriginPrice.getText().toString());
    }

    /**
     * Drops a first character that is not a digit before parsing, so a one-character prefix such
     * as "$" in "$8" still parses as 8.
     */
    private double getPrice() {
        if (binding == null || binding.etPrice == null) {
            return 0;
        }
        String value = binding.etPrice.getText().toString();
        if (value.length() > 0) {
            String start = value.substring(0, 1);
            if (!DigitChecker.isDigitsOnly(start)) {
                value = value.substring(1);
            }
        }
        return NumberParser.parseDouble(value);
    }

    private double getQty() {
        if (binding == null || binding.etQty == null) {
            return 0;
        }
        return NumberParser.parseDouble(binding.etQty.getText().toString());
    }

    /**
     * Resolves the warehouse lazily, in this order: the cached field, then the object saved under
     * "local.stock.warehouse", then the first entry of getWarehouses(true), then
     * getFirstWarehouse. The first non-null result is kept for later calls.
     */
    private Warehouse getDefaultWarehouse() {
        if (warehouse == null) {
            warehouse = DataManager.getInstance().loadObject("local.stock.warehouse", Warehouse.class, false);
        }
        if (warehouse == null) {
            List<Warehouse> warehouseList = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
            if (warehouseList != null && !warehouseList.isEmpty()) {
                warehouse = warehouseList.get(0);
            } else {
                warehouse = DIProvider.getShopManager().getSaleManager().getFirstWarehouse();
            }
        }
        return warehouse;
    }

    /**
     * One-time view setup. It picks either system numeric input types or the custom number
     * keyboard. It attaches the watchers and sets decimal limits. Without product permission 32 or
     * module flag 2, it disables the price field and hides the price, discount and origin price
     * rows.
     */
    @Override
    public void initData() {
        barcode = requireActivity().getIntent().getStringExtra("barcode");
        // The cast requires the host to be a StockOrderPlacingActivity, since later code uses its
        // binding and presenter.
        placingActivity = (StockOrderPlacingActivity) getActivity();
        if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            TextInputHelper.setNumberInputType(binding.etQty);
            TextInputHelper.setNumberInputType(binding.etPrice);
            TextInputHelper.setNumberInputType(binding.etAuxQty);
            TextInputHelper.setNumberInputType(binding.etDiscount);
            TextInputHelper.setNumberInputType(binding.etOriginPrice);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.setAutoShow(false);
            keyboardHelper.setAutoHide(true);
        }
        binding.etDiscount.addTextChangedListener(discountWatcher);
        // Watcher order on etPrice: priceWatcher, then priceDiscountWatcher, then the field's own
        // textWatcher. updatePriceByDiscount mutes the last two by identity, so these exact
        // instances must be the ones registered.
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(priceDiscountWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.textWatcher);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etQty.setSelectAllOnFocus(true);
        binding.etOriginPrice.selectAll();
        binding.etDiscount.selectAll();
        binding.etPrice.selectAll();
        binding.etQty.selectAll();
        binding.spec.setOnOrderPlacingSpecClickListener(this);
        TextInputHelper.setDecimalLimit(binding.etPrice, 8, screenWidth);
        TextInputHelper.setDecimalLimit(binding.etOriginPrice, 8, screenWidth);
        TextInputHelper.setDecimalLimit(binding.etQty, 8, screenHeight);
        TextInputHelper.setDecimalLimit(binding.etDiscount, 3, 2);
        if (!AuthorityUtils.hasProductPermission(32L) || !permissionChecker.isModuleFlag2Enabled()) {
            binding.etPrice.setEnabled(false);
            binding.etPrice.setHint(R.string.no_permissions);
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.llOriginPrice.setVisibility(View.GONE);
        }
    }

    /**
     * One click handler for every tappable view; onClick tells them apart by view id.
     */
    @Override
    protected void initContent() {
        bindClickListeners(this, binding.llPriceUnit, binding.llQtyUnit, binding.tvRemark, binding.ivHistory,
                binding.tvProductionDate, binding.tvInvalidDate, binding.ivProduction, binding.ivInvalid, binding.tvSelectBatch);
    }

    /**
     * Loads the scan settings into the field and the spec view. The quantity is seeded with
     * scanAddQty only when the current quantity parses as 0, so a quantity already typed or
     * prefilled is kept.
     */
    public void applyOrderSetting() {
        //扫码自动加数量
        orderSetting = CorporationManager.getScanSettings();
        binding.spec.setOrderSettingBean(orderSetting);
        if (NumberParser.parseDouble(binding.etQty.getText().toString()) == 0) {
            binding.etQty.setText(String.valueOf(orderSetting.scanAddQty));
            binding.etQty.selectAll();
        }
    }

    /**
     * Prefills the form. A new line takes its origin price from cost and may then apply the
     * initial barcode and last price. An existing line restores its units, prices, batch data,
     * quantities and gift flag from the stored order line.
     */
    private void fillOrderDetail() {
        if (isNewProduct) {
            //新增单品
            if (productExtend.product.productCostPrice != 0 && AuthorityUtils.hasProductPermission(32L)) {
                // Cost calculation type 4 takes the purchase price of the current price unit; any
                // other type uses productCostPrice.
                boolean isCostType = CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4;
                double price = isCostType ? productExtend.product.unitList.get(priceUnitIndex).purchasePrice : productExtend.product.productCostPrice;
                binding.etOriginPrice.setText(NumberFormatUtils.format(Double.valueOf(price), screenWidth));
            } else {
                binding.etOriginPrice.setText("");
            }
            // Last price and totals are applied here only when no asynchronous SKU lookup is
            // pending.
            if (applyInitialBarcode()) {
                applyLastPrice();
                refreshTotals();
            }
        } else {
            placingActivity.getBinding().ivDel.setVisibility(View.VISIBLE);
            priceUnitIndex = productExtend.stockOrderProduct.priceUnitIndex;
            quantityUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
            // Stored indices that no longer fit the product's unitList cannot be restored, so the
            // user is asked to reset them.
            if (priceUnitIndex >= productExtend.product.unitList.size() || quantityUnitIndex >= productExtend.product.unitList.size()) {
                showUnitChangeDialog();
            } else {
                selectUnit(true, priceUnitIndex);
                // Read again because selectUnit(true, …) has just set quantityUnitIndex equal to
                // the price index.
                quantityUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
                if (quantityUnitIndex != priceUnitIndex) {
                    selectUnit(false, quantityUnitIndex);
                }
            }

            // An existing line is expected to carry at least one detail row; the first row
            // supplies the prices, batch data and auxiliary quantity.
            StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(0);
            if (!TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark)) {
                binding.tvRemark.setText(productExtend.stockOrderProduct.productRemark);
            }
            if (!isGift) {
                if (AuthorityUtils.hasProductPermission(32L)) {
                    binding.etOriginPrice.setText(NumberFormatUtils.format(Double.valueOf(detail.purchaseOrigionPrice), screenWidth));
                    binding.etPrice.setText(NumberFormatUtils.format(Double.valueOf(detail.purchasePrice), screenWidth));
                }
                setBatchInfo(detail.batchNo, detail.manufactureTime, detail.failureTime);
                if (hasAuxUnit) {
                    binding.etAuxQty.setText(NumberFormatUtils.format(Double.valueOf(detail.auxiliaryQuantity), screenHeight));
                }
                // In scan mode 2, with a scanned barcode and no spec view, the scanned quantity is
                // added to the stored one. For example, 3 plus a scanAddQty of 1 gives 4.
                double quantity = productExtend.stockOrderProduct.priceQuantity;
                if (!binding.spec.hasSpecElements() &&
                        orderSetting.scanMode == 2
                        && !TextUtils.isEmpty(requireActivity().getIntent().getStringExtra("barcode"))) {
                    quantity = DoubleUtil.add2(quantity, orderSetting.scanAddQty);
                }
                binding.etQty.setText(NumberFormatUtils.format(Double.valueOf(quantity), screenHeight));
                binding.etQty.selectAll();
            }
            //自动核对条码
            if (isSkuLookup && !TextUtils.isEmpty(barcode)) {
                queryBarcodeSku(barcode, false);
            }
            // onProductLoaded attaches giftListener only after fillOrderDetail returns, so on the
            // first load this setChecked does not run onGiftChecked.
            if (permissionChecker.isModuleFlag128Enabled()) {
                placingActivity.getBinding().cbGift.setChecked(productExtend.stockOrderProduct.freeProductFlag);
                if (isGift && productExtend.stockOrderProduct.freeProductFlag) {
                    binding.spec.setGift(true);
                }
            }
        }
    }

    /**
     * Offers a reset when stored units are out of range. The dialog cannot be dismissed by back or
     * outside touch. Confirm resets both units to the first one and deletes the stored line
     * through the presenter. Cancel leaves the screen through onBackPressed.
     */
    private void showUnitChangeDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.product_unit_change))
                .build(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                //单位已变更，重置为第一个单位
                quantityUnitIndex = 0;
                priceUnitIndex = 0;
                // The price unit is set first, because selectQtyUnit refuses a quantity unit below
                // the current price unit.
                selectUnit(true, priceUnitIndex);
                selectUnit(false, quantityUnitIndex);
                if (productExtend.stockOrderProduct != null) {
                    placingActivity.getPresenter().deleteProductById(productExtend.stockOrderProduct.stockOrderProductId, true);
                }
            }

            @Override
            public void onCancel(View view) {
                requireActivity().onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Validates the input and saves it. All changes go to the object returned by
     * SerializeUtils.deepCopy, so field reads and early returns leave this.productExtend as it
     * was. The productExtend parameter is only passed through to the presenter and to
     * onSaveFinished. With isUpdate set, some rejections report onSaveFinished(false, …) instead
     * of showing a toast.
     */
    @Override
    public void saveProduct(boolean isUpdate, final ProductExtend productExtend, String addPurchaseNewFlag) {
        ProductExtend copy = SerializeUtils.deepCopy(this.productExtend);
        StockOrderProduct sp = copy.stockOrderProduct;
        double auxQty = 0;
        // The auxiliary quantity comes from the form only in single-SKU mode; spec rows carry
        // their own.
        if (hasAuxUnit && !binding.spec.hasSpecElements()) {
            auxQty = getAuxQty();
        }
        double quantity;
        if (!binding.spec.hasSpecElements()) {
            quantity = getQty();
        } else {
            quantity = binding.spec.getTotalQty();
        }
        // A zero total is accepted in spec mode only if some row is nonzero. Rows of 2 and -2 sum
        // to 0 but still pass, while all-zero rows show the toast.
        if (quantity == 0) {
            if (isUpdate) {
                placingActivity.onSaveFinished(false, productExtend, addPurchaseNewFlag);
                return;
            }
            if (!binding.spec.hasSpecElements()) {
                showToastRes(R.string.input_order_qty_hint);
                binding.etQty.selectAll();
                return;
            } else {
                boolean hasValue = false;
                if (binding.spec.isSpecTableMode()) {
                    for (OrderDetailSku value : binding.spec.getItemDetailList()) {
                        if (!value.isTotal() && value.getValue() != 0) {
                            hasValue = true;
                            break;
                        }
                    }
                } else {
                    for (StockOrderProduct.Detail orderDetailSku : sp.skuList) {
                        if (orderDetailSku.quantity != 0) {
                            hasValue = true;
                            break;
                        }
                    }
                }
                if (!hasValue) {
                    showToastRes(R.string.input_order_qty_hint);
                    return;
                }
            }
        }
        boolean purchaseValueError = false;

        // In spec mode the first row with mismatched signs stops the check. In single mode the
        // form's quantity and auxiliary quantity are compared.
        if (hasAuxUnit) {
            // 辅助单位不能为正数，主单位负数
            // 辅助单位不能为负数，主单位正数
            if (binding.spec.hasSpecElements()) {
                for (StockOrderProduct.Detail orderDetailSku : sp.skuList) {
                    if ((orderDetailSku.quantity > 0 && orderDetailSku.auxiliaryQuantity < 0)
                            || (orderDetailSku.quantity < 0 && orderDetailSku.auxiliaryQuantity > 0)) {
                        purchaseValueError = true;
                        showToastRes(R.string.input_aux_qty_hint1);
                        break;
                    }
                }
            } else {
                if ((quantity > 0 && auxQty < 0) || (quantity < 0 && auxQty > 0)) {
                    purchaseValueError = true;
                    showToastRes(R.string.input_aux_qty_hint);
                }
            }
            if (purchaseValueError) {
                if (isUpdate) {
                    placingActivity.onSaveFinished(false, productExtend, addPurchaseNewFlag);
                }
                return;
            }
        }
        sp.productId = copy.product.productId;
        sp.priceQuantity = quantity;
        Product.Unit priceUnit = copy.product.unitList.get(priceUnitIndex);
        Product.Unit quantityUnit = copy.product.unitList.get(quantityUnitIndex);
        sp.priceUnitIndex = priceUnitIndex;
        sp.priceUnitRatio = priceUnit.unitRatio;
        sp.priceUnitName = priceUnit.unitName;
        sp.quantityUnitIndex = quantityUnitIndex;
        sp.quantityUnitName = quantityUnit.unitName;

        // The placeholder text counts as no remark.
        String remark = binding.tvRemark.getText().toString().trim();
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        sp.productRemark = remark;
        // Without module flag 128 a line is never saved as free.
        if (permissionChecker.isModuleFlag128Enabled()) {
            sp.freeProductFlag = placingActivity.getBinding().cbGift.isChecked();
        } else {
            sp.freeProductFlag = false;
        }
        // Single-SKU mode makes sure there is exactly one detail row to fill, tied to the first
        // SKU when the product has any.
        if (!binding.spec.hasSpecElements()) {
            if (sp.skuList.isEmpty()) {
                StockOrderProduct.Detail orderDetailSku = new StockOrderProduct.Detail();
                if (!copy.product.productSkuModels.isEmpty()) {
                    orderDetailSku.skuId = copy.product.productSkuModels.get(0).skuId;
                }
                sp.skuList.add(orderDetailSku);
            }
        } else {
            //规格
            if (binding.spec.isSpecTableMode()) {
                // Table mode rebuilds the rows from the spec view's non-total items with nonzero
                // values. The cast means those items must be StockOrderProduct.Detail instances.
                sp.skuList.clear();
                for (OrderDetailSku orderDetailSku : binding.spec.getItemDetailList()) {
                    if (!orderDetailSku.isTotal() && orderDetailSku.getValue() != 0) {
                        orderDetailSku.quantity = orderDetailSku.getValue();
                        sp.skuList.add((StockOrderProduct.Detail) orderDetailSku);
                    }
                }
            }
        }
        // Rows without spec elements (the single-SKU row) take the form's quantity, auxiliary
        // quantity, batch number and dates. Every row is checked against its real quantities, and
        // a failed check stops the save before the presenter is called. Zero-quantity rows are
        // dropped, and the rest get the unit name and, for a non-gift line with permission 32, the
        // form prices.
        Iterator<StockOrderProduct.Detail> it = sp.skuList.iterator();
        while (it.hasNext()) {
            StockOrderProduct.Detail orderDetailSku = it.next();
            if (orderDetailSku.elements.isEmpty()) {
                orderDetailSku.quantity = quantity;
                orderDetailSku.auxiliaryQuantity = auxQty;
                if (hasBatchNo) {
                    orderDetailSku.batchNo = binding.etBatch.getText().toString();
                }
                if (hasProductionDate) {
                    orderDetailSku.failureTime = expiredDate;
                    orderDetailSku.manufactureTime = productionDate;
                }
            }
            if (checkStockExceeded(orderDetailSku.realQuantity, orderDetailSku.quantity)) return;
            if (hasAuxUnit && checkStockExceeded(orderDetailSku.realAuxiliaryQuantity, orderDetailSku.auxiliaryQuantity)) return;
            if (orderDetailSku.quantity == 0) {
                it.remove();
            } else {
                if (hasAuxUnit) {
                    orderDetailSku.auxiliaryUnitName = copy.product.auxiliaryUnitName;
                }
                //有权限才填入金额
                if (!isGift && AuthorityUtils.hasProductPermission(32L)) {
                    orderDetailSku.purchasePrice = getPrice();
                    orderDetailSku.purchaseOrigionPrice = getOriginPrice();
                }
            }
        }
        if (isNewProduct) {
            //新增商品
            sp.sameProductStatus = requireActivity().getIntent().getIntExtra("sameProduct", 0);
        }

        // The remark is also saved on its own, but only when it is not empty.
        placingActivity.getPresenter().saveProduct(copy, productExtend, addPurchaseNewFlag);
        if (!TextUtils.isEmpty(remark)) {
            placingActivity.getPresenter().saveProductRemark(remark);
        }
    }

    /**
     * Entry point once the product arrives. It stores the product first, then returns early if it
     * is null or the view is gone. Otherwise it derives the flags, configures the views, prefills
     * through applyOrderSetting and fillOrderDetail, attaches the watchers and keyboard, and
     * finally focuses the first input.
     */
    @Override
    public void onProductLoaded(ProductExtend productExtend) {
        this.productExtend = productExtend;
        if (productExtend == null || binding.ivQtyUnit == null) {
            return;
        }
        hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        long batchStatus = productExtend.product.batchStatus;
        // For example, batchStatus 5 sets hasBatch and hasProductionDate but not hasBatchNo.
        hasBatch = (batchStatus & 1L) != 0;
        hasProductionDate = (batchStatus & 4L) != 0;
        hasBatchNo = (batchStatus & 2L) != 0;
        isGift = (productExtend.product.productStatus & 0x80L) != 0;
        isSkuLookup = (productExtend.product.productStatus & 0x100L) != 0;
        // A missing order line turns the screen into the new-line path and gets a fresh
        // StockOrderProduct from DataManager.
        if (isNewProduct || productExtend.stockOrderProduct == null) {
            isNewProduct = true;
            if (productExtend.stockOrderProduct == null) {
                productExtend.stockOrderProduct = DataManager.getInstance().createStockOrderProduct();
            }
        }
        if (productExtend.stockOrderProduct.orderId == 0) {
            isDraft = true;
        }
        // With a single unit there is nothing to pick, so both drop-down arrows are hidden;
        // showUnitDialog also returns early in that case.
        if (productExtend.product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
            binding.ivPriceUnit.setVisibility(View.GONE);
        }
        // On first load priceUnitIndex is still 0, so the first unit is shown until
        // fillOrderDetail restores the stored one.
        Product.Unit priceUnit = productExtend.product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(priceUnit.unitName)) {
            showPriceUnit(priceUnit);
            binding.tvQtyUnit.setText(priceUnit.unitName);
        }
        binding.spec.bindDefault(productExtend, screenWidth, screenHeight, binding.llQty, binding.etQty, keyboardHelper, 1);
        binding.spec.setUnitOnly(priceUnit, false);
        binding.spec.setUnit(priceUnit, true, false);

        // The cost line is shown only for cost calculation type 4, as "<cost label>: <cost>"
        // followed by "/<unit>" using the first unit's name when it has one.
        if (!isGift && AuthorityUtils.hasProductPermission(32L)
                && CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4) {
            binding.tvCost.setVisibility(View.VISIBLE);
            String costText = String.format("%s: %s", getString(R.string.cost),
                    NumberFormatUtils.format(Double.valueOf(productExtend.product.productCostPrice), screenWidth));
            Product.Unit defaultUnit = productExtend.product.unitList.get(0);
            if (!TextUtils.isEmpty(defaultUnit.unitName)) {
                costText = String.format("%s/%s", costText, defaultUnit.unitName);
            }
            binding.tvCost.setText(costText);
        }
        // Gift products hide every price row and park focus on etEmpty, which has no price to
        // type.
        if (isGift) {
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.llOriginPrice.setVisibility(View.GONE);
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }
        if (binding.spec.hasSpecElements()) {
            binding.spec.setShowBatch(hasBatch);
        }
        // This order matters. fillOrderDetail and applyLastPrice read orderSetting, and
        // fillOrderDetail then overwrites the seeded quantity for an existing line.
        applyOrderSetting();
        fillOrderDetail();
        if (permissionChecker.isModuleFlag128Enabled()) {
            placingActivity.getBinding().cbGift.setOnCheckedChangeListener(giftListener);
        }
        if (!isGift) {
            if (!binding.spec.hasSpecElements()) {
                // Added only after fillOrderDetail has written the stored quantity, so prefilling
                // does not raise the stock warning toasts.
                binding.etQty.addTextChangedListener(qtyWatcher);
                if (hasAuxUnit) {
                    binding.etAuxQty.selectAll();
                    binding.etAuxQty.setSelectAllOnFocus(true);
                    binding.rlAuxQty.setVisibility(View.VISIBLE);
                    binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
                    binding.etQty.addTextChangedListener(auxLinkWatcher);
                    binding.etAuxQty.addTextChangedListener(auxLinkWatcher);
                    binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
                    binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                    TextInputHelper.setDecimalLimit(binding.etAuxQty, 8, screenHeight);
                    binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
                }
                if (hasBatch) {
                    binding.rlBatch.setVisibility(View.VISIBLE);
                    if (hasBatchNo) {
                        binding.tvBatchTitle.setVisibility(View.VISIBLE);
                        binding.etBatch.setVisibility(View.VISIBLE);
                        // The batch number takes free text. Focusing it hides the number keyboard,
                        // and leaving it hides the soft keyboard.
                        binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) {
                                if (keyboardHelper != null) {
                                    keyboardHelper.hideKeyboard();
                                }
                            } else {
                                TextInputHelper.hideSoftInput(binding.etBatch);
                            }
                        });
                    }

                    if (hasProductionDate) {
                        binding.llBatchDate.setVisibility(View.VISIBLE);
                    }
                    // The spacer is visible only when both the batch number and date rows are
                    // shown.
                    binding.batchEmpty.setVisibility((hasBatchNo && hasProductionDate) ? View.VISIBLE : View.GONE);
                } else {
                    binding.rlBatch.setVisibility(View.GONE);
                }
            }
        }
        // The four price and auxiliary fields are attached while setNegativeEnabled is false. It
        // is set back to true before etQty is attached below.
        if (keyboardHelper != null) {
            SparseArray<Integer> disableFocusSa = new SparseArray<>();
            disableFocusSa.put(binding.etPrice.getId(), binding.etPrice.getId());
            disableFocusSa.put(binding.etOriginPrice.getId(), binding.etOriginPrice.getId());
            disableFocusSa.put(binding.etDiscount.getId(), binding.etDiscount.getId());
            disableFocusSa.put(binding.etAuxQty.getId(), binding.etAuxQty.getId());

            keyboardHelper.setFieldValues(disableFocusSa);
            keyboardHelper.setNegativeEnabled(false);
            keyboardHelper.attach(binding.etPrice, binding.etOriginPrice, binding.etDiscount, binding.etAuxQty);
            keyboardHelper.setNegativeEnabled(true);
        }
        if (!binding.spec.hasSpecElements()) {
            if (keyboardHelper != null) {
                keyboardHelper.attach(binding.etQty);
                keyboardHelper.refreshKeyboard();
            }
        }
        // When a SKU lookup is pending for the initial barcode, focusing is skipped. scanReady
        // then stays false until the spec view reports a selection through onSpecSelected.
        if (!isSkuLookup || TextUtils.isEmpty(barcode)) {
            binding.etQty.postDelayed(this::focusInputField, 100);
        }
    }

    /**
     * Rescales both prices by newRatio / oldRatio. For example, going from a unit of ratio 1 to
     * one of ratio 12 turns a price of 2 into 24. The origin price is written first, and
     * originPriceWatcher recomputes the price from discountRate. The explicit price written
     * afterwards then replaces that value. Gift lines and users without permission 32 keep their
     * prices.
     */
    private void convertPriceUnit(int newIndex, int oldIndex) {
        if (isGift) {
            return;
        }
        if (!AuthorityUtils.hasProductPermission(32L)) {
            return;
        }
        Product.Unit newUnit = productExtend.product.unitList.get(newIndex);
        Product.Unit oldUnit = productExtend.product.unitList.get(oldIndex);
        double ratio = DoubleUtil.divide2(newUnit.unitRatio, oldUnit.unitRatio);
        double oldPrice = NumberParser.parseDouble(binding.etPrice.getText().toString());
        String newPrice = NumberFormatUtils.format(DoubleUtil.multiply2(oldPrice, ratio), screenWidth);
        double oldOriginPrice = getOriginPrice();
        binding.etOriginPrice.setText(NumberFormatUtils.format(DoubleUtil.multiply2(oldOriginPrice, ratio), screenWidth));
        binding.etPrice.setText(newPrice);
        binding.etPrice.selectAll();
    }

    /**
     * Both price units read "/name", for example "/box".
     */
    private void showPriceUnit(Product.Unit unit) {
        String unitNamePrefixed = String.format("/%s", unit.unitName);
        binding.tvPriceUnit.setText(unitNamePrefixed);
        binding.tvOriginPriceUnit.setText(unitNamePrefixed);
    }

    /**
     * skuArray[0] is the matched ProductSkuModel and skuArray[1] is the index of its unit as an
     * Integer. A null array clears the spec selection. The unit and last price are applied only on
     * the initial-barcode path, where isScan is true.
     */
    private void applySkuResult(Object[] skuArray, boolean isScan) {
        ProductSkuModel productSkuModelSelected = null;
        if (skuArray != null) {
            productSkuModelSelected = (ProductSkuModel) skuArray[0];
            if (isScan) {
                selectUnit(true, (Integer) skuArray[1]);
            }
        }
        if (isScan) {
            applyLastPrice();
            refreshTotals();
        }
        binding.spec.setSkuModel(productSkuModelSelected, false);
    }

    /**
     * Takes a "yyyy-MM-dd" string. Choosing today shows a hint but is still accepted, and the
     * string is parsed back to millis for saving.
     */
    private void setInvalidDate(String date) {
        String today = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        if (today.equals(date)) {
            showToastRes(R.string.invalid_date_hint);
        }
        expiredDate = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
        binding.tvInvalidDate.setText(date);
        setDateIcon(binding.ivInvalid, true);
    }

    /**
     * Scans are ignored until the product and settings are loaded and the page is visible. A
     * barcode that matches this product adds to the quantity when auto-add is on; for example,
     * quantity 2 with a scanAddQty of 0 becomes 3, since 0 is replaced by 1. Any other barcode
     * blocks further scans and asks the presenter to load that product.
     */
    @Override
    public void onScanResult(final String scannerResult) {
        if (!TextUtils.isEmpty(scannerResult) && getUserVisibleHint() && productExtend != null && orderSetting != null) {
            if (!scanReady) {
                showToastRes(R.string.scan_barcode_hint);
            } else {
                if (!isSkuLookup) {
                    //查找这个商品内对应的条码，若无，则查找新增单品
                    int index = ProductUtils.findUnitIndexByBarcode(scannerResult, productExtend.product);
                    if (index != -1) {
                        //扫码自动加数量（单品）
                        if (orderSetting.scanAutoAdd && !binding.spec.hasSpecElements()) {
                            double qty = NumberParser.parseDouble(binding.etQty.getText().toString());
                            double addQty = orderSetting.scanAddQty;
                            binding.etQty.setText(NumberFormatUtils.format(
                                    Double.valueOf(DoubleUtil.add2(qty, addQty != 0 ? addQty : 1.0)), screenHeight));
                            TextInputHelper.moveCursorToEnd(binding.etQty);
                        }
                        // A matching barcode is consumed here even when auto-add is off, so it
                        // never loads another product.
                        return;
                    }
                } else {
                    Object[] skuArray = ProductUtils.findSkuByBarcode(scannerResult, productExtend.product);
                    if (skuArray != null) {
                        //扫码自动加数量
                        if (orderSetting.scanAutoAdd) {
                            // In SKU mode the spec view applies the increment itself when given
                            // true.
                            binding.spec.setSkuModel((ProductSkuModel) skuArray[0], true);
                        }
                        return;
                    }
                }
                //新增单品
                setScanReady(false);
                placingActivity.getPresenter().loadProductByCode(scannerResult);
            }
        }
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    /**
     * Called by the spec view with its total, so the amount uses that total instead of etQty.
     */
    @Override
    public void onTotalQtyChanged(double totalQty) {
        refreshAmount(getPrice(), totalQty);
        showTotalQty(totalQty);
    }

    @Override
    public void onSpecRefresh() {
        refreshTotals();
    }

    @Override
    public void onDeleteProduct() {
        // Refuses to delete the last product of a cart that belongs to an existing order, that is,
        // one with a nonzero orderId and a productCount of 1.
        if (DIProvider.getShopManager().getSyncManager().copyShoppingCart().orderId != 0
                && DIProvider.getShopManager().getSyncManager().copyShoppingCart().productCount == 1) {
            ToastUtil.show(R.string.del_shopping_cart_product_hint);
            return;
        }
        placingActivity.getPresenter().deleteProduct(productExtend);
    }

    @Override
    public void setScanReady(boolean canScanBarcode) {
        scanReady = canScanBarcode;
    }

    @Override
    public void submitProduct() {
        // Not an update, so a zero quantity shows the input toasts instead of reporting
        // onSaveFinished.
        saveProduct(false, null, null);
    }

    @Override
    public void setFrozen(boolean frozen) {
        if (!frozen) {
            return;
        }
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
        View focused = getView() != null ? getView().findFocus() : null;
        if (focused != null) {
            focused.clearFocus();
        }
    }

    /**
     * The order page is the one shown: the quantity field takes the focus with its text selected,
     * so a typed quantity replaces it.
     */
    public void onPageShown() {
        binding.etQty.requestFocus();
        binding.etQty.selectAll();
    }

    /**
     * Price = origin × discount / 100; for example, origin 20 at discount 85 gives 17. The result
     * is written without priceDiscountWatcher and the field's own watcher, so the discount field
     * is not rewritten from the price it just produced. priceWatcher still runs and refreshes the
     * totals.
     */
    private void updatePriceByDiscount(String s) {
        double originPrice = getOriginPrice();
        double discount = discountRate = NumberParser.parseDouble(s);
        double price = DoubleUtil.divide2(DoubleUtil.multiply2(originPrice, discount), 100);
        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.format(price, screenWidth), priceDiscountWatcher, binding.etPrice.textWatcher);
    }

    /**
     * Uses the stored discountRate. The normal setText lets priceDiscountWatcher recompute the
     * rate from the new price, and the cursor flag is switched off only for this write.
     */
    private void recalcPriceFromDiscount() {
        if (binding == null) {
            return;
        }
        binding.etPrice.setCursorLast(false);
        double price = DoubleUtil.divide2(DoubleUtil.multiply2(getOriginPrice(), discountRate), 100);
        binding.etPrice.setText(NumberFormatUtils.format(Double.valueOf(price), screenWidth));
        binding.etPrice.setCursorLast(true);
    }

    /**
     * Rate = price / origin × 100; for example, price 17 with origin 20 gives 85. An origin of 0
     * or a price equal to the origin gives 100. The result is shown with 2 decimals while
     * discountWatcher is muted, so the price is not recomputed in a loop.
     */
    private void updateDiscount(String s) {
        if (binding == null) {
            return;
        }
        double originPrice = getOriginPrice();
        double price = NumberParser.parseDouble(s);
        if (price != originPrice && originPrice != 0) {
            discountRate = DoubleUtil.multiply2(DoubleUtil.divide2(price, originPrice), 100);
        } else {
            discountRate = 100;
        }
        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.format(discountRate, 2), discountWatcher);
    }

    /**
     * The total line is hidden first and shown again only in spec mode, and only when ProductUtils
     * returns something other than -1 for the current quantity unit.
     */
    private void showTotalQty(double totalQty) {
        if (binding == null) {
            return;
        }
        binding.spec.getQtyTotalSpecView().setVisibility(View.GONE);
        double baseUnitQty = ProductUtils.getUnitQuantityForIndex(productExtend.product, totalQty, quantityUnitIndex);
        if (baseUnitQty != -1.0 && binding.spec.hasSpecElements()) {
            binding.spec.getQtyTotalSpecView().setVisibility(View.VISIBLE);
            String qtyStr = String.format("%s: %s", getString(R.string.qty_total), ProductUtils.formatProductQuantity(baseUnitQty, productExtend.product, screenHeight));
            binding.spec.getQtyTotalSpecView().setText(qtyStr);
        }
    }

    /**
     * Single place that feeds refreshAmount. It uses the spec view's total when there are spec
     * elements and etQty otherwise. Gift lines pass zeros because refreshAmount sums their stored
     * rows.
     */
    private void refreshTotals() {
        if (!isGift) {
            if (binding != null) {
                double price = getPrice();
                double quantity;
                if (binding.spec != null && binding.spec.hasSpecElements()) {
                    quantity = binding.spec.getTotalQty();
                } else {
                    quantity = NumberParser.parseDouble(binding.etQty != null ? binding.etQty.getText().toString() : "");
                }
                refreshAmount(price, quantity);
            }
        } else {
            refreshAmount(0, 0);
        }
    }

    /**
     * Applies the last purchase only with a stored last price, permission 32 and useLastPrice
     * turned on. A stored price unit index beyond the current units aborts. Gift lines take the
     * unit from the first skuSales entry. The quantity unit may still be refused by selectQtyUnit
     * when it is below the price unit. The origin price is written last, so originPriceWatcher
     * derives the price from the current discountRate.
     */
    private void applyLastPrice() {
        if (productExtend.stockOrderProductLastPrice == null
                || !AuthorityUtils.hasProductPermission(32L)
                || !orderSetting.useLastPrice) {
            return;
        }

        if (productExtend.stockOrderProductLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
            return;
        }
        int priceIndex = 0;
        if (!isGift) {
            priceIndex = productExtend.stockOrderProductLastPrice.priceUnitIndex;
        } else {
            if (!productExtend.stockOrderProductLastPrice.skuSales.isEmpty()) {
                priceIndex = productExtend.stockOrderProductLastPrice.skuSales.get(0).lastPriceUnitIndex;
            }
        }
        selectUnit(true, priceIndex);
        selectUnit(false, productExtend.stockOrderProductLastPrice.lastUnitIndex);
        binding.etOriginPrice.setText(NumberFormatUtils.format(Double.valueOf(productExtend.stockOrderProductLastPrice.price), screenWidth));
    }

    private void onQtyChangedGift() {
        uncheckGift(false);
    }

    @Override
    public void onSpecReset() {
        showUnitDialog(true);
    }

    @Override
    public void onSpecCleared() {
        uncheckGift(true);
    }

    @Override
    public void onSpecInputDone() {
        Util.showSpec(this);
    }

    @Override
    public void onSpecSelected(boolean isTyping) {
        scanReady = true;
    }

    @Override
    public void onUnitDropClick() {
        showUnitDialog(false);
    }

    /**
     * Acts only with permission 32 and module flag 2, read here from DIProvider's settings helper.
     * For a non-gift product, checking writes "0", which priceWatcher leaves checked. Unchecking
     * restores the last purchase price when it was stored for the current price unit, and
     * otherwise the cost price. For a gift product, only the spec view's gift state and the totals
     * change.
     */
    private void onGiftChecked(CompoundButton buttonView, boolean isChecked) {
        if (AuthorityUtils.hasProductPermission(32L) && DIProvider.getSettingsHelper().isModuleFlag2Enabled()) {
            binding.etPrice.setCursorLast(false);
            if (isChecked) {
                if (!isGift) {
                    binding.etPrice.setText("0");
                } else {
                    binding.spec.setGift(true);
                    refreshTotals();
                }
            } else {
                if (!isGift) {
                    double lastPrice;
                    if (productExtend.stockOrderProductLastPrice == null || productExtend.stockOrderProductLastPrice.priceUnitIndex != priceUnitIndex) {
                        //没有同单位的上次进货价，取成本价
                        lastPrice = productExtend.product.productCostPrice;
                    } else {
                        //取上次进货价
                        lastPrice = productExtend.stockOrderProductLastPrice.price;
                    }
                    binding.etPrice.setText(NumberFormatUtils.format(Double.valueOf(lastPrice), screenWidth));
                } else {
                    binding.spec.setGift(false);
                    refreshTotals();
                }
            }
            binding.etPrice.setCursorLast(true);
        }
    }

    /**
     * Nothing opens for single-unit products, or when the stored real quantity is above 0. The
     * list is built from the copy that SerializeUtils.deepCopy returns, so marking the current
     * unit as selected does not touch the product's own units. Picking from it resets the spec
     * view's values and refreshes the total line.
     */
    private void showUnitDialog(boolean isPriceUnit) {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        if (productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.productRealQuantityAbs > 0) {
            showToastRes(R.string.update_stock_unit_error);
            return;
        }
        List<Product.Unit> list = new ArrayList<>(SerializeUtils.deepCopy(productExtend.product.unitList));
        if (isPriceUnit) {
            list.get(priceUnitIndex).setSelected(true);
        } else {
            list.get(quantityUnitIndex).setSelected(true);
        }
        BottomListDialog<Product.Unit> dialog = new BottomListDialog<>(getContext(), list, getString(R.string.choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, entity) -> {
            selectQtyUnit(true, isPriceUnit, position);
            showTotalQty(binding.spec.getTotalQty());
        });
        dialog.show();
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_price_unit:
                showUnitDialog(true);
                break;
            case R.id.ll_qty_unit:
                showUnitDialog(false);
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), screenWidth);
                remarkDialog.setOnRemarkSelectListener((remarkType, remark) -> {
                    binding.tvRemark.setText(remark);
                });
                // The dialog offers and stores remarks under its own cache key, and a pick
                // replaces the remark text.
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.stock.order.placing.productRemark");
                remarkDialog.showDialog();
                break;
            case R.id.tv_remark: {
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                // Remark type 27 with the current remark, empty in place of the placeholder. An
                // empty result restores the placeholder.
                intent.putExtra("add_remark_type", 27);

                String remark = binding.tvRemark.getText().toString();
                if (remark.equals(getString(R.string.add_remark))) {
                    remark = "";
                }
                intent.putExtra("productRemark", remark);
                ActivityLauncher.forFragment(this).launch(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String remarkContent = data.getStringExtra("productRemark");
                        binding.tvRemark.setText(TextUtils.isEmpty(remarkContent) ? getString(R.string.add_remark) : remarkContent);
                    }
                });
                break;
            }
            case R.id.iv_invalid:
                // While a date is set the icon is a delete icon and a tap clears the date. Without
                // a date the same icon opens the picker.
                if (expiredDate != 0) {
                    expiredDate = 0;
                    binding.tvInvalidDate.setText("");
                    setDateIcon(binding.ivInvalid, false);
                } else {
                    showExpiredDatePicker();
                }
                break;
            case R.id.tv_invalid_date:
                showExpiredDatePicker();
                break;
            case R.id.tv_production_date:
                showProductionDatePicker();
                break;
            case R.id.iv_production:
                if (productionDate != 0) {
                    productionDate = 0;
                    binding.tvProductionDate.setText("");
                    setDateIcon(binding.ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;
            case R.id.tv_select_batch: {
                //选择指定批次
                SpecificBatchesDialog specificBatchesDialog = new SpecificBatchesDialog(
                        placingActivity, true, productExtend.product.productSkuModels.get(0).skuId, productExtend.product, getDefaultWarehouse());
                specificBatchesDialog.setPickListener((entity) -> {
                    setBatchInfo(entity.batchNo, entity.manufactureTime, entity.failureTime);
                });
                specificBatchesDialog.showDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills only the fields this product's flags enable. A time of 0 leaves the date text empty
     * and shows the drop-down icon.
     */
    private void setBatchInfo(String batchNo, long manufacturingTime, long failureTime) {
        if (hasBatchNo) {
            binding.etBatch.setText(batchNo);
            TextInputHelper.moveCursorToEnd(binding.etBatch);
        }
        if (hasProductionDate) {
            expiredDate = failureTime;
            productionDate = manufacturingTime;
            setDateIcon(binding.ivInvalid, failureTime != 0);
            setDateIcon(binding.ivProduction, manufacturingTime != 0);
            binding.tvInvalidDate.setText(failureTime != 0 ? DateUtils.formatTime(failureTime, "yyyy-MM-dd") : "");
            binding.tvProductionDate.setText(manufacturingTime != 0 ? DateUtils.formatTime(manufacturingTime, "yyyy-MM-dd") : "");
        }
    }

    /**
     * Runs after the 100 ms post from onProductLoaded. It focuses the quantity, or etEmpty for
     * gifts with the app bar expanded, and in both cases opens the screen for scans.
     */
    private void focusInputField() {
        if (binding != null) {
            if (!isGift) {
                binding.etQty.requestFocus();
                binding.etQty.selectAll();
            } else {
                binding.etEmpty.requestFocus();
                if (placingActivity.getBinding().appBarLayout != null) {
                    placingActivity.getBinding().appBarLayout.setExpanded(true);
                }
            }
        }
        scanReady = true;
    }

    /**
     * The dialog is built once, so its initial selection comes from productionDate as it was at
     * that first build.
     */
    private void showProductionDatePicker() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(getActivity()).setTitle3(getString(R.string.choose_production_date));
            long selectedDate = productionDate != 0 ? productionDate : System.currentTimeMillis();
            productionDateDialog = builder.setSelectedDate(selectedDate)
                    .setInitialDate(System.currentTimeMillis())
                    .setOnDateSelectedListener(this::onProductionDateSet)
                    .setCancelable(false)
                    .build();
        }
        productionDateDialog.show();
    }

    /**
     * Stores the production date and, when the product has a shelf life and product flag 0x4000 is
     * set, derives the expiry. shelfLifeType 1 adds days, 2 adds months and 3 adds years; other
     * types leave the production date. For example, shelf life 6 with type 2 adds six months. The
     * lenient Calendar rolls overflow into the next month or year.
     */
    private void onProductionDateSet(long time) {
        productionDate = time;
        binding.tvProductionDate.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
        setDateIcon(binding.ivProduction, true);
        //如果存在保质期，且开启生产日期，展示失效日期
        if (productExtend.product.shelfLife != 0 && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0) {
            Calendar calendar = LocaleManager.getInstance().getCalendarAt(productionDate);
            switch (productExtend.product.shelfLifeType) {
                case 1:
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
                    break;
                case 2:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + productExtend.product.shelfLife);
                    break;
                case 3:
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + productExtend.product.shelfLife);
                    break;
                default:
                    break;
            }
            // Month and day are zero-padded for the "yyyy-MM-dd" string, so month 3 and day 7
            // become 03 and 07.
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            int mm = calendar.get(Calendar.MONTH) + 1;
            int yy = calendar.get(Calendar.YEAR);
            long expiredTime = calendar.getTimeInMillis();
            long todayTime = DateUtils.startOfDayOf(System.currentTimeMillis()).getTime();
            // An expiry before the start of today is rejected with a toast and clears any expiry
            // already chosen.
            if (expiredTime < todayTime) {
                showToastRes(R.string.expiration_date_error1);
                expiredDate = 0;
                binding.tvInvalidDate.setText("");
                setDateIcon(binding.ivInvalid, false);
            } else {
                String expiredDateStr = String.format("%s-%s-%s", yy, mm < 10 ? "0" + mm : mm, dd < 10 ? "0" + dd : dd);
                setInvalidDate(expiredDateStr);
                // Keeps an already built expiry picker in step with the derived date.
                if (expiredDateDialog != null) {
                    expiredDateDialog.setSelectedDate(expiredDate);
                }
            }
        } else {
            // Without a shelf life or flag 0x4000, only the production date is set and a toast is
            // shown.
            showToastRes(R.string.expiration_date_error);
        }
    }

    /**
     * true shows the delete icon for a filled date, and false shows the drop-down arrow.
     */
    private void setDateIcon(ImageView iv, boolean isDelete) {
        iv.setImageResource(isDelete ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    private void showExpiredDatePicker() {
        if (expiredDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(getActivity()).setTitle3(getString(R.string.choose_expired_date));
            long selectedDate = expiredDate != 0 ? expiredDate : System.currentTimeMillis();
            // Dates before now cannot be picked. The initial date is
            // DateUtils.endOfHundredYearsAhead, and the selection is fixed when the dialog is
            // first built.
            expiredDateDialog = builder.setSelectedDate(selectedDate)
                    .setStartDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.endOfHundredYearsAhead())
                    .setOnDateSelectedListener(this::onInvalidDateSelected)
                    .setCancelable(false)
                    .build();
        }
        expiredDateDialog.show();
    }

    private void onInvalidDateSelected(long date) {
        setInvalidDate(DateUtils.formatTime(date, "yyyy-MM-dd"));
    }

    @Override
    protected FragmentStockOrderplacingBinding inflateBinding(
        LayoutInflater inflater,
        @Nullable ViewGroup parent,
        @Nullable Bundle savedInstanceState
    ) {
        // Inflates with the fragment's own layout inflater and does not attach to parent.
        return FragmentStockOrderplacingBinding.inflate(getLayoutInflater());
    }

}
