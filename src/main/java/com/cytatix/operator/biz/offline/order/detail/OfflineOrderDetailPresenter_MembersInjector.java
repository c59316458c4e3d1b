/*
 * Fills the two manager fields of OfflineOrderDetailPresenterImpl. injectMembers takes one
 * OfflineCorpManager and one OfflineOrderManager from its providers and writes them into the
 * presenter's package-visible fields. This completes what the factory's newInstance leaves undone,
 * because the presenter's methods depend on both managers.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineOrderDetailPresenter_MembersInjector implements MembersInjector<OfflineOrderDetailPresenterImpl>{
  private final Provider<OfflineCorpManager> customerManagerProvider;
  private final Provider<OfflineOrderManager> orderManagerProvider;

  public OfflineOrderDetailPresenter_MembersInjector(Provider<OfflineCorpManager> customerManagerProvider, Provider<OfflineOrderManager> orderManagerProvider) {
    this.customerManagerProvider = customerManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderDetailPresenterImpl instance) {
    // The customer manager is set first and the order manager second, and each provider is queried
    // anew on every call.
    injectCustomerManager(instance, customerManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
  }

    public static void injectCustomerManager(OfflineOrderDetailPresenterImpl instance, OfflineCorpManager customerManager) {
        instance.customerManager = customerManager;
    }

    public static void injectOrderManager(OfflineOrderDetailPresenterImpl instance, OfflineOrderManager orderManager) {
        instance.orderManager = orderManager;
    }
}
