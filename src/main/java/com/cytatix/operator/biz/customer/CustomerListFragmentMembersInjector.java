/*
 * Dagger members injector that fills the manager and presenter fields of CustomerListFragment from
 * providers, in that order.
 */
package com.cytatix.operator.biz.customer;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets dataManager and customerListPresenter on CustomerListFragment, calling get() on both
 * providers each time.
 */
public final class CustomerListFragmentMembersInjector implements MembersInjector<CustomerListFragment> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<CustomerListPresenter> presenterProvider;

  public CustomerListFragmentMembersInjector(Provider<CorporationManager> managerProvider,
      Provider<CustomerListPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers( CustomerListFragment instance) {
    // The manager is set before the presenter, and both helpers write package-visible fields
    // directly, so those fields cannot be private.
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * These are static so that a component can set one field without an injector instance. A null
   * instance throws NullPointerException, and a null value is stored as is.
   */
  public static void injectManager(CustomerListFragment instance, CorporationManager manager) {
    instance.dataManager = manager;
  }

  public static void injectPresenter(CustomerListFragment instance, CustomerListPresenter presenter) {
    instance.customerListPresenter = presenter;
  }
}
