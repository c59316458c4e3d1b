/*
 * Provider that builds a new OrderSendPresenter on every get() call, using the static newInstance.
 */
package com.cytatix.operator.biz.order.log;

import javax.inject.Provider;

public final class OrderSendPresenterFactory implements Provider<OrderSendPresenter> {
  @Override
  public OrderSendPresenter get() {
    return newInstance();
  }

  public static OrderSendPresenter newInstance() {
    return new OrderSendPresenter();
  }
}
