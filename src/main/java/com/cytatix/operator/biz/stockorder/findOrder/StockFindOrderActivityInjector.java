package com.cytatix.operator.biz.stockorder.findOrder;

/**
 * The component from generatedComponent() is cast to this type to fill the activity's fields.
 */
public interface StockFindOrderActivityInjector {
    void inject(StockFindOrderActivity hiltStockFindOrderActivity);
}
