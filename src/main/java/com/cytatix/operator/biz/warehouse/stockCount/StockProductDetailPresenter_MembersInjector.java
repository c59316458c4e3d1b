package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter's two managers after construction. Both are null until these methods run.
 */
public final class StockProductDetailPresenter_MembersInjector implements MembersInjector<StockProductDetailPresenter> {
  private final Provider<SessionManager2> dataManagerProvider;
  private final Provider<ProductManager> inventoryManagerProvider;

  public StockProductDetailPresenter_MembersInjector(Provider<SessionManager2> dataManagerProvider, Provider<ProductManager> inventoryManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public void injectMembers(StockProductDetailPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectInventoryManager(instance, inventoryManagerProvider.get());
  }

 public static void injectDataManager(StockProductDetailPresenter instance,
     SessionManager2 dataManager) {
   instance.dataManager = dataManager;
 }

 public static void injectInventoryManager(StockProductDetailPresenter instance,
     ProductManager inventoryManager) {
   instance.inventoryManager = inventoryManager;
 }
}
