/*
 * Declares the one method through which a fragment gets its fields injected.
 */
package com.cytatix.operator.biz.delivery.order;

public interface DeliveryOrderListFragmentInjector {
    void inject(DeliveryOrderListFragment fragment);
}
