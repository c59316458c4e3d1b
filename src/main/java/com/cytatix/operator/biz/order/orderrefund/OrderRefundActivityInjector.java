package com.cytatix.operator.biz.order.orderrefund;

/**
 * The object returned by generatedComponent() is cast to this type to inject the activity.
 */
public interface OrderRefundActivityInjector {
  void injectActivity(OrderRefundActivity activity);
}
