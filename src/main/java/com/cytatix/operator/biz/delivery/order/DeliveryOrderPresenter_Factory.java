/*
 * Gives a new presenter on each get; its serviceManager field is set afterwards by
 * DeliveryOrderPresenter_MembersInjector.
 */
package com.cytatix.operator.biz.delivery.order;

import javax.inject.Provider;

public final class DeliveryOrderPresenter_Factory implements Provider<DeliveryOrderPresenter> {
  @Override
  public DeliveryOrderPresenter get() {
    return provide();
  }

  public static DeliveryOrderPresenter provide() {
    return new DeliveryOrderPresenter();
  }
}
