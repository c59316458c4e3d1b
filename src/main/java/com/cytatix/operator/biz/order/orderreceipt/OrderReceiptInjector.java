package com.cytatix.operator.biz.order.orderreceipt;

/**
 * Cast target for the result of generatedComponent() in Hilt_OrderReceiptActivity.inject.
 */
public interface OrderReceiptInjector {
  void inject(OrderReceiptActivity activity);
}
