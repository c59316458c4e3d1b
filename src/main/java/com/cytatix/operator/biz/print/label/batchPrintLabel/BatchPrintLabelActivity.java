/*
 * Screen for setting per-spec label quantities for one product and then printing them or handing
 * them back to the caller. initData reads the intent extras, initViews asks the presenter to load
 * the product, and showProduct fills the views and the spec view, creating a ProductLabel when
 * none was passed in. The spec view reports totals through onTotalQtyChanged. Saving either
 * returns the edited label as the result, when opened with the back flag, or builds one label per
 * SKU with a quantity and passes them to the presenter; startPrint hands labels to
 * LabelPrintService.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.databinding.ActivityBatchPrintLabelBinding;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecViewActions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import image.ImageLoadManager;
import app.keyboard.NumberKeyboardHelper;
import permission.PermissionRequester;

public class BatchPrintLabelActivity
        extends HiltInjectedActivity<ActivityBatchPrintLabelBinding, BatchPrintLabelPresenter>
        implements BatchPrintLabelView, OrderPlacingSpecView.OnOrderPlacingSpecClickListener {

    @Inject
    BatchPrintLabelPresenterImpl labelPresenter;

    /**
     * Latest total reported by the spec view; it is truncated to int when saved or printed.
     */
    private double total;
    private long productId;
    private Product product;
    private ProductLabel productLabel;
    /**
     * Index into product.unitList of the unit in use; showProduct seeds it from productLabel and
     * the unit selector changes it.
     */
    private int unitIndex;
    /**
     * True when the "back" extra is set; saving then returns the label instead of printing.
     */
    private boolean fromBack;
    /**
     * Set when the save button is pressed, so onBackPressed keeps the result that saveLabels set.
     */
    private boolean saved;

    /**
     * Stays null when the feature flag is on, and that null is what the spec view receives.
     */
    private NumberKeyboardHelper keyboardUtil;

    @Override
    protected void initViews() {
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            keyboardUtil = new NumberKeyboardHelper(this);
            keyboardUtil.setEnabledState(true);
        }
        // productId must already hold the id read by initData; a missing extra leaves it at 0.
        presenter.loadProduct(productId);
    }

    @Override
    protected void afterInit() {
        binding.specView.setOnOrderPlacingSpecClickListener(this);
        binding.selectUnitView.setOnUnitSelectListener((unit, index) -> onUnitSelected(unit, index));
        binding.tvClearQty.setOnClickListener(v -> clearAllSpecQty());
        binding.tvSave.setOnClickListener(v -> saveLabels());
    }

    /**
     * Switches the spec view to the chosen unit and refreshes the price line; product must already
     * be loaded.
     */
    private void onUnitSelected(Product.Unit unit, int index) {
        unitIndex = index;
        binding.specView.setUnitOnly(product.unitList.get(index), false);
        updatePriceText();
    }

    /**
     * Builds the "price/unit" line for the current unit, e.g. price text 12.5 with unit name box
     * gives 12.5/box. The line is hidden when the permission check fails or the price text is
     * empty.
     */
    private void updatePriceText() {
        Product.Unit unit = product.unitList.get(unitIndex);
        String price = "";
        //有价格权限时才获取价格
        if (AuthorityUtils.hasProductPermission(64L)) {
            // Bit 0x80 of productStatus selects the range form of the price instead of the single
            // value.
            boolean isRangePrice = (product.productStatus & 0x80L) != 0;

            // The price tier index comes from ProductUtils.getSelectedIndex() and must be within
            // unit.priceList.
            Product.Unit.Price priceObj = unit.priceList.get(ProductUtils.getSelectedIndex());
            if (!isRangePrice) {
                price = NumberFormatUtils.format(priceObj.price, getScreenWidth());
            } else {
                price = priceObj.getPriceRange(1, getScreenWidth());
            }
        }

        if (!TextUtils.isEmpty(price)) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            String format = "%s/%s";
            binding.tvPrice.setText(String.format(format, price, unit.unitName));
        } else {
            binding.tvPrice.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        fromBack = getIntent().getBooleanExtra("back", false);
        productId = getIntent().getLongExtra("product_id", 0);
        // When no label data was passed and productLabel ends up null, showProduct creates a fresh
        // label.
        productLabel = (ProductLabel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_label_data"));
    }

    @Override
    protected ActivityBatchPrintLabelBinding createBinding() {
        return ActivityBatchPrintLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatchPrintLabelPresenter createPresenter() {
        return labelPresenter;
    }

    @Override
    public void showProduct(Product product) {
        this.product = product;

        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), binding.ivImage);
        binding.tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(product));
        binding.tvTitle.setText(product.productName);

        // With no label from the caller, a new label for SKU id 0 is built to hold the quantities.
        if (productLabel == null) {
            productLabel = ProductLabel.createProductLabel(product, 0);

        }
        // The label's unit index drives both the price line and the spec view.
        unitIndex = productLabel.unitIndex;

        updatePriceText();

        // The unit selector is shown only when the list is non-empty and its first unit has a
        // name.
        if (!product.unitList.isEmpty() && !TextUtils.isEmpty(product.unitList.get(0).unitName)) {
            binding.selectUnitView.setVisibility(View.VISIBLE);
            binding.selectUnitView.showUnits(product.unitList, unitIndex);
        }

        ProductExtend extend = new ProductExtend();
        extend.product = product;
        extend.productLabel = productLabel;
        binding.specView.bindDefault(extend, 0, 0, null, null, keyboardUtil, 5);
        binding.specView.setUnitOnly(product.unitList.get(unitIndex), false);
    }

    @Override
    public void startPrint(List<ProductLabel> labels, boolean isCustomLabelType, long warehouseId) {
        boolean hasPermission = true;
        if (isCustomLabelType) {
            hasPermission = PermissionRequester.getInstance().checkPermission(this, BatchPrintLabelActivity::onPermissionResult);
        }

        if (hasPermission) {
            // Labels do not travel in the intent. They are stored in LabelPrintDataCache and only
            // the returned key goes into the bundle, along with handle_type 1.
            Intent intent = new Intent(this, LabelPrintService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("customType", isCustomLabelType);
            bundle.putLong("warehouse_id", warehouseId);
            bundle.putInt("handle_type", 1);
            bundle.putLong("print_info_key", LabelPrintDataCache.getInstance().saveLabels(labels));
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    private static void onPermissionResult(boolean isSuc) {

    }

    @Override
    public void onPrintSucceeded() {
    }

    @Override
    public void onTotalQtyChanged(double total) {
        // The stored total feeds saveLabels; the text shows it after the print_total string.
        this.total = total;
        binding.tvTotal.setText(String.format("%s %s",
                getString(R.string.print_total), NumberFormatUtils.formatValue(total, 0)));
    }

    private void clearAllSpecQty() {
        binding.specView.showClearDialog(R.string.clear_all_spec_qty);
    }

    @Override
    public void onSpecRefresh() {
        SpecViewActions.clearSpec(this);
    }

    @Override
    public void onProductNotFound() {
        // A missing product closes the screen through onBackPressed, so the unsaved-exit result
        // below applies.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving without saving sets RESULT_OK with no data; after a save, any result set by
        // saveLabels is left in place.
        if (!saved) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Writes the chosen unit and total into productLabel, then either returns the label or builds
     * print labels.
     */
    private void saveLabels() {
        // Must be set before onBackPressed runs below, so the result with the label data is not
        // replaced.
        saved = true;

        productLabel.unitIndex = unitIndex;
        // The cast truncates, e.g. a total of 3.7 is stored as 3.
        productLabel.totalQty = (int) total;
        if (fromBack) {
            Intent intent = new Intent();
            intent.putExtra("product_label_data", SerializeUtils.serialize(productLabel));
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // Print path: one label per detail line with a non-zero quantity, e.g. details with
            // quantities 2 and 0 give one label with times 2.
            List<ProductLabel> labels = new ArrayList<>();
            for (OrderDetailSku sku : productLabel.details) {
                if (sku.quantity != 0) {
                    ProductSkuModel skuModel = null;
                    for (ProductSkuModel s : product.productSkuModels) {
                        // SKUs are matched by identical element ids; the matched skuId is written
                        // back into the detail, and a line with no match produces no label.
                        if (ElementUtils.haveSameElementIds(s.elements, sku.elements)) {
                            skuModel = s;
                            sku.skuId = s.skuId;
                            break;
                        }
                    }
                    if (!fromBack && skuModel != null) {
                        ProductLabel label = ProductLabel.createProductLabel(product, skuModel.skuId);
                        label.unitIndex = unitIndex;
                        // The quantity is truncated to int for times.
                        label.times = (int) sku.quantity;
                        labels.add(label);
                    }
                }
            }
            // The presenter receives the built labels and the truncated total.
            presenter.printLabels(labels, (int) total);
        }
    }

    /**
     * The spec view callbacks below forward to SpecViewActions with this activity.
     */
    @Override
    public void onSpecSelected(boolean firstSelected) {
        SpecViewActions.setSelectedState(this, firstSelected);
    }

    @Override
    public void onSpecCleared() {
        SpecViewActions.reset(this);
    }

    @Override
    public void onUnitDropClick() {
        SpecViewActions.hideSpec(this);
    }

    @Override
    public void onSpecInputDone() {
        SpecViewActions.showSpec(this);
    }

    @Override
    public void onSpecReset() {
        SpecViewActions.refreshSpec(this);
    }
}
