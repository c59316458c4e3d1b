/*
 * Injects OfflineOrderListFragment's presenter and order manager fields, pulling each from its
 * provider on every injectMembers call.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderListFragmentMembersInjector implements MembersInjector<OfflineOrderListFragment> {
  private final Provider<OfflineOrderListPresenterImpl> presenterProvider;
  private final Provider<OfflineOrderManager> offlineOrderManagerProvider;

  public OfflineOrderListFragmentMembersInjector(Provider<OfflineOrderListPresenterImpl> presenterProvider, Provider<OfflineOrderManager> offlineOrderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.offlineOrderManagerProvider = offlineOrderManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderListFragment instance) {
    // Writes orderListPresenter, the instance createPresenter later hands to the base fragment.
    injectPresenter(instance, presenterProvider.get());
    injectOfflineOrderManager(instance, offlineOrderManagerProvider.get());
  }

  /**
   * The static setters write package-private fields directly, so the fragment's injected fields
   * cannot be private.
   */
  public static void injectPresenter(OfflineOrderListFragment instance,
      OfflineOrderListPresenterImpl presenter) {
    instance.orderListPresenter = presenter;
  }

  public static void injectOfflineOrderManager(OfflineOrderListFragment instance,
      OfflineOrderManager offlineOrderManager) {
    instance.offlineOrderManager = offlineOrderManager;
  }
}
