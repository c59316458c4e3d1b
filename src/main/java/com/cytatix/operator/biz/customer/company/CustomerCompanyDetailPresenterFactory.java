/*
 * Provider that builds company detail presenters; get and the static provideInstance both return a
 * new instance on every call, with no caching.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class CustomerCompanyDetailPresenterFactory implements
    Provider<CustomerCompanyDetailPresenterImpl> {
  @Override
  public CustomerCompanyDetailPresenterImpl get() {
    return provideInstance();
  }

  public static CustomerCompanyDetailPresenterImpl provideInstance() {
    return new CustomerCompanyDetailPresenterImpl();
  }
}
