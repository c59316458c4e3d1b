/*
 * Creates bare OrderRefundPresenter instances; get() and newInstance() both return a new one with
 * no managers set.
 */
package com.cytatix.operator.biz.order.orderrefund;

import javax.inject.Provider;

public final class OrderRefundPresenterFactory implements Provider {
  @Override
  public OrderRefundPresenter get() {
    return newInstance();
  }

  public static OrderRefundPresenter newInstance() {
    return new OrderRefundPresenter();
  }
}
