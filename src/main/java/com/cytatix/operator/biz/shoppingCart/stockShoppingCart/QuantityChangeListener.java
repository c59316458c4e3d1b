package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * Told by StockShoppingCartAdapter when a row's quantity is changed with its plus/minus buttons.
 */
public interface QuantityChangeListener {
    /**
     * @param position  the row
     * @param product   the row's product with its new quantity
     * @param isZero    the quantity reached 0 (the host may offer to remove the row)
     * @param vibrate   whether the host should give haptic feedback
     */
    void onQuantityChange(int position, ProductExtend product, boolean isZero, boolean vibrate);
}
