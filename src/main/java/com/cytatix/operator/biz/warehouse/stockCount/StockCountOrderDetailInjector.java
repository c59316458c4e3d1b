/*
 * Declares one method that takes a StockCountOrderDetailActivity to inject.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

public interface StockCountOrderDetailInjector {
    void inject(StockCountOrderDetailActivity stockCountOrderDetailActivity);
}
