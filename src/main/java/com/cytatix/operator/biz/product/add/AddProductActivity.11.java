package com.cytatix.operator.biz.product.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.storage.SkuStorageLocationActivity;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.databinding.MultiplePriceGridviewBinding;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import app.logger.AppLog;
import scanner.ScanHost;

import javax.inject.Inject;

/**
 * Product add/edit screen. It reacts to scan results, multi-unit price edits, check toggles and
 * clicks. Most of its state lives in product, which is filled in after presenter.loadData().
 */
public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @Inject
    CorpDataManager userManager2;
    private CustomAttrAdapter customAttrAdapter;
    private CustomAttrAdapter extensionAttrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private SimpleTextWatcher proportionWatcher;
    private final Throttler helper = new Throttler();
    private NewTwoButtonDialog overwriteConfirmDialog;

    private boolean hasChanged = false;
    private boolean hasScanButton = false;

    private int pageType;
    private boolean isEditMode;
    private Product product;
    private boolean isCombo;

    private boolean forceExit;

    private ProductSetting productSetting;

    /**
     * Starts empty and holds the last scanned code, even when that code was rejected.
     */
    private String pendingRemark = "";
    /**
     * While non-null, a scan opens the barcode dialog instead of querying by code.
     */
    private ProductEntityVo pendingEntity;

    /**
     * Actions not listed here fall through and are ignored. Every startActivityForResult call uses
     * request code 0.
     */
    public void onSkuModelAction(String action) {
        switch (action) {
            case "local.big_data.sku_model.to_table_full": {
                Intent intent = new Intent(this, TableFullActivity.class);
                intent.putExtra("product", product.productStatus);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                if (CorpSettingUtils.getCorpSetting().checkOpenCostType(4)) {
                    // Freight per SKU is length * width * height / 1E06 * the freight rate,
                    // divided by the ratio of the unit at index volumeUnit. For example, 50 * 40 *
                    // 30 / 1E06 = 0.06; times a rate of 100 gives 6.0; with a unit ratio of 12
                    // that gives 0.5. volumeUnit must be a valid index into unitList.
                    double freightCost = NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductHeight.getText().toString().trim()) / 1E06
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freightCost / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            }
            case "local.big_data.sku_model.to_sku_price_edit": {
                Intent intent = SkuPriceEditActivity.createIntent(this, SerializeUtils.serialize(product.unitList), SerializeUtils.serialize(product.specDetailList), 66, product.productStatus);
                if (CorpSettingUtils.getCorpSetting().checkOpenCostType(4)) {
                    // Same freight formula as the table-full branch. Change both together so the
                    // two screens get the same value.
                    double freightCost = NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).productVolume.etProductHeight.getText().toString().trim()) / 1E06
                            * NumberUtils.parseDouble(((ActivityAddProductBinding) binding).etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freightCost / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            }
            case "local.big_data.sku_model.to_barcode": {
                // Barcode editing is blocked only when flag bit 4 is set, there is more than one
                // unit, and checkEmptyUnitName returns true. Any of these failing lets the screen
                // open.
                if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                        && ((ActivityAddProductBinding) binding).multiplePriceView.checkEmptyUnitName(com.cytatix.operator.R.string.unit_name_hint1)) {
                    return;
                }
                startActivityForResult(BarcodeActivity.createIntent(activity, product.unitList, product.specDetailList, product.productStatus, product.productId), 0);
                break;
            }
            case "local.big_data.sku_model.to_storage_location":
                startActivityForResult(SkuStorageLocationActivity.createIntent(this, product.specDetailList), 0);
                break;
            case "local.big_data.sku_model.to_product_no": {
                Intent intent = new Intent(activity, ActivitySpecificationNo.class);
                intent.putExtra("product_id", product.productId);
                intent.putExtra("productNo", ((ActivityAddProductBinding) binding).etProductNumber.getText().toString().trim());
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                // Unlike the other branches, this result goes through handleActivityResult via
                // ActivityLauncher, not through request code 0.
                ActivityLauncher.with(activity).startForResult(intent, this::handleActivityResult);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The left button only closes the dialog. The right one opens customer service.
     */
    public void showAiSearchLimitDialog() {
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setTitle(getString(com.cytatix.operator.R.string.ai_search_out_of_limit))
                .setContent(getString(com.cytatix.operator.R.string.ai_search_out_of_limit_desc))
                .setConfirmText(getString(com.cytatix.operator.R.string.contact_customer_service))
                .setConfirmIcon(com.cytatix.operator.R.mipmap.ic_call).build(activity);
        dialog.setOnButtonClickListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                openCustomerService(AddProductActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * The SKU models are consulted only when both main and auxiliary stock are zero within the
     * quantity precision. Otherwise stock counts as present.
     */
    public boolean checkStock() {
        if (NumberUtils.isZeroWithinPrecision(product.productStock, getScreenHeight()) && NumberUtils.isZeroWithinPrecision(product.auxiliaryStock, getScreenHeight())) {
            return com.annimon.stream.f_2.U(product.productSkuModels).a(this::isSkuModelValid);
        }
        return true;
    }

    /**
     * forceExit is set before onBackPressed so that the back handling already sees it.
     */
    public void forceFinish() {
        hideLoading();
        forceExit = true;
        onBackPressed();
    }

    @Override
    protected void onBindingReady() {
        ((ActivityAddProductBinding) binding).sjiBarcode.getRightIcon().setOnClickListener(this::onScanClick);
        proportionWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A value above 100 only shows a hint. The text is kept as typed.
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString().trim()) > 100)
                    showToastRes(com.cytatix.operator.R.string.fixed_proportion_hint);
            }
        };
        // Expiration also gets a leading-zero filter and an 8-character limit in initView.
        addLeadingZeroFilter(((ActivityAddProductBinding) binding).etExpiration);
        ((ActivityAddProductBinding) binding).seiSubUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Order matters here. The model name is updated first, then the label, sub-unit
                // views and prices, and only then is the product pushed to the stock view, so each
                // step reads the new name.
                getProduct(AddProductActivity.this).auxiliaryUnitName = s.toString();
                ((ActivityAddProductBinding) binding).tvSubUnit.setText(getProduct(AddProductActivity.this).auxiliaryUnitName);
                refreshSubUnitViews(AddProductActivity.this);
                refreshSubUnitPrices(AddProductActivity.this);
                ((ActivityAddProductBinding) binding).etStockNumber.updateProduct(getProduct(AddProductActivity.this));
                // Clearing the sub-unit name while auxiliary stock is nonzero only warns. The
                // stock value is not changed here.
                if (TextUtils.isEmpty(getProduct(AddProductActivity.this).auxiliaryUnitName) && !NumberUtils.isZeroWithinPrecision(getProduct(AddProductActivity.this).auxiliaryStock, getScreenHeight())) {
                    ToastUtils.showLongToast(com.cytatix.operator.R.string.sub_unit_stock_clear_hint);
                }
            }
        });
        ((ActivityAddProductBinding) binding).etSubUnitRatio.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Grouping commas are stripped before storing, so "1,000" is saved as "1000".
                getProduct(AddProductActivity.this).setAuxiliaryUnitRatio(s.toString().replace(",", ""));
            }
        });
        ((ActivityAddProductBinding) binding).etSubUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text that NumberUtils cannot parse is passed on as whatever parseDouble returns
                // for it.
                getProduct(AddProductActivity.this).updateAuxiliaryStock(NumberUtils.parseDouble(s.toString()));
            }
        });

        // Views are bound against the root through MultiplePriceGridviewBinding because lUnitTitle
        // belongs to that included layout.
        bindClickListeners(((ActivityAddProductBinding) binding).sjiGraphicDetails,
                ((ActivityAddProductBinding) binding).sjiInnerImage,
                ((ActivityAddProductBinding) binding).sjiSpecification,
                ((ActivityAddProductBinding) binding).sjCategory,
                ((ActivityAddProductBinding) binding).sjiBarcode,
                ((ActivityAddProductBinding) binding).ivHistoryProductRemark,
                ((ActivityAddProductBinding) binding).tvSaveAndCopy,
                ((ActivityAddProductBinding) binding).tvConfirm,
                ((ActivityAddProductBinding) binding).etStockNumber,
                MultiplePriceGridviewBinding.bind(binding.getRoot()).lUnitTitle,
                ((ActivityAddProductBinding) binding).delAiCopyHint,
                ((ActivityAddProductBinding) binding).llNewProduct,
                ((ActivityAddProductBinding) binding).llHotProduct,
                ((ActivityAddProductBinding) binding).llPromotionProduct,
                ((ActivityAddProductBinding) binding).tvSaveAndPlacing,
                ((ActivityAddProductBinding) binding).ivScanChildProduct,
                ((ActivityAddProductBinding) binding).ivAddChildProduct,
                ((ActivityAddProductBinding) binding).sjiPriceType,
                ((ActivityAddProductBinding) binding).tvLookChange,
                ((ActivityAddProductBinding) binding).ivFull,
                ((ActivityAddProductBinding) binding).tvPriceType,
                ((ActivityAddProductBinding) binding).ivPriceType,
                ((ActivityAddProductBinding) binding).cbFixedAmount,
                ((ActivityAddProductBinding) binding).cbFixedProportion,
                ((ActivityAddProductBinding) binding).llBatchNumber,
                ((ActivityAddProductBinding) binding).llBatchDate,
                ((ActivityAddProductBinding) binding).ivExpirationUnit,
                ((ActivityAddProductBinding) binding).tvExpirationUnit,
                ((ActivityAddProductBinding) binding).ivDeductionHint,
                ((ActivityAddProductBinding) binding).tvInventoryDeduction,
                ((ActivityAddProductBinding) binding).ivInventoryDeduction,
                ((ActivityAddProductBinding) binding).sjBrand,
                ((ActivityAddProductBinding) binding).sjFactory,
                ((ActivityAddProductBinding) binding).sjiSupplyOtherStore,
                ((ActivityAddProductBinding) binding).ivSpecialPrice,
                ((ActivityAddProductBinding) binding).sjiCloudBuyPermission,
                ((ActivityAddProductBinding) binding).tvVolumeUnit,
                ((ActivityAddProductBinding) binding).ivVolumeUnit,
                ((ActivityAddProductBinding) binding).llFreightCost,
                ((ActivityAddProductBinding) binding).llCost,
                ((ActivityAddProductBinding) binding).viewCostUp,
                ((ActivityAddProductBinding) binding).sjSellingPoint,
                ((ActivityAddProductBinding) binding).sjiSpecificationNo,
                ((ActivityAddProductBinding) binding).clAboutAi,
                ((ActivityAddProductBinding) binding).ibScan,
                ((ActivityAddProductBinding) binding).ibAlbum,
                ((ActivityAddProductBinding) binding).ibCamera,
                ((ActivityAddProductBinding) binding).tvAiProducts,
                ((ActivityAddProductBinding) binding).tvSaveNew,
                ((ActivityAddProductBinding) binding).tvClear,
                ((ActivityAddProductBinding) binding).ivCancelTfProductName,
                ((ActivityAddProductBinding) binding).sjiProcess,
                ((ActivityAddProductBinding) binding).sjSupplier,
                ((ActivityAddProductBinding) binding).sjiStorageLocation,
                ((ActivityAddProductBinding) binding).ivAddAuxiliaryMaterial,
                ((ActivityAddProductBinding) binding).ivScanAuxiliaryMaterial,
                ((ActivityAddProductBinding) binding).tvWeightUnitShow,
                ((ActivityAddProductBinding) binding).ivWeightUnitShow,
                ((ActivityAddProductBinding) binding).tvWeightUnit,
                ((ActivityAddProductBinding) binding).ivWeightUnit,
                ((ActivityAddProductBinding) binding).sjiMultiPrice);
    }

    /**
     * pendingRemark is overwritten before any check, so an empty or ignored scan still replaces
     * it.
     */
    @Override
    public void onScanResult(String barcode) {
        AppLog.logInfo("kpdev-AddProduct", " 扫码结果处理中");
        pendingRemark = barcode;
        if (TextUtils.isEmpty(barcode)) {
            showToastRes(com.cytatix.operator.R.string.code_is_empty);
            return;
        }
        // The scan is ignored when there is no product yet, when the product has status 256, or
        // while the overwrite dialog is open. The last case stops a second scan from stacking
        // another confirmation.
        if (product == null) return;
        if (product.checkProductStatus(256)) {
            return;
        }
        if (overwriteConfirmDialog != null && overwriteConfirmDialog.isShowing()) {
            return;
        }
        // A code lookup runs only in edit mode, for a non-combo product, with the scan button
        // present and nothing pending. Every other case goes to the barcode dialog instead.
        if (isEditMode && !isCombo && hasScanButton && pendingEntity == null) {
            presenter.queryProductByCode(barcode, -1L);
        } else {
            showBarcodeDialog(barcode);
        }
    }

    @Override
    protected void initView() {
        // Only page type 10 relabels the title and name field. All other types keep the layout
        // defaults.
        if (pageType == 10) {
            ((ActivityAddProductBinding) binding).simpleTextActionBar.setTitle(isEditMode ? com.cytatix.operator.R.string.add_auxiliary_material : com.cytatix.operator.R.string.edit_auxiliary_material);
            ((ActivityAddProductBinding) binding).tvProductName.setText(com.cytatix.operator.R.string.auxiliary_material_name1);
            ((ActivityAddProductBinding) binding).etProductName.setHint(com.cytatix.operator.R.string.auxiliary_material_name1);
        }

        // The name is capped at 200 characters and the number at 40. Both show a message when the
        // limit is hit.
        TextInputHelper.limitInputLengthWithMessage(((ActivityAddProductBinding) binding).etProductName, 200, getString(com.cytatix.operator.R.string.word_number_hint, 200));
        TextInputHelper.limitInputLengthWithMessage(((ActivityAddProductBinding) binding).etProductNumber, 40, getString(com.cytatix.operator.R.string.word_number_hint, 40));
        // Unit names are capped at 6, and updateUnitName runs as the text changes.
        TextInputHelper.addLengthLimitWatcher(((ActivityAddProductBinding) binding).seiUnit.getEditText(), 6, getString(com.cytatix.operator.R.string.word_single_number_hint, 6), this::updateUnitName);
        TextInputHelper.limitInputLengthWithMessage(((ActivityAddProductBinding) binding).seiSubUnit.getEditText(), 6, getString(com.cytatix.operator.R.string.word_single_number_hint, 6));
        TextInputHelper.limitInputLength(((ActivityAddProductBinding) binding).etExpiration, 8);
        TextInputHelper.limitInputLength(((ActivityAddProductBinding) binding).etRemark, 250);
        TextInputHelper.limitInputLength(((ActivityAddProductBinding) binding).etDetailText, 200);

        // Price and amount fields use the scale from getScreenWidth(), the same one given to
        // customPriceAdapter. Quantity fields use getScreenHeight(), the same one given to
        // etStockNumber.
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etVolumeFreight, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etPurchasePrice, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etCost, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etLimitedPrice, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etFixedAmount, 8, getScreenWidth());
        // The proportion keeps 2 decimals. Its watcher warns above 100.
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etFixedProportion, 8, 2);
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etSubUnitStock, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etStockWarning, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etOrderQuantityThreshold, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etProductWeight, 8, getScreenWidth());
        // Volume dimensions allow 4 and 1 as their filter limits, which keeps the freight product
        // in the formula above small.
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).productVolume.etProductLength, 4, 1);
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).productVolume.etProductWidth, 4, 1);
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).productVolume.etProductHeight, 4, 1);
        TextInputHelper.setDecimalInputFilter(((ActivityAddProductBinding) binding).etSubUnitRatio, 8, getScreenHeight());

        // These extra length limits apply only when the feature flag is on. The decimal filters
        // above always apply.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            applyLengthLimits(
                    ((ActivityAddProductBinding) binding).productVolume.etProductLength,
                    ((ActivityAddProductBinding) binding).productVolume.etProductWidth,
                    ((ActivityAddProductBinding) binding).productVolume.etProductHeight,
                    ((ActivityAddProductBinding) binding).etProductWeight,
                    ((ActivityAddProductBinding) binding).etExpiration,
                    ((ActivityAddProductBinding) binding).etVolumeFreight,
                    ((ActivityAddProductBinding) binding).etPurchasePrice,
                    ((ActivityAddProductBinding) binding).etCost,
                    ((ActivityAddProductBinding) binding).etLimitedPrice,
                    ((ActivityAddProductBinding) binding).etFixedAmount,
                    ((ActivityAddProductBinding) binding).etFixedProportion,
                    ((ActivityAddProductBinding) binding).etStockWarning,
                    ((ActivityAddProductBinding) binding).etOrderQuantityThreshold
            );
        }

        ((ActivityAddProductBinding) binding).addImageView.attachActivity(activity);
        initSpinners();

        // Custom and extension attributes use separate CustomAttrAdapter instances. Each is tied
        // to its own RecyclerView but shares the outer scrollView.
        customAttrAdapter = new CustomAttrAdapter();
        customAttrAdapter.setListener(this);
        customAttrAdapter.setScrollView(((ActivityAddProductBinding) binding).scrollView);
        customAttrAdapter.setRecyclerView(((ActivityAddProductBinding) binding).rvCustom);
        ((ActivityAddProductBinding) binding).rvCustom.setAdapter(customAttrAdapter);

        extensionAttrAdapter = new CustomAttrAdapter();
        extensionAttrAdapter.setListener(this);
        extensionAttrAdapter.setScrollView(((ActivityAddProductBinding) binding).scrollView);
        extensionAttrAdapter.setRecyclerView(((ActivityAddProductBinding) binding).rvExtensionAttr);
        ((ActivityAddProductBinding) binding).rvExtensionAttr.setAdapter(extensionAttrAdapter);

        customPriceAdapter = new CustomPriceAdapter();
        customPriceAdapter.setPriceScale(getScreenWidth());
        customPriceAdapter.setListener(this);
        ((ActivityAddProductBinding) binding).rvPrice.setAdapter(customPriceAdapter);
        ((ActivityAddProductBinding) binding).etStockNumber.setQtyScale(getScreenHeight());

        ((ActivityAddProductBinding) binding).multiplePriceView.setPrecision(getScreenWidth(), getScreenHeight(), userManager2.getCorpSettingRead().getUnitNumber());
        ((ActivityAddProductBinding) binding).multiplePriceView.setOnMultiplePriceViewListener(this);
        // The smart table and tabs are set up after multiplePriceView has its precision.
        initSmartTable();
        initTabLayout();
        // The remark row's visibility depends on permission 4 with bit 512.
        AuthorityUtils.applyVisibility(4, 512L, ((ActivityAddProductBinding) binding).llRemark);

        // Data is loaded only after every adapter, filter and listener is in place, so the results
        // can fill them.
        presenter.loadData();
        updateAiAddViews();
    }
}
