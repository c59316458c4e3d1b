/*
 * Declares the single entry point the fragment component offers for injecting ReworkCartFragment.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart;

public interface ReworkCartInjector {
    void injectReworkCartFragment(com.cytatix.operator.biz.workOrder.repair.reworkCart.ReworkCartFragment reworkCartFragment);
}
