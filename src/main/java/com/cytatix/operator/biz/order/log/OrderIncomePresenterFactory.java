/*
 * Provider that builds a new OrderIncomePresenter on every get() call, using the static
 * newInstance.
 */
package com.cytatix.operator.biz.order.log;

import javax.inject.Provider;

public final class OrderIncomePresenterFactory implements Provider<OrderIncomePresenter> {
  @Override
  public OrderIncomePresenter get() {
    return newInstance();
  }

  public static OrderIncomePresenter newInstance() {
    return new OrderIncomePresenter();
  }
}
