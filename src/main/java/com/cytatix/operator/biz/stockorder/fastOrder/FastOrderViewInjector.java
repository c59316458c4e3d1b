/*
 * Declares one hook that binds a FastOrderActivity instance.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

public interface FastOrderViewInjector {
    void bindActivity(FastOrderActivity activity);
}
