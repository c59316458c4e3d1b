/*
 * Provider that constructs a new detail presenter on each get call and leaves its injected fields
 * to the members injector.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import javax.inject.Provider;

public final class DeliDeliveryOrderDetailPresenter_Factory implements Provider<DeliDeliveryOrderDetailPresenter> {
  @Override
  public DeliDeliveryOrderDetailPresenter get() {
    return newInstance();
  }

  public static DeliDeliveryOrderDetailPresenter newInstance() {
    return new DeliDeliveryOrderDetailPresenter();
  }
}
