/*
 * Static helpers that create or update one product's order line for several order types
 * (accessory, repair, online and offline sale, stock and transfer), then write the entered
 * quantity into either the main or the auxiliary unit on both the line and each of its SKU rows.
 * The order-line work happens on the object returned by SerializeUtils.deepCopy, and the result
 * goes to a ProductCallback or SaleCallback before the boolean is returned. When an exception is
 * caught, the callback gets error=true, quantity 0 and a null result; a toast is shown; the
 * exception is reported to CrashReport and AppLog; and the method returns false. Defaults come
 * from shared singletons: DataManager factories, DIProvider managers and CorpSettingUtils
 * settings. The last group of methods styles cart buttons depending on whether the current cart
 * holds an already numbered order.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SpeechInfo;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.AppConfig;
import app.logger.AppLog;
import menu.OrderSettingBean;

import java.util.List;

/**
 * 抽象所有类型商品处理逻辑为工具类
 */
public class AddOrderHelper {

    /**
     * 设置配件数量
     *
     * @param quantity    数量
     * @param isAuxiliary 是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean setAccessoryQuantity(ProductExtend productExtend,
                                               double quantity,
                                               boolean isAuxiliary,
                                               ProductCallback callback) {
        try {
            // The accessory product is created and edited on the copy, and that copy is what the
            // callback receives. The auxiliary unit name, however, is read from the argument's
            // product.
            ProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
            if (retProductExtend.accessoryProduct == null) {
                // A missing accessory line is created from the product, so a first call and a
                // repeat call both reach the SKU loop with a non-null accessoryProduct.
                retProductExtend.accessoryProduct = DataManager.getInstance().createAuxiliaryMaterialOrderProduct(retProductExtend.product);
            }
            if (!isAuxiliary) {
                retProductExtend.accessoryProduct.setQuantity(quantity);
            } else {
                retProductExtend.accessoryProduct.setAuxiliaryQuantity(quantity);
            }
            // Every SKU row gets the same value as the header, so a product with three SKUs ends
            // up with three rows that each hold the entered quantity.
            for (AuxiliaryMaterialOrderProduct.AuxiliaryMaterialOrderProductSku sku : retProductExtend.accessoryProduct.getSkuList()) {
                if (!isAuxiliary) {
                    sku.quantity = quantity;
                } else {
                    sku.auxiliaryQuantity = quantity;
                    sku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }
            if (callback != null) {
                callback.onProductResult(false, isAuxiliary, quantity, retProductExtend);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onProductResult(true, isAuxiliary, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * 设置维修单商品数量
     *
     * @param quantity    数量
     * @param isAuxiliary 是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean setRepairQuantity(ProductExtend productExtend,
                                            double quantity,
                                            boolean isAuxiliary,
                                            ProductCallback callback) {
        try {
            // A repair line, once it exists, is reused; only its quantities are changed.
            ProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
            if (retProductExtend.repairProduct == null) {
                retProductExtend.repairProduct = DataManager.getInstance().createRepairProduct(retProductExtend.product);
            }
            // 重新设置数量时清空合格数和损耗数
            if (!isAuxiliary) {
                retProductExtend.repairProduct.setQty(quantity);
                retProductExtend.repairProduct.setQualifiedQty(0.0);
                retProductExtend.repairProduct.setLossQty(0.0);
            } else {
                retProductExtend.repairProduct.setAuxQty(quantity);
                retProductExtend.repairProduct.setQualifiedAuxQty(0.0);
                retProductExtend.repairProduct.setLossAuxQty(0.0);
            }
            // Repair products keep two row collections, the OrderDetailSku details and the
            // RepairSku list, and both are set here so the two stay consistent.
            for (OrderDetailSku skuModel : retProductExtend.repairProduct.getDetails()) {
                if (!isAuxiliary) {
                    skuModel.quantity = quantity;
                } else {
                    skuModel.auxiliaryQuantity = quantity;
                }
            }
            for (RepairProduct.RepairSku repairSku : retProductExtend.repairProduct.getSkuList()) {
                if (!isAuxiliary) {
                    repairSku.setQty(quantity);
                    repairSku.setQualifiedQty(0.0);
                    repairSku.setLossQty(0.0);
                } else {
                    repairSku.setAuxQty(quantity);
                    repairSku.setQualifiedAuxQty(0.0);
                    repairSku.setLossAuxQty(0.0);
                }
            }
            if (callback != null) {
                callback.onProductResult(false, isAuxiliary, quantity, retProductExtend);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onProductResult(true, isAuxiliary, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * 添加在线销售单商品
     *
     * @param orderSettingBean 销售单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addSaleProductNoBarcode(ProductExtend productExtend, OrderSettingBean orderSettingBean, double quantity, boolean isAuxiliary, ProductCallback callback) {
        // Passing a null scanBarCode skips both barcode steps in addSaleProductDetails: choosing
        // the unit from the barcode and recording it on the first detail.
        return addSaleProductWithCallback(productExtend, orderSettingBean, quantity, null, isAuxiliary, callback);
    }

    /**
     * 添加在线销售单商品
     *
     * @param orderSettingBean 销售单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addSaleProductWithCallback(ProductExtend productExtend, OrderSettingBean orderSettingBean, double quantity, String scanBarCode, boolean isAuxiliary, ProductCallback callback) {
        // This copy is made outside addSaleProductDetails' try block, so an exception thrown here
        // reaches the caller and the callback is not called.
        ProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
        SaleCallback saleCallback = null;
        if (callback != null) {
            // The lambda's second and third parameters receive SaleCallback's isAuxiliary and
            // quantity and pass them on in that order. The ProductExtend sent on holds only
            // product, saleProduct and the argument's sameProductStatus; other fields such as
            // productLastPrice are not carried over.
            saleCallback = (error, trueQuantity, auxiliaryQuantity, product, saleProduct) -> {
                ProductExtend resultExtend = new ProductExtend();
                resultExtend.product = product;
                resultExtend.saleProduct = saleProduct;
                resultExtend.sameProductStatus = productExtend.sameProductStatus;
                callback.onProductResult(error, trueQuantity, auxiliaryQuantity, resultExtend);
            };
        }
        return addSaleProductDetails(retProductExtend.product,
                retProductExtend.saleProduct,
                retProductExtend.productLastPrice,
                orderSettingBean,
                quantity,
                scanBarCode,
                isAuxiliary,
                saleCallback,
                null
        );
    }

    /**
     * Receives error, the unit flag, the entered quantity, the product and the resulting sale
     * line; on failure quantity is 0 and both objects are null.
     */
    public interface SaleCallback {
        void onSaleResult(boolean error, boolean isAuxiliary, double quantity, Product product, SaleOrderData saleProduct);
    }

