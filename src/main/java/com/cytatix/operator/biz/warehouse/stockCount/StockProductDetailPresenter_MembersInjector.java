/*
 * Assigns StockProductDetailPresenter's dataManager and inventoryManager from two providers,
 * fetching each once per injectMembers call; the static setters allow direct assignment. The
 * presenter's remote calls dereference both fields, so this injection has to run before any of
 * those calls.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockProductDetailPresenter_MembersInjector implements MembersInjector<StockProductDetailPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;
  private final Provider<ProductManager> inventoryManagerProvider;

  public StockProductDetailPresenter_MembersInjector(Provider<ManagerRegistry> dataManagerProvider, Provider<ProductManager> inventoryManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public void injectMembers(StockProductDetailPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectInventoryManager(instance, inventoryManagerProvider.get());
  }

 public static void injectDataManager(StockProductDetailPresenter instance,
     ManagerRegistry dataManager) {
   instance.dataManager = dataManager;
 }

 public static void injectInventoryManager(StockProductDetailPresenter instance,
     ProductManager inventoryManager) {
   instance.inventoryManager = inventoryManager;
 }
}
