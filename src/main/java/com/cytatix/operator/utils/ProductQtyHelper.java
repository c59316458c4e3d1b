package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.ProductExtend;

import menu.OrderSettingBean;

/**
 * Changes a product's quantity in the sale or purchase cart from the product list's + and -
 * buttons (see {@link AddOrderHelper}); the listener gets the outcome.
 */
public class ProductQtyHelper {

    /** isInputCleared is true when the change was refused and the typed input should be cleared. */
    public interface QuantityListener {
        void onQuantityChanged(boolean isInputCleared, double quantity, ProductExtend productExtend);
    }

    /**
     * Sets the sale quantity; a unitIndex of 0 or more first makes that unit the one the quantity
     * is counted in. Returns whether the change was started.
     */
    public static boolean updateSaleProduct(ProductExtend productExtend, OrderSettingBean settings, int unitIndex,
                                            double quantity, QuantityListener listener) {
        if (productExtend == null || productExtend.product == null) {
            return false;
        }
        if (unitIndex >= 0 && productExtend.product.unitList != null
                && unitIndex < productExtend.product.unitList.size()) {
            productExtend.product.productDefaultUnitIndex = unitIndex;
        }
        return AddOrderHelper.addSaleProductNoBarcode(productExtend, settings, quantity, false,
                (error, isAuxiliary, qty, result) -> notify(listener, error, qty, result));
    }

    /** Sets the purchase quantity. Returns whether the change was started. */
    public static boolean updateStockProduct(ProductExtend productExtend, OrderSettingBean settings, double quantity,
                                             QuantityListener listener) {
        if (productExtend == null || productExtend.product == null) {
            return false;
        }
        return AddOrderHelper.addStockOrderProductNoBarcode(productExtend, settings, quantity, false,
                (error, isAuxiliary, qty, result) -> notify(listener, error, qty, result));
    }

    private static void notify(QuantityListener listener, boolean error, double quantity, ProductExtend result) {
        if (listener != null) {
            listener.onQuantityChanged(error, quantity, result);
        }
    }
}
