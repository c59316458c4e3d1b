package com.cytatix.operator.biz.customer.settle;

/**
 * SettleRecordBaseActivity.inject casts the object returned by q4() to this type.
 */
public interface SettleRecordInjector {
    void inject(SettleRecordActivity settleRecordActivity);
}
