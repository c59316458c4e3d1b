/*
 * Offers a static bind entry point that takes a FinanceFlowActivity.FlowCallback.
 */
package com.cytatix.operator.biz.customer.financeflow;

public final class FinanceFlowListenerHelper {
    public static void bind(FinanceFlowActivity.FlowCallback callback){

    }
}
