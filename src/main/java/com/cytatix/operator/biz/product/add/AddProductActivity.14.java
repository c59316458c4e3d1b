package com.cytatix.operator.biz.product.add;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

import scanner.ScanGate;
import scanner.ScanHost;
import java.util.List;

import javax.inject.Inject;

import guide.GuideController;

import org.greenrobot.eventbus.Subscribe;

import selection.SelectableItem;

public class AddProductActivity extends BaseActivity3<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    AddProductPresenter productPresenter;

    private Product product;
    private boolean isApplyingHistory = false;

    private boolean forceExit;

    private boolean isMultiCostEnabled;

    private boolean isModified;

    private List<SelectableItem> commissionOptions;

    private List<SelectableItem> expirationOptions;

    private CustomAttrAdapter customAttrAdapter;

    @Inject
    SessionManager2 userManager;

    @Inject
    CorporationManager userManager2;

    private NewTwoButtonDialog overwriteConfirmDialog;

    private GuideController guideController;

    private MyBottomSheetDialog aiProductDialog;

    private boolean isCombo;

    private boolean hasLoaded2 = false;

    private boolean canSave = true;

    // AI 商品额度是否可用
    private boolean isCloudReady = false;

    private boolean canCopy = false;

    private boolean canPlaceOrder = false;

    private PriceRatioSettingResp priceRatioSetting;

    private ProductSetting productSetting;

    private void handleSkuModelResult(int i, Intent data) {
        // Only a RESULT_OK return clears the flag stored under the same key that cacheSkuModels
        // writes its SKU cache to.
        if (i == RESULT_OK) {
            presenter.saveFlag("local.big_data.sku_model.to_product_no", false);
        }
    }

    private boolean isCostLocked() {
        return this.userManager2.isCostLocked();
    }

    private void onMoreMenuEvent(Object o) throws Exception {
        showMoreMenu();
    }

    private void dismissAiDialog(View v) {
        // Assumes the AI product dialog has already been created; a null field throws here.
        this.aiProductDialog.dismiss();
    }

    private boolean hasEnteredContent() {
        // The && binds tighter than ||, so a non-empty name alone counts as entered content;
        // without a name, the image list must be non-null and hold more than one entry, and a
        // single entry does not count.
        return !TextUtils.isEmpty(((ActivityAddProductBinding) this.binding).etProductName.getText().toString())
                || ((ActivityAddProductBinding) this.binding).addImageView.getImageBeanList() != null
                && ((ActivityAddProductBinding) this.binding).addImageView.getImageBeanList().size() > 1;
    }

    private boolean isInputValid() {
        // Passing true to checkInput makes this the validating entry point used before saving.
        return checkInput(true);
    }

    private boolean hasNonZeroStock(ProductSkuModel.Stocks stocks) {
        return !NumberUtils.isZero(stocks.stock, getQuantityPrecision()) || !NumberUtils.isZero(stocks.stock, getQuantityPrecision());
    }

    private boolean hasStock(ProductSkuModel model) {
        return Stream.of(model.stocks).anyMatch(stocks -> hasNonZeroStock(stocks));
    }

    private void applyExpirationToAll(int position, SelectableItem item) {
        // Passes the same position to applyExpiration for every option along with that option's
        // index.
        Stream.of(this.expirationOptions).forEachIndexed((index, option) -> applyExpiration(position, index, option));
    }

    private void enableCustomAttrEdit() {
        this.customAttrAdapter.setEditable(true);
    }

    private void saveLastProductType(int value) {
        this.userManager.getSettings().setLastProductType(value);
    }

    private static void selectRelaType(CustomerRelaType type) {
        type.selected = true;
    }

    private static void showSoftInput(EditText text) {
        KeyboardUtils.showSoftInput(text);
    }

    /**
     * These static read, write and call helpers let code outside this class reach its private
     * fields and methods; they add no logic of their own.
     */
    static boolean readCanPlaceOrder(AddProductActivity activity) {
        return activity.canPlaceOrder;
    }

    private void setOnClickListeners(View... views) {
        // An empty argument list registers nothing; every view passed gets this activity as its
        // click listener.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    static boolean readForceExit(AddProductActivity activity) {
        return activity.forceExit;
    }

    private static boolean isUnselected(CustomerRelaType type) {
        return !type.selected;
    }

    static PriceRatioSettingResp readPriceRatioSetting(AddProductActivity activity) {
        return activity.priceRatioSetting;
    }

    private void resetPriceTypeIcon() {
        ((ActivityAddProductBinding) this.binding).sjiPriceType.getRightIcon().setSelected(false);
    }

    static Product readProduct(AddProductActivity activity) {
        return activity.product;
    }

    static ProductSetting readProductSetting(AddProductActivity activity) {
        return activity.productSetting;
    }

    private static boolean isIndexBelowLimit(int index, String s) {
        // Keeps only indices 0 to 4, the first five entries; the string argument is not consulted.
        return index < 5;
    }

    private void applyCommissionToAll(int position, SelectableItem item) {
        // Passes the same position to applyCommission for every option along with that option's
        // index.
        Stream.of(this.commissionOptions).forEachIndexed((index, option) -> applyCommission(position, index, option));
    }

    static GuideController readGuideController(AddProductActivity activity) {
        return activity.guideController;
    }

    private void addVolumeUnitOption(List list, Product.Unit unit) {
        // Marks the option selected when its unit index equals the product's volume unit, so
        // product must already be set.
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == this.product.volumeUnit));
    }

    static boolean readCanSave(AddProductActivity activity) {
        return activity.canSave;
    }

    private static boolean isPositive(Long value) {
        // Unboxing the Long means a null value throws here, so callers must pass a non-null value.
        return value > 0L;
    }

    static void writeApplyingHistory(AddProductActivity activity, boolean applying) {
        activity.isApplyingHistory = applying;
    }

    private void addWeightUnitOption(List list, Product.Unit unit) {
        // Marks the option selected when its unit index equals the product's weight unit, so
        // product must already be set.
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == this.product.weightUnit));
    }

    static void writeModified(AddProductActivity activity, boolean modified) {
        activity.isModified = modified;
    }

    static void writeHasLoaded2(AddProductActivity activity, boolean loaded) {
        activity.hasLoaded2 = loaded;
    }

    static void writeMultiCostEnabled(AddProductActivity activity, boolean enabled) {
        activity.isMultiCostEnabled = enabled;
    }

    static void callBindProduct(AddProductActivity activity, Product product, int mode) {
        activity.bindProduct(product, mode);
    }

    private void onCameraPermissionResult(boolean z, Dialog dialog) {
        requestCameraPermission(z);
    }

    static void callRefreshProductViews(AddProductActivity activity) {
        activity.refreshProductViews();
    }

    private static void ignoreDialog(Dialog dialog) {}

    static void callRefreshPriceViews(AddProductActivity activity) {
        activity.refreshPriceViews();
    }

    static void callBindMultiCosts(AddProductActivity activity, List list) {
        activity.bindMultiCosts(list);
    }

    private void dismissGuide(View v) {
        this.guideController.dismiss();
    }

    static void callBindMultiPrices(AddProductActivity activity, List list) {
        activity.bindMultiPrices(list);
    }

    static void callRefreshSkuViews(AddProductActivity activity) {
        activity.refreshSkuViews();
    }

    private void openNameSpinner() {
        ((ActivityAddProductBinding) this.binding).nameSpinner.performClick();
    }

    // 999 marks the special price type
    private static boolean isSpecialPriceType(ProductSkuModel.PriceList list) {
        return list.priceTypeCode == 999;
    }

    static void callSetBatchEnabled(AddProductActivity activity, boolean enabled) {
        activity.setBatchEnabled(enabled);
    }

    private void cacheSkuModels() {
        ((AddProductPresenter) presenter).saveCache("local.big_data.sku_model.to_product_no", this.product.productSkuModels);
    }

    static void callShowBatchDialog(AddProductActivity activity) {
        activity.showBatchDialog();
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch) {
        // The shorter overloads pass -1 as product mode and null as product name to buildIntent.
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, -1, null));
    }

    static void callRefreshStockViews(AddProductActivity activity) {
        activity.refreshStockViews();
    }

    private void openNumberSpinner() {
        ((ActivityAddProductBinding) this.binding).numberSpinner.performClick();
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch, int productMode) {
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, productMode, null));
    }

    static void callRefreshCostViews(AddProductActivity activity) {
        activity.refreshCostViews();
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch, int productMode, String productName) {
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, productMode, productName));
    }

    static void callUpdateRatioPrice(AddProductActivity activity, double ratio, int index) {
        activity.updateRatioPrice(ratio, index);
    }

    private void resetApplyingHistory() {
        // Clears the flag that isApplyingHistory reports, the same one writeApplyingHistory sets
        // from outside.
        this.isApplyingHistory = false;
    }

    static void callRefreshCustomAttrs(AddProductActivity activity) {
        activity.refreshCustomAttrs();
    }

    static void callRefreshBarcodeViews(AddProductActivity activity) {
        activity.refreshBarcodeViews();
    }

    static void callShowTip(AddProductActivity activity, String tip) {
        activity.showTip(tip);
    }

    private static boolean needsUpload(MediaBean bean) {
        return !bean.uploaded && !TextUtils.isEmpty(bean.path);
    }

    private void refreshProductSetting() {
        this.userManager.getProductManager().refreshProductSetting();
    }

    private static void applyPurchasePrice(String price, Product.Unit unit) {
        // The parsed price is scaled by the unit's ratio, so "2.5" on a unit with ratio 12 stores
        // 30.0 as that unit's purchase price.
        unit.purchasePrice = NumberUtils.parseDouble(price) * unit.unitRatio;
    }

    private void onOverwriteDialogDismiss(DialogInterface dialog) {
        // Drops the reference once the dialog is dismissed so the dismissed instance is not kept.
        this.overwriteConfirmDialog = null;
    }

    private void handleBrandResult(int i, Intent data) {
        // The brand extra is read only on RESULT_OK; other result codes leave the field unchanged.
        if (i == RESULT_OK) {
            ((ActivityAddProductBinding) this.binding).sjBrand.setSettingText(data.getStringExtra("brand"));
        }
    }

    private void handleFactoryResult(int i, Intent data) {
        // The factory extra is read only on RESULT_OK; other result codes leave the field
        // unchanged.
        if (i == RESULT_OK) {
            ((ActivityAddProductBinding) this.binding).sjFactory.setSettingText(data.getStringExtra("factory"));
        }
    }

    private void setupEditTexts(EditText... texts) {
        // An empty argument list sets up nothing; each field passed is prepared by KeyboardUtils.
        for (EditText text : texts) {
            KeyboardUtils.setupEditText(text);
        }
    }

    public void refreshBasePriceSetting() {
        // Recomputes the price of every SKU model; product and its SKU list must already be
        // loaded.
        this.product.productSkuModels.stream().forEach(model -> refreshSkuPrice(model));
    }

    public boolean isApplyingHistory() {
        return this.isApplyingHistory;
    }

    public void setCombo(boolean combo) {
        this.isCombo = combo;
    }

    @Override
    protected AddProductPresenter createPresenter() {
        return productPresenter;
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    public void setCanCopy(boolean canCopy) {
        this.canCopy = canCopy;
    }

    public void setCanPlaceOrder(boolean canPlaceOrder) {
        this.canPlaceOrder = canPlaceOrder;
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }

    @Override
    public void onPriceTypeChecked(int index, boolean checked) {
        updatePriceTypeChecked(index, checked);
    }

    @Subscribe
    public void closeByScanSucceed(ProductUtils.ProductUtilsMarker marker) {
        hideLoading();
    }

    public void showCompressProgress(int count) {
        // Builds the compress label followed by the count and a percent sign, so a count of 40
        // shows the label then "40%".
        showLoadingTip(String.format("%s%s%s", getString(R.string.compress), Integer.valueOf(count), "%"));
    }

    @Override
    protected ActivityAddProductBinding createBinding() {
        return ActivityAddProductBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLongToastText(msg);
    }

    public void onLimitReached() {
        showOutOfLimitDialog();
    }

    public void onAiQuotaLoaded(AiProductQuota aiQuota) {
        // Quota is usable only while some calls remain: a limit of 10 with 10 used gives false,
        // and 3 used leaves 7 and gives true.
        this.isCloudReady = aiQuota.getLimitTimes() - aiQuota.getUsedTimes() > 0;
    }

    public void showShortToastMessage(String msg) {
        ToastUtils.showShortToastText(msg);
    }

    public void clearBatchChecked() {
        ((ActivityAddProductBinding) this.binding).scBatch.setChecked(false);
    }
}
