/*
 * Injection entry point for StockDetailActivity that the Hilt base class casts the generated
 * component to.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface StockDetailActivityInjector {
    void inject(StockDetailActivity activity);
}
