package com.cytatix.operator.biz.product.add;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.LocalManager;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.ProductMultiPriceDialog;
import com.lzy.imagepicker.bean.MediaItem;

import scanner.ScanHost;

import app.logger.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;
import menu.SimpleSelectableItem;

public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean hasChanged = false;
    /**
     * 体积最大单位显示启用，true=默认显示最大单位 false=默认显示基础单位
     */
    private boolean volumeMaxUnitEnabled = true;
    /**
     * 初始名称
     */
    private String initialName = null;
    private boolean isEditMode;
    /**
     * 商品 id
     */
    private long productId2;
    /**
     * 条形码
     */
    private String barcode;
    /**
     * true = 强制关闭当前页面
     */
    private boolean forceExit;
    /**
     * 是否 AI 拍照跳转界面
     */
    private boolean isGuideShown;
    /**
     * 是否组合商品
     */
    private boolean isCombo;
    /**
     * 判断是从哪跳转过来的
     */
    private int moduleId;
    /**
     * 保存标志
     */
    private boolean isSaved;
    private boolean isSubmitting;
    private boolean isSaveAndOrder;
    /**
     * AI拍图图片
     */
    private ArrayList<MediaItem> selectedMedia;
    /**
     * 商品信息
     */
    private Product product;
    /**
     * 标签页标题
     */
    private String[] tabTitles;
    /**
     * 佣金计算方式选项
     */
    private List<SelectableItem> commissionOptions;
    private boolean hasScanButton = false;
    private boolean hasAlbumButtons = false;
    private boolean aiSelectable = false;
    private boolean hasBatchChange = false;
    /**
     * AI上货提示框
     */
    private AIAddProductHintDialog aiHintDialog = null;
    private boolean isPickingImage = false;
    /**
     * 商品有效期
     */
    private List<SelectableItem> expirationOptions;
    /**
     * 设置组合商品扣减方式
     */
    private List<SelectableItem> deductionOptions;
    private ProductMultiPriceDialog multiPriceDialog;
    /**
     * 云购权限选择框
     */
    private MultipleChoiceDialog<CustomerRelaType> cloudBuyDialog;
    @Inject
    ManagerRegistry userManager;
    @Inject
    StockFlagChecker permissionHelper;
    @Inject
    CorpDataManager userManager2;

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // The hint dialog is dismissed only while it is showing, after the base class has released
        // its own resources.
        if (aiHintDialog != null && aiHintDialog.isShowing()) {
            aiHintDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        hasChanged = CorpSettingUtils.isCustomerPriceEnabled();
        // Each feature is one bit of a department flag: the scan button uses the staff's flag, the
        // album and AI options use the corp's flag. A non-zero masked value means the feature is
        // on.
        hasScanButton = (userManager2.getCurrentStaff().departmentFlag & 0x1000L) != 0L;
        hasAlbumButtons = (userManager2.getCurrentCorp().getDepartmentFlag() & 0x200000L) != 0L;
        aiSelectable = (userManager2.getCurrentCorp().getDepartmentFlag() & 0x400000L) != 0L;
        Intent intent = getIntent();
        // When no product id is passed, productId2 stays at -1.
        productId2 = intent.getLongExtra("product_id", -1L);
        barcode = intent.getStringExtra("barcode");
        // The default is true when the extra is missing. True selects the "cancel add" prompts on
        // back press, and batch switching is handled only when this is false.
        isEditMode = intent.getBooleanExtra("add_product", true);
        initialName = intent.getStringExtra("product_name");
        isCombo = intent.getBooleanExtra("combo", false);
        moduleId = intent.getIntExtra("module", -1);
        isGuideShown = intent.getBooleanExtra("AI_ORDER_PLACING", false);
        // Entering from AI photographing also turns on save-and-order. The chosen images come in
        // as serialized bytes and are cast to a MediaItem list without a check.
        if (isGuideShown) {
            isSaveAndOrder = true;
            byte[] selectedImageBytes = intent.getByteArrayExtra("AiPhotographImages");
            selectedMedia = (ArrayList<MediaItem>) SerializeUtils.deserialize(selectedImageBytes);
        }
        // The stock tab exists only when the module flag is on, so there are three or four tabs
        // and the "other" tab moves from index 2 to index 3.
        if (!permissionHelper.isModuleFlag1Enabled()) {
            tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.other_info)};
        } else {
            tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.stock_info), getString(R.string.other_info)};
        }
        commissionOptions = new ArrayList<>();
        commissionOptions.add(new SimpleSelectableItem(getString(R.string.sale_price), false));
        commissionOptions.add(new SimpleSelectableItem(getString(R.string.profit), false));

        expirationOptions = new ArrayList<>();
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.day_), false));
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.month), false));
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.year), false));

        deductionOptions = new ArrayList<>();
        deductionOptions.add(new SimpleSelectableItem(getString(R.string.combine_deduction_by_create), false));
        deductionOptions.add(new SimpleSelectableItem(getString(R.string.combine_deduction_by_sale), false));

        // 体积单位
        volumeMaxUnitEnabled = Boolean.parseBoolean(LocalManager.getInstance().loadUserStringOrDefault("local.product.volume_max_unit", "true"));

        // This runs after every extra is read, so the presenter gets the final mode.
        presenter.setSkuMode(isEditMode);
    }

    public void showCloudBuyPermission(List<CustomerRelaType> customerRelaTypeList) {
        // Every entry in the list is changed in place before the dialog is built from that same
        // list.
        if (product.customerStatus == 1) {
            customerRelaTypeList.stream().forEach(customerRelaType -> {
                removeCustomerRelation(customerRelaType);
            });
        } else {
            customerRelaTypeList.stream().forEach(customerRelaType -> {
                resetCustomerSelection(customerRelaType);
            });
        }
        cloudBuyDialog = new MultipleChoiceDialog<>(context, getString(R.string.set_cloud_buy_permission), customerRelaTypeList, getString(R.string.all_customer));
        cloudBuyDialog.setOnResultCallback(this::updateCustomerPermission);
        cloudBuyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no product loaded, every result is dropped, and isPickingImage is not cleared
        // either.
        if (product == null) return;
        if (data != null) {
            // While an AI image pick is pending, any result with data is treated as that pick,
            // whatever the request code. The flag is cleared first, and the method returns even
            // when the result code does not match.
            if (isPickingImage) {
                isPickingImage = false;
                if (resultCode == 1004) {
                    hideAiProducts();
                    ArrayList<MediaItem> selectedMediaInGuide = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedMediaInGuide != null && !selectedMediaInGuide.isEmpty()) {
                        selectedMedia = selectedMediaInGuide;
                        presenter.uploadImagesToOss(selectedMediaInGuide, true, null);
                    }
                }
                return;
            }
            switch (resultCode) {
                case 1004:
                    if (requestCode == 1) {
                        ArrayList<MediaItem> selectedMediaInPick = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                        if (selectedMediaInPick != null && !selectedMediaInPick.isEmpty()) {
                            // 判断是图片还是视频
                            if (!selectedMediaInPick.get(0).g.contains("video/")) {
                                // 上传图片
                                binding.addImageView.setLoading(true);
                                presenter.uploadMediaFiles(selectedMediaInPick);
                            } else {
                                // 视频先压缩,再上传
                                showToast(getString(R.string.compress));
                                presenter.processMediaSelection(selectedMediaInPick);
                            }
                        } else {
                            onImageUploadError(R.string.add_product_image_error3);
                        }
                    }
                    break;
                case 2008:
                    List chooseCategoryNames = (List) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                    if (product != null) {
                        product.categoryList.clear();
                        // The old categories are cleared first, so a null or empty result also
                        // clears the category text.
                        if (chooseCategoryNames != null && !chooseCategoryNames.isEmpty()) {
                            product.categoryList.addAll(chooseCategoryNames);
                            binding.sjCategory.setSettingText(TextUtils.join(",", product.categoryList));
                        } else {
                            binding.sjCategory.setSettingText("");
                        }
                    }
                    break;
                case 10011:
                    byte[] data1 = data.getByteArrayExtra("spec");
                    List specDetailList = (List) SerializeUtils.deserialize(data1);
                    bindSpecDetails(specDetailList);
                    break;
                case 10020:
                    product.innerImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
                case 20009:
                    Product stockProduct = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    if (stockProduct != null) {
                        // The returned product keeps the current SKU models. If nothing
                        // deserializes, the current product stays and is bound again.
                        stockProduct.productSkuModels = product.productSkuModels;
                        product = stockProduct;
                    }
                    binding.etStockNumber.bindProduct(product);
                    break;
                case 20003:
                    binding.addImageView.setImageBeanList((List) data.getSerializableExtra("imagePath"));
                    break;
                case 20004:
                    product.productStatus = data.getLongExtra("product_status", product.productStatus);
                    // A deserialization failure is logged and the previous unit list is kept.
                    if (!product.checkProductStatus(256)) {
                        try {
                            product.unitList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                            updateBarcodeRow();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.logException(e);
                        }
                    } else {
                        presenter.loadProductSkus("local.big_data.sku_model.to_add_product", false);
                    }
                    break;
                case 20005:
                    product.unitList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                    refreshPriceItem(data.getIntExtra("selected_position", -1));
                    break;
                case 20006:
                    // The whole product is replaced. The lines below read unitList.get(0) and
                    // unitList.get(volumeUnit), so the returned product must be non-null, have at
                    // least one unit, and have volumeUnit inside the list.
                    product = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    updateBarcodeRow();
                    refreshPriceItem(-1);
                    setOrderThresholdUnit(product.productDefaultUnitIndex);
                    // 更新库存预警计量单位
                    binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
                    // 更新限价单位
                    binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 更新定额单位
                    binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 更新商品体积单位
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
                    // 更新商品运费单位
                    binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 采购价计量单位
                    binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 成本计量单位
                    binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 重量单位
                    binding.tvWeightUnit.setText(getWeightUnitName());
                    binding.etStockNumber.bindProduct(product);
                    break;
                case 20007:
                    product.detailImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
                default:
                    break;
            }
        } else if (resultCode == 10016) {
            presenter.loadProductSkus("local.big_data.sku_model.to_add_product", true);
        } else if (resultCode == 10019) {
            presenter.loadProductSkus("local.big_data.sku_model.to_add_product", false);
            binding.sjiStorageLocation.setSettingText(R.string.sku_storage_location);
        } else if (isPickingImage) {
            isPickingImage = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!forceExit) {
            // The prompt depends on both flags: add or edit, and combo or single product.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(isEditMode ? (isCombo ? R.string.cancel_add_combo : R.string.cancel_add_product) :
                            (isCombo ? R.string.cancel_edit_combo : R.string.cancel_edit_product)))
                    .build(context);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    AddProductActivity.resetBatchState(AddProductActivity.this, true);
                    AddProductActivity.clearForceFlag(AddProductActivity.this, true);
                    userManager.getStockManager().syncStock();
                    // Re-entering leaves the page only if forceExit is true by now. While it is
                    // false, this dialog is shown again.
                    AddProductActivity.this.onBackPressed();
                }

                @Override
                public void onCancel(View view) {
                }
            });
            dialog.show();
            return;
        } else {
            if (!isSaved) {
                List<MediaBean> temp = binding.addImageView.getWebPhotos();
                HashMap<Object, String> map = new HashMap<>();
                // Only unchecked web photos are collected, keyed by path, so duplicate paths count
                // once. Here only whether the map is empty is used.
                for (MediaBean mediaBean : temp) {
                    if (!mediaBean.checked) {
                        map.put(mediaBean.path, mediaBean.video ? "product_video" : "product_img_origin");
                    }
                }
                hasBatchChange = !map.isEmpty();
                markChangedSections();
                savePendingChanges();
            }
            if (isCombo) {
                userManager.getCustomerManager().clearSelectedCustomer();
            }
            // The customer list is refreshed on exit only when customer pricing is on and the page
            // was not opened from module 10.
            if (hasChanged && moduleId != 10) {
                userManager.getCustomerManager().refreshCustomerList();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_store_online) {
            initCloudSwitches();
        } else if (buttonView.getId() == R.id.sc_recommend_product) {
            // The recommend-type row shows only when the corp has cloud and the switch is on.
            // Turning the switch on checks "new product" by default, and turning it off clears all
            // three types.
            binding.llRecommendProductType.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
            } else {
                binding.cbNewProduct.setChecked(true);
            }
        } else if (buttonView.getId() == R.id.sc_batch) {
            // Visibility is updated before the early returns below, so it follows every toggle.
            updateStockNumberVisibility();
            updateSubUnitStockVisibility();
            // 选择批次管理
            if (isChecked && !isEditMode) {
                // When bit 0 of batchStatus is clear, the SKUs are loaded and the method returns
                // before setBatchChecked is reached.
                if ((product.batchStatus & 1L) == 0L) {
                    presenter.loadCombineSkus(productId2, false);
                    return;
                }
            } else if (!isChecked && !isEditMode) {
                if ((product.batchStatus & 1L) != 0L) {
                    // Turning batch off with bit 0 set asks for confirmation first, but only when
                    // checkSkuModels() is true.
                    if (checkSkuModels()) {
                        showBatchCloseDialog(true);
                        return;
                    }
                }
            }

            setBatchChecked(isChecked);
        }
    }

}
