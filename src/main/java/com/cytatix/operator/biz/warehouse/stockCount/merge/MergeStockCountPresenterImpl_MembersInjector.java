/*
 * Fills the presenter's injected StockManager field after construction. injectMembers takes one
 * instance from the provider per call and writes it through the static helper, which assigns the
 * package-visible field directly.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MergeStockCountPresenterImpl_MembersInjector implements MembersInjector<MergeStockCountPresenterImpl> {
  private final Provider<StockManager> inventoryManagerProvider;

  public MergeStockCountPresenterImpl_MembersInjector(Provider<StockManager> inventoryManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public void injectMembers(MergeStockCountPresenterImpl instance) {
    injectInventoryManager(instance, inventoryManagerProvider.get());
  }


  public static void injectInventoryManager(MergeStockCountPresenterImpl instance, StockManager inventoryManager) {
    instance.inventoryManager = inventoryManager;
  }
}
