package com.cytatix.operator.biz.customer.merge;

/**
 * ChooseMergeCustomerComponentActivity casts the generatedComponent() result to this type to inject the activity.
 */
public interface ChooseMergeCustomerInjector {
    void injectChooseMergeCustomerActivity(ChooseMergeCustomerActivity customerActivity) ;
}
