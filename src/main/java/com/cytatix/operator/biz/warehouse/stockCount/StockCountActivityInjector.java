/*
 * Declares one method that takes a StockCountActivity to inject.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockCountActivityInjector {
    void inject(StockCountActivity stockInCreateActivity);
}
