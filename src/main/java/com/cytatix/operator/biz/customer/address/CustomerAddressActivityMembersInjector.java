/*
 * Dagger members injector that supplies CustomerAddressActivity with its presenter implementation.
 */
package com.cytatix.operator.biz.customer.address;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets customerAddressPresenter on CustomerAddressActivity, calling get() on the provider once per
 * injectMembers call.
 */
public final class CustomerAddressActivityMembersInjector implements MembersInjector<CustomerAddressActivity> {
  private final Provider<CustomerAddressPresenterImpl> presenterProvider;

  public CustomerAddressActivityMembersInjector(Provider<CustomerAddressPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers( CustomerAddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field that createPresenter later returns. A null instance throws
   * NullPointerException, and a null presenter is stored as is.
   */
  public static void injectPresenter(CustomerAddressActivity instance, CustomerAddressPresenterImpl presenter) {
    instance.customerAddressPresenter = presenter;
  }
}
