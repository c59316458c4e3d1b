/*
 * Declares the single injection entry point that supplies dependencies to a
 * StockProductDetailFragment.
 */
package com.cytatix.operator.biz.stock.product;

public interface StockProductDetailInjector {
    void inject(StockProductDetailFragment fragment);
}
