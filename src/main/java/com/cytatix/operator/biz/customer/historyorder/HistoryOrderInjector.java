package com.cytatix.operator.biz.customer.historyorder;

/**
 * HistoryOrderComponentActivity casts the generatedComponent() result to this type to inject the activity.
 */
public interface HistoryOrderInjector {
    void injectHistoryOrderActivity(HistoryOrderActivity orderActivity) ;
}
