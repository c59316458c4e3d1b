/*
 * Declares the injection entry point for a NewEditStockActivity's members.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface NewEditStockActivityInjector {
    void inject(NewEditStockActivity activity);
}
