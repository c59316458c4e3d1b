/*
 * Fills the two manager fields of a BatchUpdateStockActivity from Dagger providers. Each
 * injectMembers call invokes get() once on each provider. The CorporationManager goes into the
 * field warehouseConfig and the ProductManager into stockRepository. Static helpers do the single
 * field writes, so callers holding ready instances can also use them directly.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatchUpdateStockMembersInjector implements MembersInjector<BatchUpdateStockActivity> {
  private final Provider<CorporationManager> warehouseManagerProvider;
  private final Provider<ProductManager> productManagerProvider;

  public BatchUpdateStockMembersInjector(Provider<CorporationManager> warehouseManagerProvider, Provider<ProductManager> productManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(BatchUpdateStockActivity instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectWarehouseManager(BatchUpdateStockActivity instance,
      CorporationManager warehouseManager) {
    instance.warehouseConfig = warehouseManager;
  }

  public static void injectProductManager(BatchUpdateStockActivity instance,
      ProductManager productManager) {
    instance.stockRepository = productManager;
  }
}
