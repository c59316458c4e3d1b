/*
 * Provider whose get and newInstance both construct a fresh CustomerRechargePresenter on every
 * call.
 */
package com.cytatix.operator.biz.customer.receipt;

import javax.inject.Provider;

public final class CustomerRefundHelperFactory implements Provider<CustomerRechargePresenter> {
  @Override
  public CustomerRechargePresenter get() {
    return newInstance();
  }

  public static CustomerRechargePresenter newInstance() {
    return new CustomerRechargePresenter();
  }
}
