/*
 * Dagger members injector for StockOrderListPresenter. It keeps a provider for each of the
 * presenter's three @Inject fields, and injectMembers takes one value from each and writes it into
 * the matching field through the static inject methods. It runs after construction, so the
 * managers are null until then. The static methods let generated code set a single field without
 * building this injector.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderListPresenterMembersInjector implements MembersInjector<StockOrderListPresenter> {
  private final Provider<StockManager> stockOrderManagerProvider;

  private final Provider<CorporationManager> globalManagerProvider;

  private final Provider<StockFlagChecker> stockConfigManagerProvider;

  public StockOrderListPresenterMembersInjector(Provider<StockManager> stockOrderManagerProvider,
      Provider<CorporationManager> globalManagerProvider,
      Provider<StockFlagChecker> stockConfigManagerProvider) {
    this.stockOrderManagerProvider = stockOrderManagerProvider;
    this.globalManagerProvider = globalManagerProvider;
    this.stockConfigManagerProvider = stockConfigManagerProvider;
  }

  @Override
  public void injectMembers(StockOrderListPresenter instance) {
    // Each call asks every provider again, so binding scopes decide whether presenters share
    // managers.
    injectStockOrderManager(instance, stockOrderManagerProvider.get());
    injectGlobalManager(instance, globalManagerProvider.get());
    injectStockConfigManager(instance, stockConfigManagerProvider.get());
  }

  public static void injectStockOrderManager(StockOrderListPresenter instance,
      StockManager stockOrderManager) {
    instance.stockOrderManager = stockOrderManager;
  }

  public static void injectGlobalManager(StockOrderListPresenter instance,
      CorporationManager globalManager) {
    instance.globalManager = globalManager;
  }

  public static void injectStockConfigManager(StockOrderListPresenter instance,
      StockFlagChecker stockConfigManager) {
    instance.stockConfigManager = stockConfigManager;
  }
}
