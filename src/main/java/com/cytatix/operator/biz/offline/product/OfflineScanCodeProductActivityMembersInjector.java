/*
 * Sets an OfflineProductManager from its provider on the scanProductManager field of
 * OfflineScanCodeProductActivity; the static setter allows setting it without a provider.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineScanCodeProductActivityMembersInjector implements MembersInjector<OfflineScanCodeProductActivity> {
  private final Provider<OfflineProductManager> productManagerProvider;

  public OfflineScanCodeProductActivityMembersInjector(Provider<OfflineProductManager> productManagerProvider) {
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(OfflineScanCodeProductActivity instance) {
    // The provider is asked on every call, so the instance received follows the provider's binding
    // scope.
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectProductManager(OfflineScanCodeProductActivity instance,
      OfflineProductManager scanProductManager) {
    instance.scanProductManager = scanProductManager;
  }
}
