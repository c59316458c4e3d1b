/*
 * Sets a StockCountFragment's stockManager and stockCountPresenter fields from two providers,
 * taking a fresh value from each provider on every injectMembers call. The static setters let a
 * caller assign either field directly without going through a provider.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCountFragment_MembersInjector implements MembersInjector<StockCountFragment> {
  private final Provider<ManagerRegistry> stockManagerProvider;
  private final Provider<StockCountListPresenter> presenterProvider;

  public StockCountFragment_MembersInjector(Provider<ManagerRegistry> stockManagerProvider, Provider<StockCountListPresenter> presenterProvider) {
    this.stockManagerProvider = stockManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockCountFragment instance) {
    injectStockManager(instance, stockManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

 /**
  * The field is written directly, so it must stay visible from this package and cannot be private.
  */
 public static void injectStockManager(StockCountFragment instance,
     ManagerRegistry stockManager) {
   instance.stockManager = stockManager;
 }

 public static void injectPresenter(StockCountFragment instance,
     StockCountListPresenter presenter) {
   instance.stockCountPresenter = presenter;
 }
}
