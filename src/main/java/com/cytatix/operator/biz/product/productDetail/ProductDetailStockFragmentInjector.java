/*
 * Declares the injection entry point for a ProductDetailStockFragment's members.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailStockFragmentInjector {
    void inject(ProductDetailStockFragment instance);
}
