package com.cytatix.operator.biz.product.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.AddStockActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserManager;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Add/edit product screen. One click listener serves every control, and batch checkboxes, price
 * rows and scanning report back here through the implemented listeners.
 */
public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean isCombo;
    private boolean isEditMode;
    private ProductEntityVo pendingEntity;
    private NewTwoButtonDialog overwriteConfirmDialog;
    private boolean comboChildLocked;
    private int batchMode;
    private int entranceType;
    private String barcode;
    private Product product;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting productSetting;
    private CustomPriceAdapter customPriceAdapter;
    private ComboChildProductListAdapter comboChildAdapter;
    private MultipleChoiceDialog<CustomerUnionCorpRes> supplyCustomerDialog;
    private MultipleChoiceDialog<CustomerRelaType> cloudBuyDialog;
    private List<AiProduct> aiProducts;
    @Inject
    UserManager userManager;
    private boolean isGuideShown;
    private long productId2;
    private final Throttler throttler = new Throttler();
    private boolean priceTypeEnabled = true;
    private boolean accessoriesLoaded = false;
    private AIAddProductHintDialog aiHintDialog = null;
    private boolean hasScanButton = false;
    private boolean hasAlbumButtons = false;
    private boolean aiSelectable = false;
    private String pendingRemark = "";

    /**
     * The confirm key saves with mode 1 only when the device feature flag is on. Otherwise the key
     * goes to default handling. Returning true consumes the key so it is not handled twice.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceUtils.FeatureFlags.isFeatureEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            validateAndSave(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A reused activity gets a new intent. initData runs before initView so the views are built
     * from the new intent's data, not the old one's.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        initView();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_batch_date:
                // Unchecking batch date on a product whose saved batchStatus has bit 4 set,
                // outside edit mode and when checkSkuModels passes, goes through a dialog instead
                // of toggling directly.
                if (binding.cbBatchDate.isChecked() && !isEditMode && (product.batchStatus & 4L) != 0 && checkSkuModels()) {
                    if (binding.cbBatchNumber.isChecked()) {
                        // While batch number stays checked, only the date box is cleared, and only
                        // on the right button. With neither box left checked, the full batch-close
                        // dialog is shown instead.
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(
                                getString(R.string.batch_number_date_hint)).build(activity);
                        twoButtonDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
                            @Override public void onLeftClick(View view) {
                            }

                            @Override public void onRightClick(View view) {
                                binding.cbBatchDate.setChecked(false);
                            }
                        });
                        twoButtonDialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                } else {
                    // In batchMode 1, clearing both boxes also turns off the batch switch, so the
                    // switch is never on with no batch option chosen.
                    binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                }
                break;
            case R.id.ll_batch_number:
                // Mirrors the batch-date case, using bit 2 of batchStatus for batch number.
                if (binding.cbBatchNumber.isChecked() && !isEditMode && (product.batchStatus & 2L) != 0 && checkSkuModels()) {
                    if (binding.cbBatchDate.isChecked()) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(
                                getString(R.string.batch_number_close_hint)).build(activity);
                        twoButtonDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
                            @Override public void onLeftClick(View view) {
                            }

                            @Override public void onRightClick(View view) {
                                binding.cbBatchNumber.setChecked(false);
                            }
                        });
                        twoButtonDialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                } else {
                    binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                }
                break;
            case R.id.cl_about_ai:
                if (aiHintDialog == null) {
                    aiHintDialog = new AIAddProductHintDialog(this);
                }
                aiHintDialog.show();
                break;
            case R.id.iv_add_auxiliary_material:
                // The flag is set before the search screen opens. 10 is the request value passed
                // to SearchActivity.start.
                accessoriesLoaded = true;
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("binding_auxiliary_materials", true);
                SearchActivity.start(intent, activity, SearchActivity.Type.SEARCH_PRODUCT, 10);
                break;
            case R.id.iv_scan_auxiliary_material:
                QrCodeManager.startScan(this, 82, null);
                break;
            case R.id.iv_add_child_product:
                // A locked combo blocks both adding and scanning child products, with the same
                // toast.
                if (comboChildLocked) {
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    return;
                }
                intent = new Intent(activity, SelectProductActivity.class);
                // These extras open the product picker in module 7 as a combo child picker that
                // shows the quantity view.
                intent.putExtra("module", 7);
                intent.putExtra("combo", true);
                intent.putExtra("select_Product", true);
                intent.putExtra("show_add_qty_view", true);
                startActivity(intent);
                break;
            case R.id.iv_scan_child_product:
                if (comboChildLocked) {
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    return;
                }
                QrCodeManager.startScan(this, 61, null);
                break;
            case R.id.ll_freight_cost:
                showToastRes(R.string.no_edit1);
                break;
            case R.id.ib_scan:
                QrCodeManager.startScanForResult(this, null);
                setOperationType(2);
                break;
            case R.id.ib_album:
                requestMediaPermission(false);
                break;
            case R.id.ib_camera:
                requestMediaPermission(true);
                break;
            case R.id.tv_ai_products:
                showAiProductDialog();
                break;
            case R.id.tv_save_new:
                // Once the guide has been shown, this save uses mode 3, the same as
                // save-and-place, instead of 1.
                validateAndSave(isGuideShown ? 3 : 1);
                break;
            case R.id.tv_look_change:
                // With productFlag bit 4 set and more than one unit, an invalid unit name stops
                // navigation. The iv_full case applies the same check.
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.hasInvalidUnitName(R.string.unit_name_hint1)) {
                    return;
                }
                ((AddProductPresenter) presenter).saveProductSkus("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.tv_clear:
                setOperationType(7);
                resetProduct(false);
                break;
            case R.id.tv_confirm:
                validateAndSave(isGuideShown ? 3 : 1);
                break;
            case R.id.tv_save_and_copy:
                validateAndSave(2);
                break;
            case R.id.tv_save_and_placing:
                validateAndSave(3);
                break;
            case R.id.sji_process:
                ProcessManagerActivity.launcher.start(activity, true, product.processList, true, true,
                        (requestCode, data) -> onProcessResult(requestCode, data));
                break;
            case R.id.sji_specification_no:
                if (product == null) {
                    return;
                }
                openSpecificationNo();
                break;
            case R.id.sji_specification:
                if (product == null) {
                    return;
                }
                // Outside edit mode the combined SKUs are loaded for productId2 first. In edit
                // mode the specification screen opens directly.
                if (isEditMode == false) {
                    presenter.loadCombineSkus(productId2, true);
                } else {
                    openSpecification();
                }
                break;
            case R.id.iv_special_price:
                new OneButtonDialog.Builder().setTitle(getString(R.string.special_offer))
                        .setContent(getString(R.string.special_price_hint))
                        .setButtonText(getString(R.string.choose_spec_limit_close)).build(activity).show();
                break;
            case R.id.iv_full:
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.hasInvalidUnitName(R.string.unit_name_hint1)) {
                    return;
                }
                ((AddProductPresenter) presenter).saveProductSkus("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            case R.id.sji_storage_location:
                // When storage is locked, the SKU models are saved under a storage-location key
                // instead of the location picker opening.
                if (isStorageLocked()) {
                    ((AddProductPresenter) presenter).saveProductSkus("local.big_data.sku_model.to_storage_location", product.productSkuModels);
                } else {
                    StorageLocationManagerActivity.companion.start(activity, true, product.locationList,
                            (requestCode, data) -> onStorageLocationResult(requestCode, data));
                }
                break;
            case R.id.iv_inventory_deduction:
            case R.id.tv_inventory_deduction:
                // The deduction popup is only available in edit mode. Otherwise the click is
                // ignored.
                if (!isEditMode) {
                    return;
                }
                showDeductionPopup();
                break;
            case R.id.iv_deduction_hint:
                showCombineDeductionHint();
                break;
            case R.id.iv_expiration_unit:
            case R.id.tv_expiration_unit:
                showExpirationPopup();
                break;
            case R.id.del_ai_copy_hint:
                binding.llAiCopyHint.setVisibility(View.GONE);
                break;
            case R.id.iv_price_type:
            case R.id.tv_price_type:
                showFixedProportionMenu();
                break;
            case R.id.iv_cancel_tf_product_name:
                binding.llTfProductName.setVisibility(View.GONE);
                break;
            case R.id.iv_weight_unit:
            case R.id.tv_weight_unit:
                // The weight and volume unit menus only open when the product has at least two
                // units.
                if (product.unitList.size() > 1) {
                    showWeightUnitMenu();
                }
                break;
            case R.id.iv_weight_unit_show:
            case R.id.tv_weight_unit_show:
                showWeightUnitOptions();
                break;
            case R.id.iv_volume_unit:
            case R.id.tv_volume_unit:
                if (product.unitList.size() > 1) {
                    showVolumeUnitMenu();
                }
                break;
            case R.id.iv_history_product_remark:
                showInputDialog(getString(R.string.remark), "local.product.productRemark");
                break;
            // Fixed amount and fixed proportion are mutually exclusive. The disabled field is also
            // cleared, so a stale value from the other mode does not stay behind.
            case R.id.cb_fixed_amount:
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                binding.etFixedAmount.setEnabled(true);
                binding.etFixedProportion.setEnabled(false);
                binding.etFixedProportion.setText("");
                break;
            case R.id.cb_fixed_proportion:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                binding.etFixedAmount.setEnabled(false);
                binding.etFixedAmount.setText("");
                binding.etFixedProportion.setEnabled(true);
                break;
            // The new, hot and promotion tags act as a radio group: picking one clears the other
            // two.
            case R.id.ll_new_product:
                binding.cbNewProduct.setChecked(true);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_hot_product:
                binding.cbHotProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_promotion_product:
                binding.cbPromotionProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                break;
            case R.id.sji_barcode:
                ((AddProductPresenter) presenter).saveProductSkus("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            case R.id.sj_brand:
                Intent intentBrand = BrandActivity.newIntent(activity, binding.sjBrand.getValue());
                ActivityLauncher.forFragmentActivity(activity).launch(intentBrand, (i, data) -> onBrandResult(i, data));
                break;
            case R.id.sj_factory:
                Intent intentFactory = FactoryActivity.createIntent(activity, binding.sjFactory.getValue());
                ActivityLauncher.forFragmentActivity(activity).launch(intentFactory, (i, data) -> onFactoryResult(i, data));
                break;
            case R.id.sj_category:
                if (product == null) return;
                // categoryList is created empty if null, so serialize always receives a list.
                // Request code 0 returns the chosen categories.
                if (product.categoryList == null) product.categoryList = new ArrayList<>();
                intent = new Intent(activity, ChooseCategoryActivity.class);
                intent.putExtra("changeCategory", false);
                // The category picker works in auxiliary mode only for entranceType 10.
                intent.putExtra("is_auxiliary_category", entranceType == 10);
                intent.putExtra("choose_category", SerializeUtils.serialize(product.categoryList));
                startActivityForResult(intent, 0);
                break;
            case R.id.l_unit_title:
                // A product with status 2048 cannot have its unit changed.
                if (product.checkProductStatus(2048)) {
                    return;
                }
                showInputDialog(getString(R.string.unit), "local.product.unit");
                break;
            case R.id.sj_selling_point:
                openRemarkEditor();
                break;
            case R.id.sji_graphic_details:
                openGraphicDetails();
                break;
            case R.id.sji_inner_image:
                requestPhotoPermission();
                break;
            case R.id.sj_supplier:
                AttrBean supplierAttrBean = product.getSupplierAttrBean();
                // A flagged supplier attribute keeps the supplier picker closed.
                if (supplierAttrBean != null && SupplierFlagUtils.isAttrFlagged(supplierAttrBean)) {
                    return;
                } else {
                    SupplierListActivity.startWithProcessId(activity, (i, data) -> onSupplierResult(i, data));
                }
                break;
            case R.id.ll_cost:
            case R.id.view_cost_up:
                // When cost is locked, the multi-cost dialog opens. Otherwise a disabled cost
                // field only shows a toast.
                if (isCostLocked()) {
                    showMultiCostDialog();
                } else {
                    if (!binding.etCost.isEnabled()) {
                        showToastRes(R.string.no_edit1);
                    }
                }
                break;
            case R.id.sji_multi_price:
                if (canAdjustStock()) {
                    showMultiPriceDialog();
                }
                break;
            case R.id.sji_price_type:
                if (!priceTypeEnabled) {
                    return;
                }
                showPriceTypeMenu();
                break;
            case R.id.et_stock_number:
                // In single-spec mode, a product with no spec details has no stock to edit, so the
                // click is ignored.
                if (product.specDetailList.isEmpty() && !userManager.getSaleManager().isMultiSpec()) {
                    return;
                }
                if (userManager.getSaleManager().isMultiSpec()) {
                    // A multi-spec combo needs at least one child product. The children are copied
                    // into product.subProducts before the intent is built, so the stock screen
                    // receives them.
                    if (isCombo && comboChildAdapter.getItemCount() == 0) {
                        ToastUtils.showShortToast(R.string.add_combo_product_error);
                        return;
                    }
                    if (isCombo) {
                        product.subProducts = comboChildAdapter.getData();
                    }
                    intent = AddMultiWarehouseStockActivity.createIntent(activity, product, isCombo);
                } else {
                    intent = AddStockActivity.createIntent(activity, product, 0);
                }
                // Request code 20009 carries the stock result back for both the multi-warehouse
                // and single stock screens.
                startActivityForResult(intent, 20009);
                break;
            case R.id.sji_supply_other_store:
                // The first click only asks the presenter to load customers, and
                // showSupplyCustomerDialog builds and shows the dialog. Later clicks reuse that
                // dialog, so earlier choices stay.
                if (supplyCustomerDialog == null) {
                    presenter.loadCustomerUnionCorps();
                } else {
                    supplyCustomerDialog.showDialog();
                }
                break;
            case R.id.sji_cloud_buy_permission:
                // Same lazy pattern as the supply dialog: load once, then reuse.
                if (cloudBuyDialog == null) {
                    presenter.loadCustomerRelaTypes();
                } else {
                    cloudBuyDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The form is reset before the AI data is bound, so old values do not mix with the new ones.
     * The sub unit stays editable while the base unit is locked, and the operation type becomes 3.
     */
    public void applyProductExtend(ProductExtend productExtend) {
        resetProduct(false);
        setSubUnitEnabled(true);
        setBaseUnitEnabled(false);
        bindAiProducts(productExtend);
        setOperationType(3);
    }

    /**
     * The ratio setting is stored before any product load, because onPurchasePriceChanged reads it
     * and needs it to be non-null.
     */
    public void setPriceRatioSetting(PriceRatioSettingResp priceRatioSetting) {
        this.priceRatioSetting = priceRatioSetting;
        if (!isEditMode) {
            // When isEditMode is false, the product is loaded by id. Otherwise it is searched by
            // barcode and id.
            presenter.loadProductById(productId2);
        } else {
            presenter.searchProduct(barcode, productId2);
        }
    }

    /**
     * The found entity is kept in pendingEntity until the user decides. Without a confirmation
     * prompt, the form is reset and settings load at once for a fresh product.
     */
    public void onProductEntityFound(ProductEntityVo product) {
        pendingEntity = product;
        if (shouldConfirmOverwrite()) {
            overwriteConfirmDialog = new NewTwoButtonDialog.Builder()
                    .setLeftText(getString(R.string.barcode_search_overwriting_confirm))
                    .build(activity);
            overwriteConfirmDialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                    // The left button keeps the current form and resumes the earlier flow.
                    resumeAfterDialog();
                }

                @Override
                public void onRightClick(View view) {
                    // The right button prepares the overwrite before the settings load, and the
                    // settings then apply to a newly created product filled from the found entity.
                    prepareOverwrite(AddProductActivity.this);
                    ((AddProductPresenter) presenter).loadProductSetting(DataManager.getInstance().createProduct(), product);
                }
            });
            overwriteConfirmDialog.setOnDismissListener(AddProductActivity.this::onOverwriteDismissed);
            overwriteConfirmDialog.show();
        } else {
            resetProduct(false);
            presenter.loadProductSetting(DataManager.getInstance().createProduct(), product);
        }
    }

    @Override public void onPurchasePriceChanged(double price) {
        // A ratio of 0 turns off the automatic sale price. For example, a purchase price of 10
        // with a ratio of 1.5 fills in 15, formatted with numPrecision.
        if (priceRatioSetting.salePriceRatio == 0) return;
        Double salePrice = price * priceRatioSetting.salePriceRatio;
        binding.etLimitedPrice.setText(MoneyFormatter.format(salePrice, priceRatioSetting.numPrecision));
    }

    public void resumeAfterDialog() {
        // A pending remark reopens the barcode dialog with that text. Otherwise the product is
        // reloaded by productId2.
        if (!TextUtils.isEmpty(pendingRemark)) {
            showBarcodeDialog(pendingRemark);
        } else {
            presenter.loadProductById(productId2);
        }
    }

    public void onComboBatchResult(boolean inCombo, boolean isChecked) {
        // Switching batch on is refused with a hint for a product that is in a combo. Otherwise
        // the multi-spec change check runs.
        if (isChecked) {
            if (inCombo) {
                new OneButtonDialog.Builder().setTitle(
                        getString(R.string.have_in_combo_hint)).build(activity).show();
            } else {
                checkMultiSpecChange();
            }
        } else {
            // On the other branch, a product in a combo has the batch switch forced off with a
            // failure message. Any other product gets batch checked.
            if (inCombo) {
                binding.scBatch.setChecked(false);
                showMessage(getString(R.string.product_in_combo_batch_open_failed));
                return;
            } else {
                setBatchChecked(true);
            }
        }
    }

    public void showSupplyCustomerDialog(List<CustomerUnionCorpRes> corps) {
        // Each corp is marked selected before the dialog is built, so existing choices show as
        // ticked. An empty list still opens an empty dialog.
        corps.stream().forEach(it -> selectCorpIds(it));
        supplyCustomerDialog = new MultipleChoiceDialog<>(activity, getString(R.string.choose_supply_customers), corps);
        supplyCustomerDialog.setOnResultCallback(list -> updateSupplyStores(list));
        supplyCustomerDialog.showDialog();
    }

    public void updateAiAddViews() {
        // AI add controls appear only in edit mode, for a non-combo product, and when entranceType
        // is not 10. The quota is reloaded on every call.
        if (isEditMode && !isCombo && entranceType != 10) {
            presenter.loadAiProductQuota();
            if (hasScanButton) {
                binding.ibScan.setVisibility(View.VISIBLE);
            }
            if (hasAlbumButtons) {
                binding.ibAlbum.setVisibility(View.VISIBLE);
                binding.ibCamera.setVisibility(View.VISIBLE);
            }
            if (aiSelectable) {
                binding.tvReferencePrice.setVisibility(View.VISIBLE);
            }
            // The AI bar is visible only if it has a scan or album button to hold.
            binding.llAiAdd.setVisibility(hasScanButton || hasAlbumButtons ? View.VISIBLE : View.GONE);
        }
    }

    private void hideLoadingView() {
        hideLoading();
    }
}
