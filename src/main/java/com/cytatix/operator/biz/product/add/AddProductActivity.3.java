package com.cytatix.operator.biz.product.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.util.Pair;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.LocalManager;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.CloudStoreUtil;
import com.cytatix.operator.utils.CostUtils;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductMultiPriceUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

import menu.AttrDefinition;

import multiprice.MultiplePriceItemModel;

import scanner.ScanHost;

import selection.AttrItem;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 新增/编辑商品
 */
public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    private Product product;
    private boolean isCombo;
    private boolean isEditMode;
    private ProductSetting productSetting;
    private int batchMode;
    private AiProduct aiProduct;
    private int entryType;
    private List<SelectableItem> commissionOptions;
    private List<SelectableItem> expirationOptions;
    @Inject
    CorpDataManager userManager2;
    private CustomAttrAdapter customAttrAdapter;
    private CustomAttrAdapter extensionAttrAdapter;
    private ComboChildProductListAdapter comboChildAdapter;

    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private List<AiProduct> aiProducts;

    /**
     * 根据表单构建待保存的商品副本，1->正常，2->售价低于限价，3->存在为零的售价
     */
    private Pair<Integer, Product> buildProductPair() {
        // Edits go to a deep copy. The source product keeps supplying the values used when cost is
        // locked, for multi-price models and for the manufacturer fallback. Result 1 means normal,
        // 2 means a base-unit price is below the limit price and no product is returned, 3 means
        // an enabled price is zero.
        final Product finalProduct = SerializeUtils.deepCopy(product);
        if (null != aiProduct) {
            finalProduct.offerId = aiProduct.getOfferId();
        }
        String productName = mBinding.etProductName.getText().toString().trim();
        String productNo = mBinding.etProductNumber.getText().toString().trim();
        String productBrand = mBinding.sjBrand.getValue();
        String productFactory = mBinding.sjFactory.getValue();
        String productLength = mBinding.productVolume.etProductLength.getText().toString().trim();
        String productWidth = mBinding.productVolume.etProductWidth.getText().toString().trim();
        String productHeight = mBinding.productVolume.etProductHeight.getText().toString().trim();
        String productWeight = mBinding.etProductWeight.getText().toString().trim();
        String productSubUnitName = mBinding.seiSubUnit.getText();
        String productRemark = mBinding.etRemark.getText().toString().trim();
        String productCost = mBinding.etCost.getText().toString().trim();
        String volumeFreight = mBinding.etVolumeFreight.getText().toString().trim();
        String salesCommissions = mBinding.etFixedAmount.getText().toString().trim();
        String salesProportion = mBinding.etFixedProportion.getText().toString().trim();
        String productStockWarning = mBinding.etStockWarning.getText().toString().trim();
        String orderQuantityThreshold = mBinding.etOrderQuantityThreshold.getText().toString().trim();
        String productLimitPrice = mBinding.etLimitedPrice.getText().toString().trim();
        String expiration = mBinding.etExpiration.getText().toString().trim();
        String purchasePrice = mBinding.etPurchasePrice.getText().toString().trim();
        String detailText = mBinding.etDetailText.getText().toString().trim();

        //子商品
        if (isCombo) {
            finalProduct.subProducts = comboChildAdapter.getData();
        }

        // Video and images are cleared and refilled from the image view, so media removed in the
        // form do not survive.
        finalProduct.video = "";
        finalProduct.imageList.clear();
        Stream.of(mBinding.addImageView.getImageBeanList()).filter(AddProductActivity::isValidMedia)
                .forEach(bean -> addMediaToProduct(finalProduct, bean));

        /* 采购单价 */
        finalProduct.unitList.stream().forEach(unit -> applyPurchasePrice(purchasePrice, unit));

        finalProduct.productName = productName;
        finalProduct.productRemark = productRemark;
        // 成本锁定时沿用原成本
        if (isCostLocked()) {
            finalProduct.productCostPrice = product.productCostPrice;
            finalProduct.productMultiCost = CostUtils.copyCosts(product.productMultiCost);
        } else {
            finalProduct.productCostPrice = NumberUtils.parseDouble(productCost);
        }
        //保存价格
        finalProduct.productMultiPrice = canAdjustStock() ? ProductMultiPriceUtil.copyMultiPriceModels(product.productMultiPrice) : new ArrayList<>();
        finalProduct.volumeFreight = NumberUtils.parseDouble(volumeFreight);
        finalProduct.productMoqQty = NumberUtils.parseDouble(orderQuantityThreshold);
        finalProduct.alarmStockCount = NumberUtils.parseDouble(productStockWarning);
        finalProduct.productLimitPrice = NumberUtils.parseDouble(productLimitPrice);
        finalProduct.productNo = productNo;
        finalProduct.productBrand = productBrand;
        finalProduct.productManufacturer = PermissionUtils.canViewProductSupplier() ? productFactory : product.productManufacturer;
        finalProduct.productWeight = NumberUtils.parseDouble(productWeight);
        //重量单位存储固定字段
        product.setWeightUnitShow(product.getWeightUnitShow());
        finalProduct.weightUnit = product.weightUnit;
        finalProduct.productLength = NumberUtils.parseDouble(productLength);
        finalProduct.productWidth = NumberUtils.parseDouble(productWidth);
        finalProduct.productHigh = NumberUtils.parseDouble(productHeight);
        //辅助单位及换算比例
        finalProduct.auxiliaryUnitName = productSubUnitName;
        // Thousands separators are stripped, so "1,000" is stored as "1000". The ratio is empty
        // whenever there is no auxiliary unit name.
        finalProduct.setAuxiliaryUnitRatio(TextUtils.isEmpty(productSubUnitName) ? "" : mBinding.etSubUnitRatio.getText().toString().replace(",", ""));
        finalProduct.detailText = detailText;
        if (PermissionUtils.canViewProductInnerImage()) {
            finalProduct.innerImageList = product.innerImageList == null ? new ArrayList<>() : new ArrayList<>(product.innerImageList);
        } else {
            finalProduct.innerImageList = product.innerImageList == null ? new ArrayList<>() : product.innerImageList;
        }

        //加工工序
        finalProduct.processIds = new ArrayList<>();
        if (null != finalProduct.processList && !finalProduct.processList.isEmpty()) {
            for (ProdProcess prodProcess : finalProduct.processList) {
                finalProduct.processIds.add(prodProcess.getProcessId());
            }
        }
        //商品存放位置
        if (finalProduct.storageLocationIds == null) {
            finalProduct.storageLocationIds = new ArrayList<>();
        }
        ProductUtils.fillStorageLocationIds(finalProduct, hasSpecPricing(false));
        //半品标识
        if (mBinding.scHalfProduct.getVisibility() == View.VISIBLE) {
            finalProduct.productStatus = mBinding.scHalfProduct.isChecked() ? (finalProduct.productStatus | 0x100000L) : (finalProduct.productStatus & ~0x100000L);
        }
        if (entryType == 10) {
            finalProduct.productStatus = finalProduct.productStatus | 0x80000L;
        }

        //辅配料
        if (null != subAuxiliaryAdapter) {
            finalProduct.subAccessories = subAuxiliaryAdapter.getData();
            if (!finalProduct.subAccessories.isEmpty()) {
                // Each accessory row is linked to the copy's productId.
                for (SubAccessories subAccessories : finalProduct.subAccessories) {
                    subAccessories.mainProductId = finalProduct.productId;
                }
            }
        }

        // Extension attributes are written after the custom attributes, so a key present in both
        // keeps the extension value.
        Stream.of(customAttrAdapter.getItems()).forEach(item -> setAttrContent(finalProduct, item));
        for (AttrItem item: extensionAttrAdapter.getItems()) {
            AttrDefinition attr = (AttrDefinition) item;
            putAttrValue(finalProduct, attr.customAttr.attrKey, attr.getContent());
        }

        // Commission fields are written only when status 128 is absent. commissionOptions must be
        // non-empty here. Types 2 and 3 both read the proportion field.
        if (!finalProduct.checkProductStatus(128)) {
            //提成/ 固定金额
            if (mBinding.cbFixedAmount.isChecked()) {
                finalProduct.salesCommissionsType = 1;
                finalProduct.salesCommissions = NumberUtils.parseDouble(salesCommissions);
            } else {

                if (commissionOptions.get(0).getSelected()) {
                    //提成/ 提成比例
                    finalProduct.salesCommissionsType = 2;
                    finalProduct.salesCommissions = NumberUtils.parseDouble(salesProportion);
                } else {
                    finalProduct.salesCommissionsType = 3;
                    finalProduct.salesCommissions = NumberUtils.parseDouble(salesProportion);
                }
            }
        }

        // Mode 0 and unknown modes leave batchStatus unchanged. Mode 1 sets bits 1, 2 and 4 from
        // their own controls. Modes 2 and 3 tie bit 1 to the switch, together with bit 4 or bit 2
        // respectively. For example, batchStatus 6 in mode 3 with the switch off becomes 6 & ~1 &
        // ~2 = 4.
        switch (batchMode) {
            default:
            case 0:
                break;
            case 1:
                if (mBinding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L;
                }

                if (mBinding.cbBatchNumber.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 2L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~2L;
                }

                if (mBinding.cbBatchDate.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 4L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~4L;
                }
                break;
            case 2:
                if (mBinding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L | 4L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L & ~4L;
                }
                break;
            case 3:
                if (mBinding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L | 2L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L & ~2L;
                }
                break;
        }

        finalProduct.shelfLife = NumberUtils.parseInt(expiration);
        Stream.of(expirationOptions).forEachIndexed((index, option) -> setShelfLifeType(finalProduct, index, option));

        //特价调价
        if (mBinding.scSpecialPrice.isChecked()) {
            finalProduct.productStatus |= 0x400L;
        } else {
            finalProduct.productStatus &= ~0x400L;
        }

        //商城上架开关
        if (mBinding.switchStoreOnline.isChecked()) {
            finalProduct.productStatus |= 1L;
        } else {
            finalProduct.productStatus &= ~1L;
        }

        //云店铺自动下架
        if ((CloudStoreUtil.getCorpSettingRead().getCloudStoreFlag() & 0x20000L) != 0) {
            if (mBinding.switchDisableCloudAutoDown.isChecked()) {
                finalProduct.productStatus |= 0x800000L;
            } else {
                finalProduct.productStatus &= ~0x800000L;
            }
            finalProduct.productStatus &= ~0x1000000L;
        } else {
            if (mBinding.switchAutoSoldOut.isChecked()) {
                    finalProduct.productStatus |= 0x1000000L;
            } else {
                finalProduct.productStatus &= ~0x1000000L;
            }
            finalProduct.productStatus &= ~0x800000L;
        }
        //无库存允许开卖
        if (mBinding.switchNoStockCloudSale.getVisibility() == View.VISIBLE) {
            if (mBinding.switchNoStockCloudSale.isChecked()) {
                finalProduct.productStatus |= 0x4000000L;
            } else {
                finalProduct.productStatus &= ~0x4000000L;
            }
        }

        //推荐商品
        if (mBinding.scRecommendProduct.isChecked()) {
            finalProduct.productStatus |= 2L;
            if (mBinding.cbNewProduct.isChecked()) {
                finalProduct.recommendType |= 1;
            } else {
                finalProduct.recommendType &= ~1;
            }

            if (mBinding.cbHotProduct.isChecked()) {
                finalProduct.recommendType |= 2;
            } else {
                finalProduct.recommendType &= ~2;
            }

            if (mBinding.cbPromotionProduct.isChecked()) {
                finalProduct.recommendType |= 4;
            } else {
                finalProduct.recommendType &= ~4;
            }
        } else {
            finalProduct.recommendType = 0;
            finalProduct.productStatus &= ~2L;
        }

        //商品同步
        finalProduct.syncStatus = mBinding.scAllowSync.isChecked();

        //过滤无效库存
        if (!isCombo) {
            // Runs only for non-combo products in edit mode. Details with zero stock are removed
            // first. Warehouses left with no details are then removed, so an empty warehouse never
            // reaches the SKU stocks.
            if (isEditMode && !finalProduct.stocks.isEmpty()) {
                Iterator<ProductStock> iterator = finalProduct.stocks.iterator();
                while (iterator.hasNext()) {
                    ProductStock productStock = iterator.next();
                    if (productStock.details.isEmpty()) {
                        iterator.remove();
                    } else {
                        Iterator<ProductStock.Detail> detailIterator = productStock.details.iterator();
                        while (detailIterator.hasNext()) {
                            if (detailIterator.next().stock == 0) {
                                detailIterator.remove();
                            }
                        }

                        if (productStock.details.isEmpty()) {
                            iterator.remove();
                        }
                    }
                }

                // Without specs, the SKU list is replaced by a single model that holds one stock
                // entry per remaining warehouse.
                if (finalProduct.specDetailList.isEmpty()) {
                    finalProduct.productSkuModels.clear();
                    ProductSkuModel skuModel = new ProductSkuModel();
                    for (ProductStock productStock : finalProduct.stocks) {
                        skuModel.stocks.add(new ProductSkuModel.Stocks(productStock.warehouseStock, productStock.auxiliaryStock, productStock.warehouseId));
                    }
                    finalProduct.productSkuModels.add(skuModel);
                } else {
                    // With specs, each detail's stock is appended to the first SKU whose element
                    // IDs match. A detail that matches no SKU adds nothing.
                    for (ProductStock productStock : finalProduct.stocks) {
                        for (ProductStock.Detail detail : productStock.details) {
                            for (ProductSkuModel skuModel : finalProduct.productSkuModels) {
                                if (ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                                    skuModel.stocks.add(new ProductSkuModel.Stocks(detail.stock, detail.auxiliaryStock, productStock.warehouseId));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }


        //-----检查售价有效性-----
        if (entryType == 10) {
            return new Pair<>(1, finalProduct);
        }

        //判断是否设置售价
        if (!product.checkProductStatus(128)) {
            boolean iSetLimitedPrice = mBinding.llLimitedPrice.getVisibility() == View.VISIBLE;
            // Multi-price is on when there is more than one unit, or when the product is not a
            // combo and bit 4 of productSetting.productFlag is set.
            final boolean isOpenMultiPrice =
                    finalProduct.unitList.size() > 1 || (!isCombo && (productSetting.productFlag & 4L) != 0);
            // Form prices are copied into the units before the limit check reads them. Only the
            // base unit (unitIndex 0) with an enabled price type is checked. For example, a limit
            // of 10 and a price of 8 returns 2 with no product.
            if (iSetLimitedPrice || isOpenMultiPrice) {
                for (Product.Unit unit : finalProduct.unitList) {
                    for (Product.Unit.Price price : unit.priceList) {
                        if (isOpenMultiPrice) {
                            for (MultiplePriceItemModel priceItemModel : mBinding.multiplePriceView.getMultiplePriceItemModels()) {
                                if (priceItemModel.getUnitId() == unit.getUnitId() && priceItemModel.getPriceTypeId() == price.priceTypeId) {
                                    price.price = NumberUtils.parseDouble(priceItemModel.getPriceText());
                                    break;
                                }
                            }
                        }
                        if (iSetLimitedPrice && unit.unitIndex == 0 && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId) && NumberUtils.parseDouble(productLimitPrice) > price.price) {
                            return new Pair<>(2, null);
                        }
                    }
                }
            }

            // Any enabled price that is zero (within precision) stops the scan with result 3. The
            // product is still returned, so the caller can decide whether to save it.
            for (Product.Unit unit : finalProduct.unitList) {
                for (Product.Unit.Price price : unit.priceList) {
                    if (NumberUtils.isZeroWithinPrecision(price.price, isCostLocked2()) && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId)) {
                        return new Pair<>(3, finalProduct);
                    }
                }
            }
        } else {
            // With status 128, the zero-price check reads the SKU price lists of the source
            // product, not the copy.
            for (ProductSkuModel skuModel : product.productSkuModels) {
                for (ProductSkuModel.PriceList price : skuModel.priceList) {
                    if (NumberUtils.isZeroWithinPrecision(price.price, isCostLocked2()) && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId)) {
                        return new Pair<>(3, finalProduct);
                    }
                }
            }
        }

        return new Pair<>(1, finalProduct);
    }

    private void bindAiProducts(ProductExtend productExtend) {
        // The first AI product is preselected. An empty or null list returns early and leaves the
        // section's visibility as it was.
        aiProducts = productExtend.productVoList;
        if (aiProducts == null || aiProducts.isEmpty()) {
            return;
        }
        mBinding.llAiProducts.setVisibility(View.VISIBLE);
        AiProduct selected = aiProducts.get(0);
        selected.setChecked(true);
        // Without a detail, it is fetched through the presenter instead. Otherwise the detail
        // takes the image and subject of the selected item before it is shown.
        if (productExtend.productDetailVo == null) {
            presenter.loadAiProductDetail(selected);
            return;
        }
        productExtend.productDetailVo.setImageUrl(selected.getImageUrl());
        productExtend.productDetailVo.setSubject(selected.getSubject());
        showAiProduct(productExtend.productDetailVo);
    }

    private void bindSpecDetails(List<Spec> value) {
        product.specDetailList = value;
        // The price-type row is shown only when specs exist and department flag bit 0x10000 is
        // set.
        if (value != null && !value.isEmpty() && (userManager2.getCorpSettingRead().getDepartmentFlag() & 0x10000L) != 0) {
            mBinding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            mBinding.sjiPriceType.setVisibility(View.GONE);
        }
        List<ProductSkuModel> specList = new ArrayList<>();
        // Builds every combination of up to three specs. For example, 2 colours × 3 sizes gives 6
        // SKU models. Any other spec count yields no models, so the SKU list ends up empty.
        switch (product.specDetailList.size()) {
            // Without specs, bits 0x80 and 0x100 of productStatus are cleared.
            case 0:
                product.productStatus &= ~0x80L;
                product.productStatus &= ~0x100L;
                break;
            case 1:
                for (SpecElement e : product.specDetailList.get(0).specElements) {
                    ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                    skuModel.elements.add(e);

                    if (product.checkProductStatus(128)) {
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }

                    specList.add(skuModel);
                }
                break;
            case 2:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                        skuModel.elements.add(e1);
                        skuModel.elements.add(e2);

                        if (product.checkProductStatus(128)) {
                            skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                        }

                        specList.add(skuModel);
                    }
                }
                break;
            case 3:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        for (SpecElement e3 : product.specDetailList.get(2).specElements) {
                            ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                            skuModel.elements.add(e1);
                            skuModel.elements.add(e2);
                            skuModel.elements.add(e3);

                            if (product.checkProductStatus(128)) {
                                skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                            }

                            specList.add(skuModel);
                        }
                    }
                }
                break;
        }

        // In edit mode a matching old SKU passes on only its number and locations. When adding,
        // cost, prices, barcodes and commission carry over too.
        if (isEditMode) {
            for (ProductSkuModel newSkuModel : specList) {
                for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                    if (ElementUtils.haveSameElementIds(newSkuModel.elements, oldSkuModel.elements)) {
                        newSkuModel.skuNo = oldSkuModel.skuNo;
                        newSkuModel.locationList =
                                oldSkuModel.locationList == null ? new ArrayList<>() : new ArrayList<>(oldSkuModel.locationList);
                        break;
                    }
                }
            }
        } else {
            for (ProductSkuModel newSkuModel : specList) {
                boolean hasExists = false;
                for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                    if (ElementUtils.haveSameElementIds(newSkuModel.elements, oldSkuModel.elements)) {
                        hasExists = true;
                        newSkuModel.cost = oldSkuModel.cost;
                        newSkuModel.productMultiCost = CostUtils.copyCosts(oldSkuModel.productMultiCost);
                        newSkuModel.skuNo = oldSkuModel.skuNo;
                        newSkuModel.purchasePrice = oldSkuModel.purchasePrice;
                        newSkuModel.limitPrice = oldSkuModel.limitPrice;
                        newSkuModel.priceList = oldSkuModel.priceList;
                        newSkuModel.skuBarcodes = oldSkuModel.skuBarcodes;
                        newSkuModel.locationList =
                                oldSkuModel.locationList == null ? new ArrayList<>() : new ArrayList<>(oldSkuModel.locationList);
                        newSkuModel.salesCommissions = oldSkuModel.salesCommissions;
                        newSkuModel.salesCommissionsType = oldSkuModel.salesCommissionsType;
                        break;
                    }
                }

                // New combinations in add mode take the commission type of the first old SKU. They
                // take its amount only when that type is not 1.
                if (!hasExists && !product.productSkuModels.isEmpty()) {
                    if (product.productSkuModels.get(0).salesCommissionsType != 1) {
                        newSkuModel.salesCommissions = product.productSkuModels.get(0).salesCommissions;
                    }
                    newSkuModel.salesCommissionsType = product.productSkuModels.get(0).salesCommissionsType;
                }
            }
        }

        // The old SKU list must still be intact during the matching above. It is replaced only
        // now.
        product.productSkuModels.clear();
        product.productSkuModels.addAll(specList);

        // The unit-price map is built only after the new SKU models are in place.
        if (product.checkProductStatus(128)) {
            product.initSkuUnitPriceMap();
        }

        refreshPriceTypeUi(true);
        refreshVolume();
        mBinding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        View specNo = mBinding.sjiSpecificationNo;
        // The spec number row is shown only when the product number row is visible and specs
        // exist.
        specNo.setVisibility(
                mBinding.llProductNumber.getVisibility() == View.VISIBLE
                        && (product.specDetailList != null && !product.specDetailList.isEmpty())
                        ? View.VISIBLE
                        : View.GONE
        );

        updateBarcodeRow();
        mBinding.etStockNumber.bindProduct(product);
        updateSubUnitStockVisibility();
        updateStorageLocation();
        refreshMultiPriceEntry();
    }


    private void openExtendPage(boolean isFromScan, boolean isContinue, double purchasePrice, ProductExtend productExtend) {
        // Scan results update nothing here. Entry type 2 goes to the stock-order update.
        if (!isFromScan) {
            if (entryType == 2) {
                presenter.updateStockOrderProduct(productExtend);
            } else {
                presenter.updateOrderProduct(productExtend);
            }
        }
    }

}
