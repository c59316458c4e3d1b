/*
 * Provider that creates an OfflineCustomerListPresenter and then sets its repository and sale
 * manager through the static setters of OfflineCustomerListPresenterMembersInjector.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineSaleManager;

import javax.inject.Provider;

public final class OfflineCustomerListPresenterFactory implements Provider<OfflineCustomerListPresenter> {
  private final Provider<OfflineCorpManager> customerSearchRepositoryProvider;
  private final Provider<OfflineSaleManager> offlineSaleManagerProvider;

  public OfflineCustomerListPresenterFactory(Provider<OfflineCorpManager> customerSearchRepositoryProvider, Provider<OfflineSaleManager> offlineSaleManagerProvider) {
    this.customerSearchRepositoryProvider = customerSearchRepositoryProvider;
    this.offlineSaleManagerProvider = offlineSaleManagerProvider;
  }

  @Override
  public OfflineCustomerListPresenter get() {
    // Construction registers the presenter with EventBus before either field is set.
    OfflineCustomerListPresenter instance = newInstance();
    OfflineCustomerListPresenterMembersInjector.injectCustomerSearchRepository(instance, customerSearchRepositoryProvider.get());
    OfflineCustomerListPresenterMembersInjector.injectOfflineSaleManager(instance, offlineSaleManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose injected fields are still null. Only get sets them.
   */
  public static OfflineCustomerListPresenter newInstance() {
    return new OfflineCustomerListPresenter();
  }
}
