/*
 * Assigns AddCustomerActivity's two injected fields from providers. injectMembers calls get on
 * each provider once per injection and hands the results to the static setters, which callers can
 * also use to set a single field.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddCustomerMembersInjector implements MembersInjector<AddCustomerActivity> {
  private final Provider<CorporationManager> customerManagerProvider;
  private final Provider<SessionManager> userSessionProvider;

  public AddCustomerMembersInjector(Provider<CorporationManager> customerManagerProvider, Provider<SessionManager> userSessionProvider) {
    this.customerManagerProvider = customerManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Sets the manager first, then the session. Each field is written exactly once per call.
   */
  @Override
  public void injectMembers(AddCustomerActivity instance) {
    injectCustomerManager(instance, customerManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }


  /**
   * Writes straight to the activity field, so that field must not be private.
   */
  public static void injectCustomerManager(AddCustomerActivity instance,
                                           CorporationManager customerManager) {
    instance.customerManager = customerManager;
  }

  public static void injectUserSession(AddCustomerActivity instance,
                                       SessionManager userSession) {
    instance.userSession = userSession;
  }
}
