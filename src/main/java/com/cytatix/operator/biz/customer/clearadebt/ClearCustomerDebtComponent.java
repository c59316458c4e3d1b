/*
 * Injection entry point that fills a ClearCustomerDebtActivity's dependencies.
 */
package com.cytatix.operator.biz.customer.clearadebt;

public interface ClearCustomerDebtComponent {
    void inject(ClearCustomerDebtActivity activity);
}
