/*
 * Supplies a Dagger MembersInjector for CustomerRechargeActivity. Every injectMembers call takes a
 * fresh value from each provider and writes it through the static helpers, which can also be
 * called on their own. The provider named dataManagerProvider supplies a PrintManager that lands
 * in printerManager.
 */
package com.cytatix.operator.biz.customer.receipt;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns customerRechargePresenter and printerManager directly, so those fields must stay visible
 * to this package.
 */
public final class RechargeMembersInjector implements MembersInjector<CustomerRechargeActivity> {
  private final Provider<CustomerRechargePresenter> presenterProvider;
  private final Provider<PrintManager> dataManagerProvider;

  public RechargeMembersInjector(Provider<CustomerRechargePresenter> presenterProvider, Provider<PrintManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CustomerRechargeActivity instance) {
    // Fills the presenter first, then the print manager; each get() may build a new instance
    // depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

    public static void injectPresenter(CustomerRechargeActivity instance, CustomerRechargePresenter presenter) {
        instance.customerRechargePresenter = presenter;
    }

    public static void injectDataManager(CustomerRechargeActivity instance, PrintManager dataManager) {
        instance.printerManager = dataManager;
    }
}
