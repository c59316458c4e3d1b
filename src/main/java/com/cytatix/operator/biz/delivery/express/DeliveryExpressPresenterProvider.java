/*
 * Creates a new presenter on each get(); its injected fields stay null until a members injector
 * runs.
 */
package com.cytatix.operator.biz.delivery.express;

import javax.inject.Provider;

public final class DeliveryExpressPresenterProvider implements Provider<DeliveryExpressPresenter> {
  @Override
  public DeliveryExpressPresenter get() {
    return newInstance();
  }

  public static DeliveryExpressPresenter newInstance() {
    return new DeliveryExpressPresenter();
  }
}
