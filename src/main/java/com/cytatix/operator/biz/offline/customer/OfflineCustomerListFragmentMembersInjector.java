/*
 * Sets OfflineCustomerListFragment's two @Inject fields from providers: injectMembers fills both,
 * and the static setters fill one field each on a given instance.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineSaleManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineCustomerListFragmentMembersInjector implements MembersInjector<OfflineCustomerListFragment> {
  private final Provider<OfflineCustomerListPresenter> customerListPresenterProvider;
  private final Provider<OfflineSaleManager> offlineSaleManagerProvider;

  public OfflineCustomerListFragmentMembersInjector(Provider<OfflineCustomerListPresenter> customerListPresenterProvider, Provider<OfflineSaleManager> offlineSaleManagerProvider) {
    this.customerListPresenterProvider = customerListPresenterProvider;
    this.offlineSaleManagerProvider = offlineSaleManagerProvider;
  }

  @Override
  public void injectMembers(OfflineCustomerListFragment instance) {
    // The presenter is fetched and set before the sale manager.
    injectCustomerListPresenter(instance, customerListPresenterProvider.get());
    injectOfflineSaleManager(instance, offlineSaleManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * fragment's package.
   */
  public static void injectCustomerListPresenter(OfflineCustomerListFragment instance,
      OfflineCustomerListPresenter customerListPresenter) {
    instance.customerListPresenter = customerListPresenter;
  }

  public static void injectOfflineSaleManager(OfflineCustomerListFragment instance,
      OfflineSaleManager offlineSaleManager) {
    instance.offlineSaleManager = offlineSaleManager;
  }
}
