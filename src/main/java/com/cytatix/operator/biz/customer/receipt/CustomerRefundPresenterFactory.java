/*
 * Provider whose get and newInstance both build a new CustomerRefundPresenter through its
 * package-private injectable constructor.
 */
package com.cytatix.operator.biz.customer.receipt;

import javax.inject.Provider;

public final class CustomerRefundPresenterFactory implements Provider<CustomerRefundPresenter> {
  @Override
  public CustomerRefundPresenter get() {
    return newInstance();
  }

  public static CustomerRefundPresenter newInstance() {
    return new CustomerRefundPresenter();
  }
}
