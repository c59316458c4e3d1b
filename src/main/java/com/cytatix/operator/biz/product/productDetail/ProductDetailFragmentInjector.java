/*
 * Declares the single injection entry point that injectFragment casts the generated component to.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailFragmentInjector {
    void inject(ProductDetailFragment fragment);
}
