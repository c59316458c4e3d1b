/*
 * Fills an OrderFragment's manager field from a provider: create wraps the provider, and each
 * injectMembers call pulls a value from it and hands it to the static setter.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragmentMembersInjector implements MembersInjector<OrderFragment> {
  @Override
  public void injectMembers(OrderFragment instance) {
    injectUserManager(instance, userManager());
  }

  public static MembersInjector<OrderFragment> create(Provider<CorporationManager> userManagerProvider) {
    return new OrderFragmentMembersInjector(userManagerProvider);
  }

  private final Provider<CorporationManager> userManagerProvider;

  private OrderFragmentMembersInjector(Provider<CorporationManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  private CorporationManager userManager() {
    return userManagerProvider.get();
  }

  /**
   * Writes the field directly, so corpManager must stay visible to this package; it can be called
   * without an injector instance.
   */
  public static void injectUserManager(OrderFragment instance, CorporationManager userManager) {
    instance.corpManager = userManager;
  }
}
