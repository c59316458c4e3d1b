/*
 * Provider that builds a new OrderListPresenter with its no-arg constructor on each get(); it does
 * not set the presenter's @Inject fields.
 */
package com.cytatix.operator.biz.order.orderlist;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Provider<OrderListPresenter> {
  @Override
  public OrderListPresenter get() {
    return newInstance();
  }

  public static OrderListPresenter newInstance() {
    return new OrderListPresenter();
  }
}
