/*
 * Declares the entry point that injects a FinanceFlowActivity's dependencies.
 */
package com.cytatix.operator.biz.customer.financeflow;

public interface FinanceFlowActivityComponent {
    /**
     * Injects the required features.
     */
    void injectActivity(FinanceFlowActivity FinanceFlowActivity);
}
