package com.cytatix.operator.biz.shoppingCart.orderPlacing;

/**
 * The save action of an order-placing page, which the host screen triggers from its save button
 * and the confirm key.
 */
public interface SelectionBase {

    /**
     * Saves the product as currently entered on the page.
     */
    void submitProduct();
}
