/*
 * Provider that builds a new CustomerListPresenter on every get() call and takes no dependencies.
 */
package com.cytatix.operator.biz.customer;

import javax.inject.Provider;

public final class CustomerListPresenterFactory implements Provider {
  @Override
  public CustomerListPresenter get() {
    return newInstance();
  }

  public static CustomerListPresenter newInstance() {
    return new CustomerListPresenter();
  }
}
