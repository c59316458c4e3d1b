/*
 * Copies the presenter and an offline order manager from their providers onto an
 * OfflineProductListFragment; the static setters let one field be set without a provider.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineProductListFragmentMembersInjector implements MembersInjector<OfflineProductListFragment> {
  private final Provider<OfflineProductPresenterImpl> presenterProvider;
  private final Provider<OfflineOrderManager> cartManagerProvider;

  public OfflineProductListFragmentMembersInjector(Provider<OfflineProductPresenterImpl> presenterProvider,
      Provider<OfflineOrderManager> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(OfflineProductListFragment instance) {
    // Each call asks both providers again, so whether instances are shared depends on how they are
    // bound.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectPresenter(OfflineProductListFragment instance,
      OfflineProductPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(OfflineProductListFragment instance,
      OfflineOrderManager cartManager) {
    // The OfflineOrderManager is stored in the field named offlineProductManager.
    instance.offlineProductManager = cartManager;
  }
}
