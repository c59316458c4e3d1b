/*
 * Fills the dataManager and userManager fields of a CustomerDetailActivity from two providers.
 * Each injectMembers call asks each provider for a value again.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetailActivityMembersInjector implements MembersInjector<CustomerDetailActivity> {
  private final Provider<CorporationManager> dataManagerProvider;

  private final Provider<SessionManager> userManagerProvider;

  public CustomerDetailActivityMembersInjector(Provider<CorporationManager> dataManagerProvider,
      Provider<SessionManager> userManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static, so a caller can set this one field without building an injector. It assigns directly
   * with no null check.
   */
  public static void injectDataManager(CustomerDetailActivity instance, CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserManager(CustomerDetailActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }

  @Override
  public void injectMembers(CustomerDetailActivity instance) {
    // dataManager is set before userManager, and each provider's get runs once per call.
    injectDataManager(instance, dataManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }
}
