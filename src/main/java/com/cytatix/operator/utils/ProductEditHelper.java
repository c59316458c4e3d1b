package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.ProductExtend;

import menu.OrderSettingBean;

/**
 * Changes the quantity of a product in the purchase cart (see {@link AddOrderHelper}).
 */
public class ProductEditHelper {

    /** failed is true when the quantity was refused. */
    public interface ProductEditCallback {
        void onEdit(boolean failed, double quantity, ProductExtend productExtend);
    }

    public static boolean edit(ProductExtend productExtend, OrderSettingBean settings, double quantity,
                               ProductEditCallback callback) {
        return AddOrderHelper.addStockOrderProductNoBarcode(productExtend, settings, quantity, false,
                (error, isAuxiliary, qty, result) -> {
                    if (callback != null) {
                        callback.onEdit(error, qty, result);
                    }
                });
    }
}
