/*
 * Declares the call that receives a TransferOrderDetailActivity and fills its injected fields.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

public interface TransferOrderDetailActivityInjector {
  void inject(TransferOrderDetailActivity activity);
}
