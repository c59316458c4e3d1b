/*
 * Dagger members injector for StockOrderListFragment: it keeps one provider per injected field,
 * and injectMembers takes a value from each and writes it straight into the fragment.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderListFragmentMembersInjector implements MembersInjector<StockOrderListFragment> {
  private final Provider<CorporationManager> globalManagerProvider;

  private final Provider<StockOrderListPresenter> presenterProvider;

  public StockOrderListFragmentMembersInjector(Provider<CorporationManager> globalManagerProvider,
      Provider<StockOrderListPresenter> presenterProvider) {
    this.globalManagerProvider = globalManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderListFragment instance) {
    // Each call asks both providers again, so the binding scopes decide whether fragments share a
    // manager or presenter.
    injectGlobalManager(instance, globalManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters assign the fields directly; the CorporationManager is stored in the field
   * named warehouseManager.
   */
  public static void injectGlobalManager(StockOrderListFragment instance,
      CorporationManager globalManager) {
    instance.warehouseManager = globalManager;
  }

  public static void injectPresenter(StockOrderListFragment instance, StockOrderListPresenter presenter) {
    instance.stockOrderListPresenter = presenter;
  }
}
