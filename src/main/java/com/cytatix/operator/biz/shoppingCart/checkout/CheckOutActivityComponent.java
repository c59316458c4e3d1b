/*
 * Declares the one injection entry point that fills the injected fields of a CheckOutActivity.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

public interface CheckOutActivityComponent {
    void inject(CheckOutActivity activity);
}
