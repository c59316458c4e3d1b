/*
 * Declares one method that takes a StockProductDetailActivity to inject.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockProductDetailInjector {
    void inject(StockProductDetailActivity stockProductDetailActivity);
}
