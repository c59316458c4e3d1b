/*
 * Provider that builds a new DeliveryOrderDetailPresenter on each get() with the no-argument
 * constructor. orderManager is left unset here, to be filled by the members injector.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import javax.inject.Provider;

public final class DeliveryOrderDetailPresenterFactory implements Provider<DeliveryOrderDetailPresenter> {
  @Override
  public DeliveryOrderDetailPresenter get() {
    return newInstance();
  }

  public static DeliveryOrderDetailPresenter newInstance() {
    return new DeliveryOrderDetailPresenter();
  }
}
