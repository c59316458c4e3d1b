package com.cytatix.operator.biz.stockorder.findOrder.detail;

/**
 * The component from generatedComponent() is cast to this type to fill the activity's fields.
 */
public interface DeliDeliveryOrderDetailActivityInjector {
    void inject(DeliDeliveryOrderDetailActivity hiltDeliDeliveryOrderDetailActivity);
}
