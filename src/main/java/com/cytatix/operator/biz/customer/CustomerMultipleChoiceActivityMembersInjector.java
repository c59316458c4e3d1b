/*
 * Dagger members injector that assigns the commonManager and corporationManager fields of
 * CustomerMultipleChoiceActivity from two providers.
 */
package com.cytatix.operator.biz.customer;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CustomerMultipleChoiceActivityMembersInjector implements MembersInjector<CustomerMultipleChoiceActivity> {
  private final Provider<CommonManager> commonManagerProvider;
  private final Provider<CorporationManager> corporationManagerProvider;

  public CustomerMultipleChoiceActivityMembersInjector(Provider<CommonManager> commonManagerProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.commonManagerProvider = commonManagerProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers( CustomerMultipleChoiceActivity instance) {
    // Order is commonManager first, then corporationManager, and get() is called once on each
    // provider per injectMembers call.
    injectPresenter(instance, commonManagerProvider.get());
    injectManager(instance, corporationManagerProvider.get());
  }

  /**
   * Writes the commonManager field directly, so the field must be non-private and in the same
   * package.
   */
  public static void injectPresenter(CustomerMultipleChoiceActivity instance, CommonManager commonManager) {
    instance.commonManager = commonManager;
  }

  /**
   * Static helper that writes corporationManager; a null instance throws NullPointerException.
   */
  public static void injectManager(CustomerMultipleChoiceActivity instance, CorporationManager manager) {
    instance.corporationManager = manager;
  }
}
