package com.cytatix.operator.biz.product.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import app.callback.TaskDispatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.FlowTagAdapter;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.common.scan.ScanLauncher;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductMultiPriceModel;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PreferenceUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.lzy.imagepicker.bean.MediaItem;

import app.logger.AppLog;
import permission.PermissionRequester;
import scanner.ScanHost;

import selection.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Screen for creating or editing a product. It also receives scan results, multi-price edits,
 * switch toggles and clicks for its own views.
 */
public class AddProductActivity extends BaseActivity3<ActivityAddProductBinding, ProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private Product product;
    private boolean isEditMode;
    private int priceType;
    private final Throttler helper = new Throttler();
    private FlowTagAdapter tagAdapter;
    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private boolean hasLoaded;
    private boolean isApplyingHistory = false;
    /**
     * Stays null until getMultiPriceSummary first loads the corporation's multi-price list, then
     * is reused by later calls.
     */
    private Set<Long> multiPriceIds = null;
    private PriceRatioSettingResp priceRatioSetting;
    private long productId2;
    private ProductSetting productSetting;
    @Inject
    CorporationManager userManager2;

    /**
     * Sets only the product id, add-next flag and module. The combo, barcode and product name
     * extras are left unset, so the receiving side reads its defaults for them.
     */
    public static void launch(Activity activity, long productId, int module, boolean addNext) {
        Intent intent = new Intent(activity, AddProductActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("add_product", addNext);
        intent.putExtra("module", module);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen as a new product: id -1, no barcode, not a combo, module -1. The images
     * extra is set only when there is at least one image, so the reader must handle it being
     * absent.
     */
    public static void startWithAiImages(Context context, boolean isAiOrderPlacing, ArrayList<MediaItem> images) {
        Intent intent = buildIntent(context, -1L, null, true, false, -1, null);
        intent.putExtra("AI_ORDER_PLACING", isAiOrderPlacing);
        if (images != null && !images.isEmpty()) {
            intent.putExtra("AiPhotographImages", SerializeUtils.serialize(images));
        }
        context.startActivity(intent);
    }

    /**
     * All extras are always put, even null barcode or name, so each key is present on the
     * receiving side.
     */
    public static Intent buildIntent(Context context, long productId, String barcode, boolean addProduct, boolean isCombo, int module, String productName) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("add_product", addProduct);
        intent.putExtra("combo", isCombo);
        intent.putExtra("barcode", barcode);
        intent.putExtra("module", module);
        intent.putExtra("product_name", productName);
        return intent;
    }

    /**
     * Scrolls the name row into view before the history spinner is used. The last saved name is
     * filled only when the field is empty, history has entries and the remember-last-product
     * preference is on.
     */
    private void autoFillName(HistorySpinnerAdapter spinnerAdapter) {
        binding.scrollView.scrollTo(0, binding.llName.getTop());

        binding.nameSpinner.setOnItemSelectedListener(
                new ProductNameSpinnerListener(this, spinnerAdapter));

        String name = binding.etProductName.getText().toString();
        if (TextUtils.isEmpty(name) && spinnerAdapter.getCount() > 0 && PreferenceUtils.isRememberLastProduct()) {
            // Delayed 50 ms on the main thread. It is registered through addDisposable like the
            // other scheduled tasks.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> fillLastProductName(), 50L));
        }
    }

    /**
     * Gaining focus schedules autofill 100 ms later unless suppressed. Losing focus checks the
     * name on the presenter only when productFlag bit 0x200 is set. productSetting must already be
     * loaded here.
     */
    private void onNameFocusChanged(HistorySpinnerAdapter spinnerAdapter, View view, boolean hasFocus) {
        if (hasFocus && !isAutoFillSuppressed()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> autoFillName(spinnerAdapter), 100L));
        } else if (!hasFocus && (productSetting.productFlag & 0x200L) != 0L) {
            // Number is passed as null so only the name is checked.
            presenter.checkProductNameAndNumber(productId2, binding.etProductName.getText().toString().trim(), null);
        }
    }

    private void autoFillNumber(HistorySpinnerAdapter spinnerAdapter) {
        binding.scrollView.scrollTo(0, binding.llProductNumber.getTop());

        binding.numberSpinner.setOnItemSelectedListener(
                new ProductNumberSpinnerListener(this, spinnerAdapter));

        String number = binding.etProductNumber.getText().toString();
        if (TextUtils.isEmpty(number) && spinnerAdapter.getCount() > 0 && PreferenceUtils.isRememberLastProduct()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> fillLastProductNumber(), 50L));
        }
    }

    /**
     * Same flow as the name field, gated by productFlag bit 0x40000. Name is passed as null so
     * only the number is checked.
     */
    private void onNumberFocusChanged(HistorySpinnerAdapter spinnerAdapter, View view, boolean hasFocus) {
        if (hasFocus && !isAutoFillSuppressed()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> autoFillNumber(spinnerAdapter), 100L));
        } else if (!hasFocus && (productSetting.productFlag & 0x40000L) != 0L) {
            presenter.checkProductNameAndNumber(productId2, null,
                    binding.etProductNumber.getText().toString().trim());
        }
    }

    /**
     * Returns a new mutable list, so callers can change it without touching the stored history.
     */
    private List<String> getHistoryList(String key) {
        List<String> history = DataManager.getInstance().loadList(key, false);
        return new ArrayList<>(com.annimon.stream.Stream.of(history)
                .filterIndexed((index, item) -> isWithinHistoryLimit(index, item)).toList());
    }

    /**
     * Toggles a tag into or out of the product name. Selecting appends the title with no
     * separator: "Red" plus "Cotton" gives "RedCotton". Deselecting removes every occurrence of
     * the title, not just the appended one.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        String name = binding.etProductName.getText().toString();
        SelectableItem tag = tagAdapter.getItem(position);
        if (tag.getSelected()) {
            tag.setSelected(false);
            if (name.contains(tag.getTitle())) {
                name = name.replace(tag.getTitle(), "");
            }
        } else {
            name = name + tag.getTitle();
            tag.setSelected(true);
        }
        tagAdapter.notifyDataChanged();
        binding.etProductName.setText(name);
        TextInputHelper.moveCursorToEnd(binding.etProductName);
        // Returning false leaves the event unconsumed by this handler.
        return false;
    }

    /**
     * Recalculates prices for indices 0 to size-2. With 3 units, indices 0 and 1 are processed.
     * The adapter is refreshed once after the loop rather than per unit.
     */
    private void setupMultiPriceView(Dialog theDialog) {
        if (product.unitList.size() > 1) {
            for (int i = 0; i < product.unitList.size() - 1; i++) {
                binding.multiplePriceView.recalcOnUnitRemoved(i);
            }
            binding.multiplePriceView.refreshAdapter();
        }
    }

    /**
     * A hidden weight row always yields 0, whatever text the field still holds.
     */
    private double getWeightValue() {
        if (binding.llProductWeight.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etProductWeight.getText().toString().trim());
    }

    private void onScanClick(View view) {
        // Scanning is blocked while product status bit 256 is set.
        if (product.checkProductStatus(256)) {
            return;
        }
        ScanLauncher.start(this, null);
    }

    private void requestPhotoPermission() {
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storage())
                .request((success, declined, denied) -> openInnerImages(success, declined, denied));
    }

    private void requestMediaPermission() {
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storage())
                .request((success, declined, denied) -> openDetailImages(success, declined, denied));
    }

    private void applySellingPoint(int resultCode, Intent intent) {
        // Cancelled or empty results leave the current selling point unchanged.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        product.sellingPoint = intent.getStringExtra("productRemark");
        binding.sjSellingPoint.setSettingText(product.sellingPoint);
    }

    private void onBarcodeAdded(AddBarcodeDialog dialog, String barcode, Product.Unit unit, int index) {
        // The dialog closes whether or not the barcode is accepted.
        dialog.dismiss();
        if (BarcodeChecker.addUnitBarcode(index, product.unitList, barcode)) {
            // The barcode is saved to the server right away only when extended flag 1 is on.
            // Otherwise it stays in the unit list until the product is saved.
            if (FlagUtils.hasFlag(userManager2.getProductSettingRead().getProductFlagExtend(), 1)) {
                presenter.saveProductBarcode(product.productId, barcode);
            }
            updateBarcodeRow();
        }
    }

    /**
     * Falls back to the "dozen" string. Otherwise it uses the first unit of the first cached
     * product. Any parse error is logged and the fallback returned.
     */
    private String getDefaultUnitName() {
        String defaultUnit = getString(R.string.dozen);
        try {
            List<String> products = DataManager.getInstance().loadList("local.product.unit", false);
            if (products != null && products.size() > 0) {
                String json = products.get(0);
                Product tempProduct = (Product) JsonHelper.getInstance().fromJson(json, Product.class);
                if (tempProduct.unitList != null && tempProduct.unitList.size() > 0) {
                    defaultUnit = tempProduct.unitList.get(0).unitName;
                }
            }
        } catch (Exception e) {
            isApplyingHistory = false;
            AppLog.logException(e);
        }
        return defaultUnit;
    }

    private String getMultiPriceSummary() {
        List<ProductMultiPriceModel> productMultiPrice = product.productMultiPrice;
        String summary = "";
        if (productMultiPrice != null && !productMultiPrice.isEmpty()) {
            if (multiPriceIds == null) {
                List<CorporationMultiPrice> multiPrices = userManager2.getMultiPriceList();
                // This early return does not cache an empty set, so the list is re-read on the
                // next call.
                if (multiPrices == null || multiPrices.isEmpty()) {
                    return "";
                }
                multiPriceIds = multiPrices.stream().map(CorporationMultiPrice::getMultiPriceId)
                        .filter(id -> isValidMultiPriceId(id))
                        .collect(Collectors.toSet());
            }
            long count = product.productMultiPrice.stream().filter(model -> isSelectedMultiPrice(model)).count();
            if (count > 0L) {
                // Empty string when no product multi-price entry matches.
                summary = String.format(getString(R.string.multi_price_filled_count), Long.valueOf(count));
            }
        }
        return summary;
    }

    /**
     * Ratio slots 1 to 6 write entries 0 to 5 of this unit's price list. A zero ratio leaves that
     * price as entered. Price = cost × ratio × unitRatio, rounded to numPrecision. Example: cost
     * 10, ratio 1.5, unitRatio 12, precision 2 gives 180.00. The unit's list needs as many entries
     * as the highest nonzero slot.
     */
    private void computePriceByRatio(ProductSkuModel sku, Product.Unit unit) {
        if (priceRatioSetting.price1Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(0);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price1Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price2Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(1);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price2Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price3Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(2);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price3Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price4Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(3);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price4Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price5Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(4);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price5Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price6Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(5);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price6Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
    }

    /**
     * Unit prices are scaled by unitRatio, but the limit price is not. Example: cost 10 with
     * salePriceRatio 1.2 gives 12 regardless of unit.
     */
    private void computeLimitPrice(ProductSkuModel sku) {
        product.unitList.stream().forEach(unit -> this.computePriceByRatio(sku, unit));
        if (priceRatioSetting.salePriceRatio != 0)
            sku.limitPrice = DoubleUtil.roundTo(sku.cost *
                    priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
    }

    /**
     * Status bit 128 switches between one shared price set and per-specification prices. Each
     * branch sets which price rows are visible and what the sku price lists hold.
     */
    private void refreshPriceTypeUi(boolean fromActivityResult) {
        if (!product.checkProductStatus(128)) {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                // Shared pricing keeps no per-sku price lists.
                skuModel.priceList = new ArrayList<>();
            }
            binding.sjiPriceType.setSettingText(R.string.diff_spec_default_price);
            // Price entry also needs price type other than 10.
            binding.multiplePriceView.setPriceAuthority(AuthorityUtils.hasProductPermission(64L) && priceType != 10);

            // 成本价仅有权限并且是金额切开启才选择
            binding.llPurchasePrice.setVisibility((AuthorityUtils.hasProductPermission(32L) && !product.checkProductStatus(2048)
                    && userManager2.getCorporationSetting().checkOpenCostType(4)) ? View.VISIBLE : View.GONE);

            AuthorityUtils.applyVisibility(4, 32L, binding.llCost);

            binding.llLimitedPrice.setVisibility((CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)) ? View.VISIBLE : View.GONE);
            // The price list visibility is adjusted only when productFlag bit 4 is clear and there
            // is at most one unit. Otherwise its current visibility is kept.
            if ((productSetting.productFlag & 4L) == 0L &&
                    product.unitList.size() < 2)
                AuthorityUtils.applyVisibility(4, 64L, binding.rvPrice);

            if (!product.checkProductStatus(128) && (userManager2.getProductSettingRead().getProductFlag() & 0x80000L) != 0L &&
                    AuthorityUtils.hasProductPermission(1024L)) {
                binding.llSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                binding.llSalesCommissions.setVisibility(View.GONE);
            }
            binding.llTable.setVisibility(View.GONE);
        } else {
            if (fromActivityResult) {
                showToast("");
            }
            // In edit mode every sku is reset and rebuilt from the units. When adding, only skus
            // without prices are reset, so values already entered survive.
            if (isEditMode) {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.cost = 0;
                    skuModel.limitPrice = 0;
                    skuModel.salesCommissions = 0;
                    skuModel.purchasePrice = 0;
                    skuModel.salesCommissionsType = 1;
                    skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    if (skuModel.priceList.isEmpty()) {
                        skuModel.cost = 0;
                        skuModel.limitPrice = 0;
                        skuModel.purchasePrice = 0;
                        skuModel.salesCommissions = 0;
                        skuModel.salesCommissionsType = 1;
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                }
            }
            // Must run after the price lists are rebuilt, since the map is built from them.
            product.initSkuUnitPriceMap();
            binding.sjiPriceType.setSettingText(R.string.diff_spec_diff_price);
            binding.multiplePriceView.setPriceAuthority(false);
            binding.llCost.setVisibility(View.GONE);
            binding.llPurchasePrice.setVisibility(View.GONE);
            binding.llLimitedPrice.setVisibility(View.GONE);
            binding.rvPrice.setVisibility(View.GONE);
            binding.llSalesCommissions.setVisibility(View.GONE);
            boolean hasPurchasePricePermission = AuthorityUtils.hasProductPermission(32L);
            boolean hasMultiPricePermission = AuthorityUtils.hasProductPermission(64L);
            // The spec table shows if either cost or price permission is held.
            if (!hasPurchasePricePermission && !hasMultiPricePermission) {
                binding.llTable.setVisibility(View.GONE);
            } else {
                binding.llTable.setVisibility(View.VISIBLE);
                refreshSpecTable();
            }
            if (fromActivityResult) {
                // Clears the toast one second later.
                addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::cancelToast, 1000L));
            }
        }
        // Runs for both branches so unit rows match the chosen pricing mode.
        binding.multiplePriceView.renderUnitRows(false);
        refreshMultiPriceEntry();
    }

    /**
     * When the row sits in the lower half of the screen, the app bar is collapsed and the page
     * scrolled so the row lands near mid-screen, leaving room for the popup below it.
     */
    private void showVolumeUnitMenu() {
        int[] coordinate = new int[2];
        binding.llProductVolume.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductVolume.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        product.unitList.stream().forEach(unit -> addVolumeUnitItem(menuList, unit));
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> setVolumeUnit(position, item));
        popup.show(activity, binding.llVolume);
    }

    private void showWeightUnitMenu() {
        int[] coordinate = new int[2];
        binding.llProductWeight.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductWeight.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        product.unitList.stream().forEach(unit -> addWeightUnitItem(menuList, unit));
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> setWeightUnit(position, item));
        popup.show(activity, binding.llProductWeight);
    }

    private void openSpecification() {
        Intent intent = new Intent(activity, SpecificationCategoryActivity.class);
        intent.putExtra("add_product", isEditMode);
        List<ProductSkuModel> productSkuModelSource = new ArrayList<>();
        if (productSkuModelSource.size() > 0) {
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                ProductSkuModel skuModel = new ProductSkuModel();
                skuModel.elements = productSkuModel.elements;
                skuModel.stocks = productSkuModel.stocks;
                productSkuModelSource.add(skuModel);
            }
        }
        intent.putExtra("product_product_skus", SerializeUtils.serialize(productSkuModelSource));
        intent.putExtra("spec", SerializeUtils.serialize(product.specDetailList));
        startActivityForResult(intent, 0);
    }

    private void onSubMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against stale positions and null items before opening the material screen.
        if (position < 0 || position >= subAuxiliaryAdapter.getItemCount()) {
            return;
        }
        final SubAccessories accessories = subAuxiliaryAdapter.getItem(position);
        if (accessories == null) {
            return;
        }
        SubAuxiliaryMaterialActivity.Companion.start(activity, accessories.productId, null);
    }

    private void showWeightUnitOptions() {
        int[] coordinate = new int[2];
        binding.llProductWeight.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductWeight.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        int weightUnitShow = product.getWeightUnitShow();
        // Menu order matters: position 0 is grams and 1 is kilograms, matching getWeightUnitShow
        // values 0 and 1.
        menuList.add(new ListSelectBean("g", weightUnitShow == 0));
        menuList.add(new ListSelectBean("kg", weightUnitShow == 1));
        createSelectPopup(menuList).show(activity, binding.llProductWeight);
    }

    @NonNull
    private SelectListPopup<SelectableItem> createSelectPopup(List<SelectableItem> menuList) {
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> selectWeightUnit(position, item));
        return popup;
    }

    /**
     * With status bit 2048, cost is the first unit's default price plus the additional cost. If no
     * default price exists, cost becomes 0 and the additional cost is dropped. Otherwise cost is
     * purchase price plus the additional cost.
     */
    private void setSkuCost(double additionalCost, ProductSkuModel skuModel) {
        double resultCost;
        if (product.checkProductStatus(2048)) {
            ProductSkuModel.PriceList priceItem = skuModel.skuUnitPriceMaps.get(0).stream()
                    .filter(item -> isDefaultPriceItem(item)).findAny().orElse(null);
            resultCost = DoubleUtil.roundTo(priceItem == null ? 0.0 : additionalCost + priceItem.price, getScreenWidth());
        } else {
            double baseCost = skuModel.purchasePrice;
            baseCost += additionalCost;
            resultCost = DoubleUtil.roundTo(baseCost, getScreenWidth());
        }
        skuModel.cost = resultCost;
    }

    private static void addMediaToProduct(Product currentProduct, MediaBean mediaItem) {
        String mediaPath = mediaItem.path;
        // Paths starting with "http" are skipped. A video replaces the single video slot, while
        // images are appended. imageList must be non-null.
        if (!mediaPath.startsWith("http")) {
            if (mediaItem.video) {
                currentProduct.video = mediaPath;
            } else {
                currentProduct.imageList.add(mediaPath);
            }
        }
    }
}
