package com.cytatix.operator.biz.customer.settle;

/**
 * SettleRecordBaseActivity.inject casts the object returned by generatedComponent() to this type.
 */
public interface SettleRecordInjector {
    void inject(SettleRecordActivity settleRecordActivity);
}
