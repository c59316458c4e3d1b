/*
 * Fills the two injected fields of OfflineOrderDetailActivity. injectMembers takes one presenter
 * and one order manager from its providers and assigns them straight to the activity's fields. The
 * static helpers let a caller assign a value without going through a provider.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderDetailActivity_MembersInjector implements MembersInjector<OfflineOrderDetailActivity> {
  private final Provider<OfflineOrderDetailPresenterImpl> presenterProvider;
  private final Provider<OfflineOrderManager> orderManagerProvider;

  public OfflineOrderDetailActivity_MembersInjector(Provider<OfflineOrderDetailPresenterImpl> presenterProvider, Provider<OfflineOrderManager> orderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderDetailActivity instance) {
    // Both providers are queried on every call, so whether activities share instances depends on
    // how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
  }

    public static void injectPresenter(OfflineOrderDetailActivity instance, OfflineOrderDetailPresenterImpl presenter) {
        instance.detailPresenter = presenter;
    }

    public static void injectOrderManager(OfflineOrderDetailActivity instance, OfflineOrderManager orderManager) {
        instance.orderManager = orderManager;
    }
}
