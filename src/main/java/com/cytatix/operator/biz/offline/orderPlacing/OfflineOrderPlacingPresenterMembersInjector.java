/*
 * Sets the presenter's two manager fields. injectMembers calls get() on each provider once per
 * injection and passes the results to the static setters for offlineManager and productManager.
 * The presenter has no other path that sets these fields.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderPlacingPresenterMembersInjector implements
    MembersInjector<OfflineOrderPlacingPresenterImpl> {
  private final Provider<OfflineOrderManager> offlineManagerProvider;
  private final Provider<OfflineProductManager> productManagerProvider;

  public OfflineOrderPlacingPresenterMembersInjector(Provider<OfflineOrderManager> offlineManagerProvider, Provider<OfflineProductManager> productManagerProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderPlacingPresenterImpl instance) {
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectOfflineManager(OfflineOrderPlacingPresenterImpl instance,
      OfflineOrderManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectProductManager(OfflineOrderPlacingPresenterImpl instance,
      OfflineProductManager productManager) {
    instance.productManager = productManager;
  }
}
