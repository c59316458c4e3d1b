package com.cytatix.operator.biz.stockorder.instock;

/**
 * Member-injection entry point that takes the concrete InStockTaskActivity.
 */
public interface InStockTaskInjector {
    void inject(InStockTaskActivity inStockTaskActivity);
}
