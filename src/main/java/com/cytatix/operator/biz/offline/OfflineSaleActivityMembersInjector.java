/*
 * Injects an OfflineSaleActivity's shoppingCartManager field with an OfflineOrderManager taken
 * from the provider stored at construction.
 */
package com.cytatix.operator.biz.offline;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineSaleActivityMembersInjector implements MembersInjector<OfflineSaleActivity> {
  private final Provider<OfflineOrderManager> shoppingCartManagerProvider;

  public OfflineSaleActivityMembersInjector(Provider<OfflineOrderManager> shoppingCartManagerProvider) {
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
  }

  @Override
  public void injectMembers(OfflineSaleActivity instance) {
    // Calls get() once per injection, then writes the field through the static setter.
    injectShoppingCartManager(instance, shoppingCartManagerProvider.get());
  }

  public static void injectShoppingCartManager(OfflineSaleActivity instance,
      OfflineOrderManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }
}
