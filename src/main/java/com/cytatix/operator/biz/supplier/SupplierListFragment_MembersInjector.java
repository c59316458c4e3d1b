/*
 * Injects SupplierListFragment's fields from two providers. The CorporationManager provider fills
 * configManager, and the SupplierListPresenter provider fills presenter.
 */
package com.cytatix.operator.biz.supplier;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupplierListFragment_MembersInjector implements MembersInjector<SupplierListFragment> {
  private final Provider<CorporationManager> configManagerProvider;
  private final Provider<SupplierListPresenter> presenterProvider;

  public SupplierListFragment_MembersInjector(Provider<CorporationManager> configManagerProvider, Provider<SupplierListPresenter> presenterProvider) {
    this.configManagerProvider = configManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SupplierListFragment instance) {
    // Each call takes fresh values from the providers. Whether those are new instances depends on
    // how the providers are scoped.
    injectListManager(instance, configManagerProvider.get());
    injectDataManager(instance, presenterProvider.get());
  }

  /**
   * Despite its name, this sets the configManager field.
   */
  public static void injectListManager(SupplierListFragment instance, CorporationManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * Despite its name, this sets the presenter field.
   */
  public static void injectDataManager(SupplierListFragment instance, SupplierListPresenter presenter) {
    instance.presenter = presenter;
  }
}
