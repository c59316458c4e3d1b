/*
 * Injection entry point that fills a ChooseCustomerDebtActivity's dependencies.
 */
package com.cytatix.operator.biz.customer.clearadebt;

public interface ChooseCustomerDebtComponent {
    void inject(ChooseCustomerDebtActivity activity);
}
