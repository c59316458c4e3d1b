/*
 * Declares the one injection entry point that fills the injected fields of a
 * CheckOutSettingActivity.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

public interface CheckOutSettingActivityComponent {
    void inject(CheckOutSettingActivity activity);
}
