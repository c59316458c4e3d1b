/*
 * Declares the single entry point that injects a DeliveryOrderDetailActivity.
 */
package com.cytatix.operator.biz.delivery.order.detail;

public interface DeliveryOrderDetailComponent {
    void inject(DeliveryOrderDetailActivity activity);
}
