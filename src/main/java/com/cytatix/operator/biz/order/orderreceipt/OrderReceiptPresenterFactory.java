/*
 * Builds an OrderReceiptPresenter through its no-argument constructor; both get() and
 * newInstance() return a new instance whose manager fields are not yet set.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import javax.inject.Provider;

public final class OrderReceiptPresenterFactory implements Provider {
  @Override
  public OrderReceiptPresenter get() {
    return newInstance();
  }

  public static OrderReceiptPresenter newInstance() {
    return new OrderReceiptPresenter();
  }
}
