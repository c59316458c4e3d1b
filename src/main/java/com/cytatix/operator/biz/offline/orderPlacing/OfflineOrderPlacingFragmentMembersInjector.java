/*
 * Sets the fragment's offline order manager: injectMembers calls get() on the provider once per
 * injection and writes the result into offlineSaleManager through the static setter.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderPlacingFragmentMembersInjector implements
    MembersInjector<OfflineOrderPlacingFragment> {
  private final Provider<OfflineOrderManager> offlineSaleManagerProvider;

  public OfflineOrderPlacingFragmentMembersInjector(Provider<OfflineOrderManager> offlineSaleManagerProvider) {
    this.offlineSaleManagerProvider = offlineSaleManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderPlacingFragment instance) {
    injectOfflineManager(instance, offlineSaleManagerProvider.get());
  }

  public static void injectOfflineManager(OfflineOrderPlacingFragment instance,
      OfflineOrderManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
