/*
 * Supplies EditCustomerActivity's single injected dependency from a provider, by way of
 * injectMembers or the static setter.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditCustomerMembersInjector implements MembersInjector<EditCustomerActivity> {
  private final Provider<CorporationManager> customerManagerProvider;

  public EditCustomerMembersInjector(Provider<CorporationManager> customerManagerProvider) {
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public void injectMembers(EditCustomerActivity instance) {
    injectCustomerManager(instance, customerManagerProvider.get());
  }


  /**
   * The parameter is named customerManager, but the value is stored in the activity's corpManager
   * field.
   */
  public static void injectCustomerManager(EditCustomerActivity instance,
                                           CorporationManager customerManager) {
    instance.corpManager = customerManager;
  }
}
