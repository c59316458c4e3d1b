package com.cytatix.operator.biz.order.orderproduct;

/**
 * Cast target for the result of generatedComponent() in Hilt_OrderProductDetailActivity.inject.
 */
public interface OrderProductDetailInjector {
  void inject(OrderProductDetailActivity activity);
}
