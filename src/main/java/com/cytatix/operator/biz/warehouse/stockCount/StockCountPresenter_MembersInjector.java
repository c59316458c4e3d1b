/*
 * Sets StockCountPresenter.dataManager from a provider, taking a new value on each injectMembers
 * call. The static injectDataManager lets a caller assign a registry directly. It must run after
 * construction, because the constructor leaves the field unset.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCountPresenter_MembersInjector implements MembersInjector<StockCountPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public StockCountPresenter_MembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockCountPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

 public static void injectDataManager(StockCountPresenter instance,
     ManagerRegistry dataManager) {
   instance.dataManager = dataManager;
 }
}
