/*
 * Supplies DeliveryListPresenter instances through its no-argument constructor; no fields are
 * injected here.
 */
package com.cytatix.operator.biz.delivery;

import javax.inject.Provider;

public final class DeliveryListPresenterFactory implements Provider<DeliveryListPresenter> {
  @Override
  public DeliveryListPresenter get() {
    return newInstance();
  }

  public static DeliveryListPresenter newInstance() {
    return new DeliveryListPresenter();
  }
}
