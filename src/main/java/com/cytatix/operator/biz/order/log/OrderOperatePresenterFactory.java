/*
 * Provider that builds a new OrderOperatePresenter on every get() call, using the static
 * newInstance.
 */
package com.cytatix.operator.biz.order.log;

import javax.inject.Provider;

public final class OrderOperatePresenterFactory implements Provider<OrderOperatePresenter> {
  @Override
  public OrderOperatePresenter get() {
    return newInstance();
  }

  public static OrderOperatePresenter newInstance() {
    return new OrderOperatePresenter();
  }
}
