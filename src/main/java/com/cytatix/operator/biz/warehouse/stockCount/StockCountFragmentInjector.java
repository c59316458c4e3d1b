/*
 * Declares one method that takes a StockCountFragment to inject.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockCountFragmentInjector {
    void inject(StockCountFragment fragment);
}
