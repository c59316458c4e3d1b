package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Writes straight into package-private fields. The presenter is injected as the concrete class
 * that createPresenter returns.
 */
public final class OfflineOrderListFragmentMembersInjector implements MembersInjector<OfflineOrderListFragment> {
  public static void injectPresenter(OfflineOrderListFragment instance,
      OfflineOrderListPresenterImpl presenter) {
    instance.orderListPresenter = presenter;
  }

  public static void injectOfflineOrderManager(OfflineOrderListFragment instance,
      OfflineOrderManager offlineOrderManager) {
    instance.offlineOrderManager = offlineOrderManager;
  }
}
