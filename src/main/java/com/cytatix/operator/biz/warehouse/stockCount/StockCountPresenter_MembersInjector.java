package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets dataManager after construction; the field is null until this runs.
 */
public final class StockCountPresenter_MembersInjector implements MembersInjector<StockCountPresenter> {
  private final Provider<SessionManager2> dataManagerProvider;

  public StockCountPresenter_MembersInjector(Provider<SessionManager2> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockCountPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

 public static void injectDataManager(StockCountPresenter instance,
     SessionManager2 dataManager) {
   instance.dataManager = dataManager;
 }
}