    /**
     * Same contract as SaleCallback, but the product and its order line come wrapped in one
     * ProductExtend.
     */
    public interface ProductCallback {
        void onProductResult(boolean error, boolean isAuxiliary, double quantity, ProductExtend productExtend);
    }

    /**
     * Unit and price are chosen only when saleProduct is null. If an existing line is passed in,
     * unit and priceUnit stay null, so the detail loop only rewrites quantities and keeps the
     * prices already stored. Here priceTypeId is an index into the chosen unit's priceList, not an
     * id; -1 means "pick the default index later".
     */
    public static boolean addSaleProductDetails(Product product, SaleOrderData saleProduct, ProductLastPrice productLastPrice,
                                                OrderSettingBean orderSettingBean, double quantity, String scanBarCode,
                                                boolean isAuxiliary, SaleCallback callback, SpeechInfo speechInfo) {
        try {
            SaleOrderData retSaleProduct = saleProduct;
            boolean useLastPrice = orderSettingBean.useLastPrice;
            boolean isWeigher = product.checkProductStatus(1024);
            int unitIndex = 0;
            int priceUnitIndex = 0;
            int priceTypeId = -1;
            Product.Unit unit = null, priceUnit = null;
            if (retSaleProduct == null) {
                // 没有sale订单
                retSaleProduct = DataManager.getInstance().createSaleOrderData();
                // 设置productId
                retSaleProduct.productId = product.productId;
                // 设置成本价
                retSaleProduct.cost = product.productCostPrice;
                // 确定价格索引
                if (isWeigher) {
                    // For products flagged by checkProductStatus(1024), the last price is dropped
                    // entirely. That also turns off the selectPrice reuse further down, because
                    // that check needs a non-null productLastPrice.
                    productLastPrice = null;
                }
                if (!isWeigher && useLastPrice && orderSettingBean.checkLastPriceChanged) {
                    ProductExtend productExtend = new ProductExtend();
                    productExtend.product = product;
                    productExtend.productLastPrice = productLastPrice;
                    // With checkLastPriceChanged on, the last price is kept only if
                    // ProductUtils.hasPriceChanged reports no change for this product.
                    useLastPrice = !ProductUtils.hasPriceChanged(productExtend);
                }
                if (productLastPrice != null && useLastPrice) {
                    // 使用上次价格
                    if (speechInfo != null && productLastPrice.priceUnitIndex != speechInfo.qtyIndex) {
                        priceUnitIndex = speechInfo.qtyIndex;
                        unitIndex = priceUnitIndex;
                    } else {
                        priceUnitIndex = productLastPrice.priceUnitIndex;
                        // Example: last priceUnitIndex 1 and unitIndex 2 with useLastUnit on gives
                        // unit 2, price unit 1. If the product has only two units, the next check
                        // drops unitIndex back to 1.
                        if (orderSettingBean.useLastUnit && productLastPrice.unitIndex >= priceUnitIndex) {
                            unitIndex = productLastPrice.unitIndex;
                        } else {
                            unitIndex = priceUnitIndex;
                        }
                        if (unitIndex >= product.unitList.size()) {
                            unitIndex = priceUnitIndex;
                        }
                        if (priceUnitIndex >= product.unitList.size()) {
                            // A last price unit that no longer exists falls back to the default
                            // indexes. Setting useLastPrice to false makes selectPrice be
                            // calculated rather than copied.
                            int[] indexes = ProductUtils.getDefaultUnitIndexes(product);
                            unitIndex = indexes[0];
                            priceUnitIndex = indexes[1];
                            useLastPrice = false;
                            priceTypeId = -1;
                        } else {
                            List<ProductSetting.PriceType> types = CorpSettingUtils.getProductSetting().priceTypeAuthorityList();
                            int priceTypeIndex = -1;
                            // Finds the first permitted price type whose id equals the last one
                            // used. If that type is switched off, or no entry matches, priceTypeId
                            // stays -1 and a default index is chosen in the detail loop.
                            for (int i = 0; i < types.size(); i++) {
                                ProductSetting.PriceType priceType = types.get(i);
                                if (productLastPrice.lastPriceTypeId == priceType.priceTypeId) {
                                    if (priceType.priceTypeStatus) {
                                        priceTypeIndex = i;
                                    }
                                    break;
                                }
                            }
                            priceTypeId = priceTypeIndex;
                        }
                    }

                    unit = product.unitList.get(unitIndex);
                    priceUnit = product.unitList.get(priceUnitIndex);
                } else {
                    // 没有上次价格，则使用默认价格
                    if (speechInfo != null) {
                        priceUnitIndex = speechInfo.qtyIndex;
                        unitIndex = priceUnitIndex;

                    } else {
                        // Element 0 of the returned pair is the quantity unit and element 1 is the
                        // price unit, as the assignments below show.
                        int[] indexes = ProductUtils.getDefaultUnitIndexes(product);
                        unitIndex = indexes[0];
                        priceUnitIndex = indexes[1];
                        if (!TextUtils.isEmpty(scanBarCode)) {
                            boolean canBreak = false;
                            // Stops at the first unit holding a matching barcode. Example:
                            // defaults {0,1} and a barcode found on unit 1. Normally both indexes
                            // become 1, but when AppConfig is not initialized, UNIT_RULE is set
                            // and the barcode is on the price unit already, unitIndex stays 0.
                            for (int i = 0; i < product.unitList.size(); i++) {
                                Product.Unit unit1 = product.unitList.get(i);
                                for (int j = 0; j < unit1.barcodeList.size(); j++) {
                                    if (unit1.barcodeList.get(j).barcodeValue.equals(scanBarCode)) {
                                        // 按商品标志位决定是否切换到条码所在单位
                                        if (AppConfig.isInitialized()
                                                || (DIProvider.getShopManager().getSaleManager().getProductSetting().productFlag & ProductSetting.ProductFlag.UNIT_RULE) == 0L
                                                || priceUnitIndex != i) {
                                            priceUnitIndex = i;
                                            unitIndex = i;
                                        }
                                        // 命中条码
                                        canBreak = true;
                                        break;
                                    }
                                }
                                if (canBreak) {
                                    break;
                                }
                            }
                        }
                    }

                    unit = product.unitList.get(unitIndex);
                    priceUnit = product.unitList.get(priceUnitIndex);
                }
            }
            // A brand-new line gets one detail, tied to the first SKU when the product has any; a
            // product with no SKUs gets a detail with no skuId.
            if (retSaleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                if (!product.productSkuModels.isEmpty()) {
                    detail.skuId = product.productSkuModels.get(0).skuId;
                    detail.auxiliaryUnitName = product.auxiliaryUnitName;
                }
                retSaleProduct.details.add(detail);
            }
            if (!isAuxiliary) {
                retSaleProduct.totalQty = quantity;
            } else {
                retSaleProduct.totalAuxQty = quantity;
            }
            // priceTypeId is resolved once, on the first detail, and then reused for the rest, so
            // all details of a line share the same price type index.
            for (SaleOrderData.Detail skuModel : retSaleProduct.details) {
                if (priceUnit != null) {
                    if (priceTypeId == -1) {
                        if (!AppConfig.isInitialized()) {
                            priceTypeId = ProductUtils.getDefaultPriceIndex(priceUnit);
                        } else {
                            priceTypeId = ProductUtils.getCartPriceIndex(priceUnit);
                        }
                    }
                    // The chosen index must be valid for this unit's priceList; an out-of-range
                    // index throws and leads to the error path.
                    Product.Unit.Price priceModel = priceUnit.priceList.get(priceTypeId);

                    skuModel.unitIndex = unitIndex;
                    skuModel.unitName = unit.unitName;
                    skuModel.unitRatio = unit.unitRatio;
                    skuModel.priceUnitIndex = priceUnitIndex;
                    skuModel.priceUnitName = priceUnit.unitName;
                    skuModel.priceUnitRatio = priceUnit.unitRatio;
                    skuModel.price = priceModel.price;
                    skuModel.priceName = priceModel.name;
                    skuModel.priceTypeId = priceModel.priceTypeId;

                    if (productLastPrice != null && useLastPrice
                            && (speechInfo == null || speechInfo.qtyIndex == productLastPrice.priceUnitIndex)) {
                        // The remembered selectPrice is reused only when the last price is in use
                        // and no spoken unit overrides it.
                        skuModel.selectPrice = productLastPrice.selectPrice;
                    } else {
                        // For example, a price of 10 with a tag ratio of 0.85 gives 8.5, rounded
                        // to CorpSettingUtils.getCorpSettingRead().getPricePrecision() places.
                        double selectPrice = DoubleUtil.multiply2(skuModel.price, ProductUtils.getPriceTagRatio(product));
                        skuModel.selectPrice = DoubleUtil.roundTo(selectPrice, CorpSettingUtils.getCorpSettingRead().getPricePrecision());
                    }
                }
                if (!isAuxiliary) {
                    skuModel.quantity = quantity;
                } else {
                    skuModel.auxiliaryQuantity = quantity;
                    skuModel.auxiliaryUnitName = product.auxiliaryUnitName;
                }
            }

            // The barcode is recorded only when bit 2 of productStatus is clear and the code
            // differs from what the first detail already holds. A first barcode is always stored;
            // a later one replaces it only if its unit's unitIndex equals that detail's
            // priceUnitIndex.
            if (!TextUtils.isEmpty(scanBarCode)
                    && (product.productStatus & (1L << 2)) == 0
                    && !scanBarCode.equals(retSaleProduct.details.get(0).scanBarCode)) {
                if (retSaleProduct.details.get(0).scanBarCode == null) {
                    retSaleProduct.details.get(0).scanBarCode = scanBarCode;
                } else {
                    for (int i = 0; i < product.unitList.size(); i++) {
                        Product.Unit unit1 = product.unitList.get(i);
                        boolean canBreak = false;
                        for (int j = 0; j < unit1.barcodeList.size(); j++) {
                            if (unit1.barcodeList.get(j).barcodeValue.equals(scanBarCode)) {
                                if (unit1.unitIndex == retSaleProduct.details.get(0).priceUnitIndex) {
                                    retSaleProduct.details.get(0).scanBarCode = scanBarCode;
                                }
                                // 命中条码
                                canBreak = true;
                                break;
                            }
                        }
                        if (canBreak) {
                            break;
                        }
                    }
                }
            }

            if (callback != null) {
                callback.onSaleResult(false, isAuxiliary, quantity, product, retSaleProduct);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onSaleResult(true, isAuxiliary, 0, null, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * Result is realDeliverQuantity multiplied by the ratio of the detail's unit; for example 3 at
     * a unit ratio of 12 gives 36. A null order or detail returns 0. If the ratio lookup fails,
     * the raw realDeliverQuantity already read is returned unscaled.
     */
    public static double getDetailRealDeliverQuantity(Product product, SaleOrderData saleOrderData, SaleOrderData.Detail skuModel) {
        double quantity = 0d;
        if (saleOrderData == null || skuModel == null) {
            return quantity;
        }
        try {
            quantity = skuModel.realDeliverQuantity;
            double ratio = product.unitList.get(skuModel.unitIndex).unitRatio;
            quantity = DoubleUtil.multiply2(quantity, ratio);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
        }
        return quantity;
    }

    public static double getExtendDetailQuantity(ProductExtend productExtend, SaleOrderData.Detail skuModel) {
        return getDetailRealDeliverQuantity(productExtend.product, productExtend.saleProduct, skuModel);
    }

    /**
     * 添加采购单商品
     *
     * @param orderSettingBean 采购单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addStockOrderProductNoBarcode(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                                        double quantity, boolean isAuxiliary, ProductCallback callback) {
        return addStockOrderProduct(productExtend, orderSettingBean, quantity, isAuxiliary, null, callback);
    }

    /**
     * 添加采购单商品
     *
     * @param orderSettingBean 采购单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addStockOrderProduct(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                               double quantity, boolean isAuxiliary, String scanBarCode, ProductCallback callback) {
        try {
            // Only a new stock line gets unit and price defaults. An existing stockOrderProduct
            // keeps its units and purchase price, and only its quantities change.
            ProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
            if (retProductExtend.stockOrderProduct == null) {
                // 没有stock订单
                retProductExtend.stockOrderProduct = DataManager.getInstance().createStockOrderProduct();
                retProductExtend.stockOrderProduct.productId = retProductExtend.product.productId;

                // The price unit starts at unit 0. A scanned barcode can move only the quantity
                // unit, to the first unit holding that code.
                Product.Unit unit = productExtend.product.unitList.get(0);
                int unitIndex = 0;
                retProductExtend.stockOrderProduct.priceUnitIndex = 0;
                retProductExtend.stockOrderProduct.priceUnitRatio = unit.unitRatio;
                retProductExtend.stockOrderProduct.priceUnitName = unit.unitName;
                // 命中条码
                if (!TextUtils.isEmpty(scanBarCode)) {
                    for (int i = 0; i < retProductExtend.product.unitList.size(); i++) {
                        Product.Unit unit1 = retProductExtend.product.unitList.get(i);
                        boolean canBreak = false;
                        for (int j = 0; j < unit1.barcodeList.size(); j++) {
                            if (unit1.barcodeList.get(j).barcodeValue.equals(scanBarCode)) {
                                unitIndex = i;
                                unit = productExtend.product.unitList.get(unitIndex);
                                canBreak = true;
                                break;
                            }
                        }
                        if (canBreak) {
                            break;
                        }
                    }
                }

                retProductExtend.stockOrderProduct.quantityUnitName = unit.unitName;
                retProductExtend.stockOrderProduct.quantityUnitIndex = unitIndex;

                StockOrderProduct.Detail detail = new StockOrderProduct.Detail();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    detail.skuId = productExtend.product.productSkuModels.get(0).skuId;
                    detail.auxiliaryUnitName = retProductExtend.product.auxiliaryUnitName;
                }
                // The purchase price is filled only when hasProductPermission(32L) passes;
                // otherwise the detail keeps whatever purchasePrice the new Detail starts with.
                if (PermissionUtils.hasProductPermission(32L)) {
                    boolean useLastPrice = orderSettingBean.stockUseLastPrice;
                    // The last stock price is used only if stockUseLastPrice is on and its unit
                    // still exists. In that case both price and quantity units move to it,
                    // replacing any barcode choice; for example a barcode on unit 2 with a last
                    // price on unit 1 ends on unit 1.
                    if (retProductExtend.stockOrderProductLastPrice != null &&
                            retProductExtend.stockOrderProductLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                        useLastPrice = false;
                    }
                    boolean updateUnitIndex = false;
                    if (retProductExtend.stockOrderProductLastPrice != null && useLastPrice) {
                        detail.purchasePrice = retProductExtend.stockOrderProductLastPrice.price;
                        unitIndex = retProductExtend.stockOrderProductLastPrice.priceUnitIndex;
                        updateUnitIndex = true;
                    } else {
                        // Without a usable last price, cost type 4 takes unit 0's purchasePrice
                        // and any other type takes productCostPrice.
                        boolean isMultiUnitCostMethod = CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4;
                        detail.purchasePrice = isMultiUnitCostMethod ?
                                retProductExtend.product.unitList.get(0).purchasePrice : retProductExtend.product.productCostPrice;

                    }
                    if (updateUnitIndex) {
                        unit = productExtend.product.unitList.get(unitIndex);
                        retProductExtend.stockOrderProduct.priceUnitIndex = unitIndex;
                        retProductExtend.stockOrderProduct.priceUnitRatio = unit.unitRatio;
                        retProductExtend.stockOrderProduct.priceUnitName = unit.unitName;
                        retProductExtend.stockOrderProduct.quantityUnitIndex = unitIndex;
                        retProductExtend.stockOrderProduct.quantityUnitName = unit.unitName;
                    }
                }
                retProductExtend.stockOrderProduct.skuList.add(detail);
            }
            if (!isAuxiliary) {
                retProductExtend.stockOrderProduct.priceQuantity = quantity;
            } else {
                retProductExtend.stockOrderProduct.auxiliaryQuantity = quantity;
                retProductExtend.stockOrderProduct.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            for (OrderDetailSku skuModel : retProductExtend.stockOrderProduct.skuList) {
                if (!isAuxiliary) {
                    skuModel.quantity = quantity;
                } else {
                    skuModel.auxiliaryQuantity = quantity;
                    skuModel.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }

            // The check reads priceQuantity whatever isAuxiliary is, so an auxiliary-only entry on
            // a line whose main quantity is still 0 is reported with error=true. The method still
            // returns true in that case.
            boolean zeroQuantity = (retProductExtend.stockOrderProduct.priceQuantity == 0);
            if (zeroQuantity) {
                ToastUtils.showShortToastText(KpApp.getInstance().getString(R.string.order_placing_error));
            }

            if (callback != null) {
                callback.onProductResult(zeroQuantity, isAuxiliary, quantity, retProductExtend);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onProductResult(true, isAuxiliary, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * 添加调货单商品
     *
     * @param quantity    数量
     * @param isAuxiliary 是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addTransferOrderProduct(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                                  double quantity, boolean isAuxiliary, ProductCallback callback) {
        try {
            ProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
            if (retProductExtend.transferOrderProductEntity == null) {
                // 没有transfer订单
                retProductExtend.transferOrderProductEntity = DataManager.getInstance().createTransferOrderProduct();
                retProductExtend.transferOrderProductEntity.productId = retProductExtend.product.productId;

                // A default unit index beyond the end of unitList falls back to unit 0.
                int unitIndex = productExtend.product.productDefaultUnitIndex < productExtend.product.unitList.size() ?
                        productExtend.product.productDefaultUnitIndex : 0;
                Product.Unit unit = productExtend.product.unitList.get(unitIndex);
                retProductExtend.transferOrderProductEntity.quantityUnitIndex = unitIndex;
                retProductExtend.transferOrderProductEntity.quantityUnitName = unit.unitName;
                retProductExtend.transferOrderProductEntity.quantityUnitRatio = unit.unitRatio;

                TransferOrderProduct.TransferSku skuModel = new TransferOrderProduct.TransferSku();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    skuModel.skuId = productExtend.product.productSkuModels.get(0).skuId;
                    skuModel.auxiliaryUnitName = retProductExtend.product.auxiliaryUnitName;
                }
                retProductExtend.transferOrderProductEntity.skuList.add(skuModel);
            }
            if (!isAuxiliary) {
                retProductExtend.transferOrderProductEntity.quantity = quantity;
            } else {
                retProductExtend.transferOrderProductEntity.auxiliaryQuantity = quantity;
                retProductExtend.transferOrderProductEntity.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            for (OrderDetailSku skuModel : retProductExtend.transferOrderProductEntity.skuList) {
                if (!isAuxiliary) {
                    skuModel.quantity = quantity;
                } else {
                    skuModel.auxiliaryQuantity = quantity;
                    skuModel.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }

            // As with stock lines, only the main quantity is checked, and a zero main quantity
            // sets the callback's error flag while the method still returns true.
            boolean zeroQuantity = (retProductExtend.transferOrderProductEntity.quantity == 0);
            if (zeroQuantity) {
                ToastUtils.showShortToastText(KpApp.getAppContext().getString(R.string.order_placing_error));
            }

            if (callback != null) {
                callback.onProductResult(zeroQuantity, isAuxiliary, quantity, retProductExtend);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onProductResult(true, isAuxiliary, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * 添加离线销售单商品
     *
     * @param orderSettingBean 销售单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addOfflineSaleProductNoBarcode(OfflineProductExtend productExtend, OrderSettingBean orderSettingBean, double quantity, boolean isAuxiliary, SaleCallback callback) {
        return addOfflineSaleProduct(productExtend, orderSettingBean, quantity, null, isAuxiliary, callback);
    }

    /**
     * 添加离线销售单商品
     *
     * @param orderSettingBean 销售单配置信息
     * @param quantity         数量
     * @param isAuxiliary      是否为辅助单位
     * @return 处理是否成功
     */
    public static boolean addOfflineSaleProduct(OfflineProductExtend productExtend, OrderSettingBean orderSettingBean, double quantity, String scanBarCode, boolean isAuxiliary, SaleCallback callback) {
        // Offline lines never pass a last price, so the unit comes from speech, barcode or
        // defaults, and selectPrice is always calculated from the price tag ratio.
        OfflineProductExtend retProductExtend = SerializeUtils.deepCopy(productExtend);
        return addSaleProductDetails(retProductExtend.product,
                retProductExtend.saleProduct,
                null,
                orderSettingBean,
                quantity,
                scanBarCode,
                isAuxiliary,
                callback,
                null
        );
    }

    /**
     * 给购物车底部Button设定统一风格
     *
     * @param skipOrderDataValid 为true时忽略orderNum是否为空；为false时检测orderNum，若不为空意为编辑，反之意为新增。
     */
    public static void setCartButtonStyle(TextView textView, boolean skipOrderDataValid) {
        setCartButtonStyleByType(textView, skipOrderDataValid, false);
    }

    /**
     * @param skipOrderDataValid 为true时忽略orderNum是否为空；为false时检测orderNum，若不为空意为编辑，反之意为新增。
     */
    public static boolean hasCartOrder(boolean skipOrderDataValid, boolean isOfflineEntry) {
        if (!isOfflineEntry) {
            ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
            // An order counts as existing only when skipOrderDataValid is false, orderId is
            // non-zero and orderNum is non-empty; passing true always yields false.
            return !skipOrderDataValid && cart.orderId != 0L && !TextUtils.isEmpty(cart.orderNum);
        } else {
            OfflineShoppingCart cart = DIProvider.getOfflineManager().getOfflineSaleManager().getOfflineShoppingCart();
            return !skipOrderDataValid && cart.offlineSaleEntity.orderId != 0 && !TextUtils.isEmpty(cart.offlineSaleEntity.orderNum);
        }
    }

    /**
     * 给购物车底部Button设定统一风格
     *
     * @param skipOrderDataValid 为true时忽略orderNum是否为空；为false时检测orderNum，若不为空意为编辑，反之意为新增。
     */
    public static void setCartButtonStyleByType(TextView textView, boolean skipOrderDataValid, boolean isOfflineEntry) {
        // When the cart holds a numbered order, the grey drawable is used; otherwise the white,
        // orange-stroked one is used.
        applyCartButtonStyle(textView, skipOrderDataValid, isOfflineEntry, R.drawable.shape_d4d4d4_round_4dp, R.drawable.shape_white_round_4dp_stroke_kporange);
    }

    public static void applyCartButtonStyle(TextView textView,
                                            boolean skipOrderDataValid,
                                            boolean isOfflineEntry,
                                            int disableDrawableId,
                                            int enableDrawableId) {
        // A null online cart leaves hasOrder false, so the button gets the enabled look. The
        // offline cart is read without that check.
        boolean hasOrder = false;
        if (!isOfflineEntry) {
            ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
            if (cart != null) {
                hasOrder = !skipOrderDataValid && cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNum);
            }
        } else {
            OfflineShoppingCart cart = DIProvider.getOfflineManager().getOfflineSaleManager().getOfflineShoppingCart();
            hasOrder = !skipOrderDataValid && cart.offlineSaleEntity.orderId != 0 && !TextUtils
                    .isEmpty(cart.offlineSaleEntity.orderNum);
        }

        // Only the background and text colour change here; the enabled state of the view is left
        // untouched.
        if (hasOrder) {
            textView.setBackgroundResource(disableDrawableId);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        } else {
            textView.setBackgroundResource(enableDrawableId);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.kpOrange));
        }
    }

    public static void setStockCartButtonStyle(TextView tvPlacement) {
        // Unlike the sale carts, this checks orderNo on a copy of the stock cart and also toggles
        // setEnabled, so an already numbered stock order cannot be placed again from this button.
        StockShoppingCart shoppingCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
        if (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNo)) {
            tvPlacement.setEnabled(false);
            tvPlacement.setBackgroundResource(R.drawable.shape_d4d4d4_round_4dp);
        } else {
            tvPlacement.setEnabled(true);
            tvPlacement.setBackgroundResource(R.drawable.shape_476092_round_4dp);
        }
    }
}
