/*
 * Dagger members injector that sets customerManager on a CustomerListPresenter from a
 * CorporationManager provider.
 */
package com.cytatix.operator.biz.customer;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CustomerPresenterMembersInjector implements MembersInjector<CustomerListPresenter> {
  private final Provider<CorporationManager> managerProvider;

  public CustomerPresenterMembersInjector(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(CustomerListPresenter instance) {
    // get() is called once per injectMembers call, and its result is written through the static
    // helper below.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(CustomerListPresenter instance, CorporationManager manager) {
    instance.customerManager = manager;
  }
}
