/*
 * Interface through which a generated component injects a StockOrderListFragment's fields.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

public interface StockOrderListFragmentInjector {
    void inject(StockOrderListFragment stockOrderListFragment);
}
