/*
 * Serves a new OrderDetailPresenter on every get(), and the static method does the same without a
 * factory instance.
 */
package com.cytatix.operator.biz.order;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Provider<OrderDetailPresenter> {
  @Override
  public OrderDetailPresenter get() {
    return createOrderDetailPresenter();
  }

  public static OrderDetailPresenter createOrderDetailPresenter() {
    return new OrderDetailPresenter();
  }
}
