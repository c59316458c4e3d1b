package com.cytatix.operator.biz.warehouse.stockCount.merge;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public final class MergeStockCountPresenterImpl_MembersInjector implements MembersInjector<MergeStockCountPresenterImpl> {

  /**
   * Must run before any presenter method that uses inventoryManager is called.
   */
  public static void injectInventoryManager(MergeStockCountPresenterImpl instance, StockManager inventoryManager) {
    instance.inventoryManager = inventoryManager;
  }
}
