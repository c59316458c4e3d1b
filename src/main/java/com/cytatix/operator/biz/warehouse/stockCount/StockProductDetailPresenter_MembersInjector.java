package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

/**
 * Fills the presenter's two managers after construction. Both are null until these methods run.
 */
public final class StockProductDetailPresenter_MembersInjector implements MembersInjector<StockProductDetailPresenter> {
 public static void injectDataManager(StockProductDetailPresenter instance,
     SessionManager2 dataManager) {
   instance.dataManager = dataManager;
 }

 public static void injectInventoryManager(StockProductDetailPresenter instance,
     ProductManager inventoryManager) {
   instance.inventoryManager = inventoryManager;
 }
}
