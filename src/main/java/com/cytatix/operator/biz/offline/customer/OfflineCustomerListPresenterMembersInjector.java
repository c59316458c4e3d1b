/*
 * Sets OfflineCustomerListPresenter's two @Inject fields from providers. injectMembers fills both,
 * and the static setters let OfflineCustomerListPresenterFactory fill them right after
 * construction.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineSaleManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineCustomerListPresenterMembersInjector implements MembersInjector<OfflineCustomerListPresenter> {
  private final Provider<OfflineCorpManager> customerSearchRepositoryProvider;
  private final Provider<OfflineSaleManager> offlineSaleManagerProvider;

  public OfflineCustomerListPresenterMembersInjector(Provider<OfflineCorpManager> customerSearchRepositoryProvider, Provider<OfflineSaleManager> offlineSaleManagerProvider) {
    this.customerSearchRepositoryProvider = customerSearchRepositoryProvider;
    this.offlineSaleManagerProvider = offlineSaleManagerProvider;
  }

  @Override
  public void injectMembers(OfflineCustomerListPresenter instance) {
    // The repository is set before the sale manager, the same order that the factory uses.
    injectCustomerSearchRepository(instance, customerSearchRepositoryProvider.get());
    injectOfflineSaleManager(instance, offlineSaleManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only from this package.
   */
  public static void injectCustomerSearchRepository(OfflineCustomerListPresenter instance,
      OfflineCorpManager customerSearchRepository) {
    instance.customerSearchRepository = customerSearchRepository;
  }

  /**
   * Replaces any earlier value of the presenter's sale manager field.
   */
  public static void injectOfflineSaleManager(OfflineCustomerListPresenter instance,
      OfflineSaleManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
