package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;

import menu.OrderSettingBean;

/**
 * Adding products to the carts of each order type, under the names the product lists use; the
 * work is done by {@link AddOrderHelper}.
 */
public class OrderProductUtils extends AddOrderHelper {

    /** See {@link AddOrderHelper.ProductCallback}. */
    public interface ProductCallback extends AddOrderHelper.ProductCallback {
    }

    /** See {@link AddOrderHelper.SaleCallback}. */
    public interface SaleCallback extends AddOrderHelper.SaleCallback {
    }

    /** Sale order: sets the quantity of the product in the sale cart. */
    public static boolean addSaleProduct(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                         double quantity, boolean isAuxiliary,
                                         AddOrderHelper.ProductCallback callback) {
        return addSaleProductNoBarcode(productExtend, orderSettingBean, quantity, isAuxiliary, callback);
    }

    public static boolean addOrderProduct(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                          double quantity, boolean isAuxiliary,
                                          AddOrderHelper.ProductCallback callback) {
        return addSaleProductNoBarcode(productExtend, orderSettingBean, quantity, isAuxiliary, callback);
    }

    /** Purchase order. */
    public static boolean addStockProduct(ProductExtend productExtend, OrderSettingBean orderSettingBean,
                                          double quantity, boolean isAuxiliary,
                                          AddOrderHelper.ProductCallback callback) {
        return addStockOrderProductNoBarcode(productExtend, orderSettingBean, quantity, isAuxiliary, callback);
    }

    /** Accessory (material) order. */
    public static boolean addAccessoryProduct(ProductExtend productExtend, double quantity, boolean isAuxiliary,
                                              AddOrderHelper.ProductCallback callback) {
        return setAccessoryQuantity(productExtend, quantity, isAuxiliary, callback);
    }

    /** Repair order. */
    public static boolean addRepairProduct(ProductExtend productExtend, double quantity, boolean isAuxiliary,
                                           AddOrderHelper.ProductCallback callback) {
        return setRepairQuantity(productExtend, quantity, isAuxiliary, callback);
    }

    /** The delivered quantity of the detail in base units (0 without a detail). */
    public static double calculatePriceQuantity(ProductExtend productExtend, SaleOrderData.Detail detail) {
        return getExtendDetailQuantity(productExtend, detail);
    }
}
