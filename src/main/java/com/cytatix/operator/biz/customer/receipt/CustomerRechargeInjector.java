/*
 * Declares the single call that fills a CustomerRechargeActivity's injected members.
 */
package com.cytatix.operator.biz.customer.receipt;

public interface CustomerRechargeInjector {
    void inject(CustomerRechargeActivity activity);
}
