package com.cytatix.operator.biz.customer.historyorder;

/**
 * HistoryOrderComponentActivity casts the q4() result to this type to inject the activity.
 */
public interface HistoryOrderInjector {
    void injectHistoryOrderActivity(HistoryOrderActivity orderActivity) ;
}
