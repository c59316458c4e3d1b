/*
 * Declares the injection entry point for a ProductDetailActivity's members.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailActivityInjector {
    void inject(ProductDetailActivity instance);
}
