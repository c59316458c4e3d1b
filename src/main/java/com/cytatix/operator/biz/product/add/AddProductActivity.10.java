package com.cytatix.operator.biz.product.add;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.LocalManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private final Throttler throttler = new Throttler();
    private ComboChildProductListAdapter comboChildAdapter;
    private CustomAttrAdapter customAttrAdapter;
    @Inject
    CorpDataManager userManager;
    @Inject
    ManagerRegistry userManager2;
    private boolean isCombo;
    private boolean isAddMode;
    private boolean accessoriesLoaded = false;
    private boolean needApplyInitialName = true;
    private String initialName = null;
    private Product product;
    private ProductSetting productSetting;
    private int batchMode;
    private int entryType;
    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private boolean isSaveAndOrder;
    private AiProduct aiProduct;

    private String barcode;
    private int maxImageCount = 9;
    private boolean canPlaceOrder = false;
    private long productId2;


    @Override
    public void onUnitNameChanged(Product.Unit unit, String newName) {
        product.unitList.get(0).unitName = newName;

        setOrderThresholdUnit(product.productDefaultUnitIndex);

        // 更新预警单位
        mViewBinding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        // 更新特价单位名称
        mViewBinding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新一口价单位名称
        mViewBinding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新商品运费单位名称
        mViewBinding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新采购价单位名称
        mViewBinding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新成本价单位名称
        mViewBinding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));

        // 同时更新库存单位名称
        mViewBinding.etStockNumber.refreshUnit(product);


        // The unit list may now be shorter than the stored volume unit index. Falling back to 0
        // keeps the lookup below in range.
        if (product.volumeUnit >= product.unitList.size()) {
            product.volumeUnit = 0;
        }
        // 更新体积单位名称
        mViewBinding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);

        mViewBinding.tvWeightUnit.setText(getWeightUnitName());

    }

    public void showAiProduct(AiProduct aiProduct) {
        // Stock state and images are reset first, so AI data replaces rather than adds to what was
        // shown.
        userManager2.getStockManager().reset();

        mViewBinding.addImageView.clear();

        if (aiProduct != null) {
            this.aiProduct = aiProduct;
            showAiSubjects(aiProduct);

            // 主体图和视频
            List<String> mainList = new ArrayList<>();
            // The video goes in as main media before the images, and it takes one of the image
            // slots.
            if (!TextUtils.isEmpty(aiProduct.getMainVideo())) {
                mainList.add(aiProduct.getMainVideo());
                mViewBinding.addImageView.addImages(product, mainList, true);
            }
            List<String> subList = new ArrayList<>();
            subList.add(aiProduct.getImageUrl());
            if (aiProduct.getImageUrlList() != null && !aiProduct.getImageUrlList().isEmpty()) {
                // The cap keeps video plus images within maxImageCount. One slot goes to the main
                // image added above and one to the video if there is one. With a video and 9
                // slots: 9 - 1 - 1 = 7 extra images, so 1 video + 8 images.
                int length = Math.min(aiProduct.getImageUrlList().size(), maxImageCount - mainList.size() - 1);
                if (length > 0) {
                    subList.addAll(aiProduct.getImageUrlList().subList(0, length));
                }
            }
            mViewBinding.addImageView.addImages(product, subList, false);

            // 商品详情图
            if (mViewBinding.sjiGraphicDetails.getVisibility() == View.VISIBLE) {
                // Existing detail images are cleared even when the AI result has none. This only
                // happens while the detail section is visible.
                if (this.product.detailImageList != null) {
                    this.product.detailImageList.clear();
                }
                if (aiProduct.getDescription() != null && !aiProduct.getDescription().isEmpty()) {
                    if (this.product.detailImageList == null) {
                        this.product.detailImageList = new ArrayList<>();
                    }
                    this.product.detailImageList.addAll(aiProduct.getDescription());
                }
            }

            // 参考零售价
            mViewBinding.tvReferencePrice.setText(String.format("%s%s",
                    getString(R.string.reference_price),
                    aiProduct.getPriceValue()));
            // The AI unit overwrites the base unit name, and the price view is rebound so its unit
            // labels follow.
            this.product.unitList.get(0).unitName = aiProduct.getUnit();
            mViewBinding.multiplePriceView.bindProduct(this.product, false);

            // 货号
            if (mViewBinding.llProductNumber.getVisibility() == View.VISIBLE) {
                mViewBinding.etProductNumber.setText(aiProduct.getProductCargoNumber());
            }

            // 体积
            mViewBinding.tvVolumeUnit.setText(this.product.unitList.get(0).unitName);
            // A dimension of 0 is shown as an empty field rather than "0".
            mViewBinding.productVolume.etProductLength.setText(aiProduct.getLength() == 0 ? "" : NumberFormatUtils.format(aiProduct.getLength(), 1));
            mViewBinding.productVolume.etProductWidth.setText(aiProduct.getWidth() == 0 ? "" : NumberFormatUtils.format(aiProduct.getWidth(), 1));
            mViewBinding.productVolume.etProductHeight.setText(aiProduct.getHeight() == 0 ? "" : NumberFormatUtils.format(aiProduct.getHeight(), 1));

            // 重量
            mViewBinding.tvWeightUnit.setText(getWeightUnitName());
            mViewBinding.etProductWeight.setText(aiProduct.getWeight() == 0 ? "" : NumberFormatUtils.format(aiProduct.getWeight(), getWeightPrecision()));

            // 成本价单位
            mViewBinding.tvCostUnit.setText(TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? "" :
                    getString(R.string.unit_format, this.product.unitList.get(0).unitName));

            // 规格
            List<Spec> tie = aiProduct.getSpecElementModelList();
            // A null spec list is bound as empty. Every AI spec is marked for image upload.
            if (tie != null) {
                for (Spec spec : tie) {
                    spec.uploadImage = true;
                }
            }
            bindSpecDetails(tie == null ? new ArrayList<>() : tie);
            aiProduct.setChecked(true);
        } else {
            // A null AI product only clears the name; the image list and stock state were already
            // reset above.
            mViewBinding.etProductName.setText("");
        }

    }

    public void refreshAccessories(List<SubAccessories> accessoriesProduct) {
        if (subAuxiliaryAdapter != null) {
            subAuxiliaryAdapter.setNewData(accessoriesProduct);

            // The first call only fills the list and leaves the cost field as loaded. Only later
            // calls, and only while cost is not locked, overwrite it with a recomputed total.
            if (accessoriesLoaded && !isCostLocked()) {
                double cost = 0;
                if (accessoriesProduct != null && !accessoriesProduct.isEmpty()) {
                    for (SubAccessories subProduct : accessoriesProduct) {
                        double subUnitRatio = subProduct.getUnitRatio();
                        // Cost per accessory = costPrice × quantity × unitRatio × (1 + lossRatio).
                        // Example: quantity 2, ratio 3, loss 0.1, cost price 5 gives 2 × 3 × 1.1 =
                        // 6.6 units, costing 33.
                        double costQuantity = DoubleUtil.multiply2(
                                DoubleUtil.multiply2(subProduct.quantity, subUnitRatio),
                                (1 + subProduct.lossRatio)
                        );

                        cost = DoubleUtil.add2(cost, DoubleUtil.multiply2(subProduct.productCostPrice, costQuantity));
                    }
                }
                mViewBinding.etCost.setText(NumberFormatUtils.format(cost, getCostPrecision()));
            }
            accessoriesLoaded = true;
        }
    }

    public void refreshComboChildren(List<SubProduct> subProductList) {
        if (comboChildAdapter != null) {
            comboChildAdapter.setNewData(subProductList);

            // In add mode each base-unit price is rebuilt from zero as the sum of child prices of
            // the same price type times child quantity. Children A (10 × 2) and B (5 × 1) give 25.
            // A child with no matching type adds nothing. An empty or null list leaves every price
            // at 0.
            if (isAddMode) {
                boolean isClear = subProductList == null || subProductList.isEmpty();

                for (Product.Unit.Price price : product.unitList.get(0).priceList) {
                    price.price = 0;
                    if (!isClear) {
                        for (SubProduct subProduct : subProductList) {
                            for (Product.Unit.Price subPrice : subProduct.priceList) {
                                if (subPrice.priceTypeId == price.priceTypeId) {
                                    price.price = DoubleUtil.add2(price.price, DoubleUtil.multiply2(subPrice.price, subProduct.quantity));
                                    // Only the first matching price type of each child is counted.
                                    break;
                                }
                            }
                        }
                    }
                }
                refreshPriceItem(-1);
            }

            // 若是拥有商品进货价权限，则显示并计算整个套餐的进货价
            if (AuthorityUtils.hasPermission(32L) && !isCostLocked()) {
                double cost = 0;
                if (subProductList != null && !subProductList.isEmpty()) {
                    for (SubProduct subProduct : subProductList) {
                        // An empty or null child list shows a cost of 0.
                        cost = DoubleUtil.add2(cost, DoubleUtil.multiply2(subProduct.getCostPrice(), subProduct.quantity));
                    }
                }
                mViewBinding.llCost.setVisibility(View.VISIBLE);
                mViewBinding.etCost.setEnabled(false);
                mViewBinding.etCost.setText(NumberFormatUtils.format(cost, getCostPrecision()));
            }
        }
    }

    public void setSkuModels(List<ProductSkuModel> productSkuModels, boolean addFlag) {
        // addFlag rebuilds the SKU price map and the whole spec table. Otherwise only the barcode
        // row is refreshed.
        product.productSkuModels = productSkuModels;
        if (addFlag) {
            product.initSkuUnitPriceMap();
            refreshSpecTable();
        } else {
            updateBarcodeRow();
        }
    }

    public void bindProduct(Product product, ProductSetting setting, ProductEntityVo productEntityVo) {
        hideKeyboard();

        // Switching entryType to -1 here means the later entryType == 10 branches (title and
        // hidden sections) do not apply to this product.
        if (entryType == 10 && product.checkProductStatus(1048576)) {
            entryType = -1;
        }

        // The initial name is applied on the first bind only. Later binds keep whatever name the
        // product carries.
        if (needApplyInitialName && !TextUtils.isEmpty(initialName)) {
            product.productName = initialName;
            needApplyInitialName = false;
        }

        this.product = product;
        // Null multi-cost and multi-price lists become empty lists, so later code can add to them
        // without null checks.
        if (this.product.productMultiCost == null) {
            this.product.productMultiCost = new ArrayList<>();
        }
        if (this.product.productMultiPrice == null) {
            this.product.productMultiPrice = new ArrayList<>();
        }

        if (null != product.productSkuModels) {
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                if (null == productSkuModel.productMultiCost) {
                    productSkuModel.productMultiCost = new ArrayList<>();
                }
            }
        }
        this.productSetting = setting;
        // isCombo can be turned on by the product status but never turned off by a rebind.
        if (!isCombo) {
            isCombo = this.product.checkProductStatus(64);
        }
        // 复制商品时清理商品数据，新增时按设置决定同步状态
        if (isAddMode && productId2 != -1) {
            ProductUtils.clearProductForCopy(this.product);
        } else if (isAddMode) {
            // New products sync only when they are not combos and bit 1 of showFlag is set.
            this.product.syncStatus = !isCombo && (productSetting.showFlag & 1) != 0;
        }

        // A commission type of 0 is replaced by 1. For products with status 128 in edit mode, only
        // the first SKU is checked, and then every SKU is set. An empty SKU list is skipped.
        if (!this.product.checkProductStatus(128)
                && this.product.salesCommissionsType == 0) {
            this.product.salesCommissionsType = 1;
        } else if (this.product.checkProductStatus(128)
                && !isAddMode
                && !this.product.productSkuModels.isEmpty()
                && this.product.productSkuModels.get(0).salesCommissionsType == 0) {
            for (ProductSkuModel skuModel : this.product.productSkuModels) {
                skuModel.salesCommissionsType = 1;
            }
        }

        if (entryType == 10) {
            mViewBinding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_auxiliary_material : R.string.edit_auxiliary_material);
        } else if (isCombo) {
            mViewBinding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_combo : R.string.edit_combo);
        } else {
            mViewBinding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_product : R.string.edit_product);
        }
        mViewBinding.simpleTextActionBar.setRightOnClickListener(this::onTitleRightClick);

        // Combos get an editable base unit only when product flag bit 0x1000 is set.
        if (isCombo && (userManager.getProductSettingRead().getProductFlag() & 0x1000L) == 0) {
            setBaseUnitEnabled(false);
        } else {
            setBaseUnitEnabled(true);
        }

        fillProductData(productEntityVo);

        if (!canPlaceOrder && entryType == 2) {
            setSubUnitEnabled(true);
        }
        // The sale screen is looked up directly, or one step further down when the scan screen is
        // near the top. In both cases units are enabled only while its shopping cart is showing.
        if (!canPlaceOrder && entryType == 1) {
            Activity saleActivity = KpActivityManager.getInstance().findActivityFromTop(2, SaleActivity.class);
            Activity qrCodeActivity = KpActivityManager.getInstance().findActivityFromTop(2, QRCodeActivity.class);
            Activity saleActivityOne = KpActivityManager.getInstance().findActivityFromTop(3, SaleActivity.class);
            if (saleActivity != null) {
                if (((SaleActivity) saleActivity).isShoppingCartShowing()) {
                    setSubUnitEnabled(true);
                }
            } else if (qrCodeActivity != null && saleActivityOne != null && ((SaleActivity) saleActivityOne).isShoppingCartShowing()) {
                setBaseUnitEnabled(true);
            }
        }

        if (canPlaceOrder) {
            mViewBinding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.black));
            mViewBinding.tvConfirm.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_4dp_stroke_a3a3a3));
        }

        if (this.product == null) {
            forceExit();
            return;
        }

        if (isCombo) {
            userManager2.getCustomerManager().loadComboChildren(this.product.subProducts);
        }

        // In add mode with flag bit 4 set, an empty base unit name is filled with the default name
        // at index 0.
        if (isAddMode && (setting.productFlag & 4L) != 0) {
            Product.Unit unit = this.product.unitList.get(0);
            if (TextUtils.isEmpty(unit.unitName)) {
                unit.unitIndex = 0;
                unit.unitName = getDefaultUnitName();
            }
        }

        //增加单位 多价格列表
        if (this.product.unitList.size() == 1 && this.product.unitList.get(0).priceList.isEmpty()) {
            for (ProductSetting.PriceType priceType : setting.priceTypeList) {
                Product.Unit.Price price = LocalManager.getInstance().createUnitPrice(0, priceType.priceTypeName,
                        0D, priceType.priceTypeId, priceType.priceTypeCode);
                this.product.unitList.get(0).priceList.add(price);
            }
        }

        // The barcode is added to the base unit only when no unit already holds it, so a repeated
        // scan does not duplicate it.
        if (!TextUtils.isEmpty(barcode)) {
            boolean exist = false;
            for (Product.Unit unit : this.product.unitList) {
                for (Barcode item : unit.barcodeList) {
                    if (item.barcodeValue.equals(barcode)) {
                        exist = true;
                        break;
                    }
                }
            }
            if (!exist) {
                Barcode barcodeObj = new Barcode();
                barcodeObj.unitIndex = 0;
                barcodeObj.barcodeValue = barcode;
                this.product.unitList.get(0).barcodeList.add(barcodeObj);
            }
        }

        batchMode = setting.getBatchSettingStatus();

        // Clearing before re-adding keeps repeated binds from duplicating the product's images.
        mViewBinding.addImageView.getImageBeanList().clear();
        mViewBinding.addImageView.addImages(this.product, null, false);
        //加载商品信息到界面
        bindProductToViews();
        updateViews(productEntityVo);
        //库存处理
        updateStockSection();
        //刷新页面
        refreshProductView();

        initCostWatcher();

        // 辅料隐藏对外售卖相关的选项
        if (entryType == 10) {
            mViewBinding.llSpec.setVisibility(View.GONE);
            mViewBinding.llBatch.setVisibility(View.GONE);

            mViewBinding.llOrderQuantityThreshold.setVisibility(View.GONE);
            mViewBinding.switchStoreOnline.setVisibility(View.GONE);
            mViewBinding.switchDisableCloudAutoDown.setVisibility(View.GONE);
            mViewBinding.switchNoStockCloudSale.setVisibility(View.GONE);
            mViewBinding.switchAutoSoldOut.setVisibility(View.GONE);
            mViewBinding.llRecommendProduct.setVisibility(View.GONE);
            mViewBinding.sjiCloudBuyPermission.setVisibility(View.GONE);
            mViewBinding.scAllowSync.setVisibility(View.GONE);
            mViewBinding.sjiGraphicDetails.setVisibility(View.GONE);
            mViewBinding.sjiInnerImage.setVisibility(View.GONE);
            mViewBinding.llSpecialPrice.setVisibility(View.GONE);
            mViewBinding.llAiAdd.setVisibility(View.GONE);
            mViewBinding.llAiProducts.setVisibility(View.GONE);
            mViewBinding.sjiProcess.setVisibility(View.GONE);
            mViewBinding.sjSupplier.setVisibility(View.GONE);

            mViewBinding.scHalfProduct.setVisibility(View.GONE);
            mViewBinding.llLimitedPrice.setVisibility(View.GONE);
            mViewBinding.llSalesCommissions.setVisibility(View.GONE);
            mViewBinding.sjiSupplyOtherStore.setVisibility(View.GONE);
        }

        // The save-and-order flag is consumed on the first bind, so later binds do not reload the
        // extension data.
        if (isSaveAndOrder) {
            isSaveAndOrder = false;
            mViewBinding.tvSaveNew.setText(R.string.save_and_order_placing);
            presenter.loadProductExtend();
        }

        showAddProductGuide();
    }

    public void onImageUploadError(int code) {
        showToastRes(code);
        // The image view is touched only while the binding exists; the toast and keyboard hiding
        // still run without it.
        if (null != mViewBinding) {
            mViewBinding.addImageView.setLoading(false);
        }
        hideKeyboard();
    }


    public void onImagesSelected(List<String> imageList, boolean addVideo) {
        if (null != mViewBinding) {
            mViewBinding.addImageView.addImages(product, imageList, addVideo);
        }
        hideKeyboard();
    }
}
