/*
 * Declares the single injection call that the base activity makes for the checkout screen.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

public interface TransferCheckOutComponent {
        void injectActivity(TransferCheckOutActivity activity);
}
