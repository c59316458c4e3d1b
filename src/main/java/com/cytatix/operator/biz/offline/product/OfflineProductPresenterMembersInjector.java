/*
 * Fills the three manager fields of OfflineProductPresenterImpl from their providers after the
 * presenter has been constructed; the static setters let each field be set on its own.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineProductPresenterMembersInjector implements MembersInjector<OfflineProductPresenterImpl> {
  private final Provider<OfflineCorpManager> offlineDataManagerProvider;
  private final Provider<OfflineOrderManager> cartManagerProvider;
  private final Provider<OfflineProductManager> offlineProductManagerProvider;

  public OfflineProductPresenterMembersInjector(Provider<OfflineCorpManager> offlineDataManagerProvider,
      Provider<OfflineOrderManager> cartManagerProvider,
      Provider<OfflineProductManager> offlineProductManagerProvider) {
    this.offlineDataManagerProvider = offlineDataManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.offlineProductManagerProvider = offlineProductManagerProvider;
  }

  @Override
  public void injectMembers(OfflineProductPresenterImpl instance) {
    // Fields are set in the order data manager, cart manager, product manager; the presenter's
    // constructor reads none of them, so injecting after construction is enough.
    injectOfflineDataManager(instance, offlineDataManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectOfflineProductManager(instance, offlineProductManagerProvider.get());
  }

  public static void injectOfflineDataManager(OfflineProductPresenterImpl instance,
      OfflineCorpManager offlineDataManager) {
    // The field is package-private, so assigning it directly needs this class in the presenter's
    // package.
    instance.offlineDataManager = offlineDataManager;
  }

  public static void injectCartManager(OfflineProductPresenterImpl instance,
      OfflineOrderManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectOfflineProductManager(OfflineProductPresenterImpl instance,
      OfflineProductManager offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }
}
