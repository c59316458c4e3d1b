/*
 * Provider for the company members presenter; both get and provideInstance create a fresh instance
 * on each call.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class CustomerCompanyMembersPresenterFactory implements
    Provider<CustomerCompanyMembersPresenterImpl> {
  @Override
  public CustomerCompanyMembersPresenterImpl get() {
    return provideInstance();
  }

  public static CustomerCompanyMembersPresenterImpl provideInstance() {
    return new CustomerCompanyMembersPresenterImpl();
  }
}
