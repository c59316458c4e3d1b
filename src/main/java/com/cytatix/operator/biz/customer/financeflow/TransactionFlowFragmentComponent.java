/*
 * Declares the injection entry point that fills a TransactionFlowFragment's injected fields.
 */
package com.cytatix.operator.biz.customer.financeflow;

public interface TransactionFlowFragmentComponent {
    /**
     * Injects the required features.
     */
    void injectFragment(TransactionFlowFragment FinanceStatementFragment);
}
