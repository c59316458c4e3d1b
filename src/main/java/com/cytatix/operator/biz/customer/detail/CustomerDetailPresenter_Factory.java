package com.cytatix.operator.biz.customer.detail;

import javax.inject.Provider;

/**
 * Every get call builds a new CustomerDetailPresenter, and none is cached.
 */
public final class CustomerDetailPresenter_Factory implements Provider<CustomerDetailPresenter> {
  public static CustomerDetailPresenter newInstance() {
    return new CustomerDetailPresenter();
  }

  @Override
  public CustomerDetailPresenter get() {
    return newInstance();
  }
}
