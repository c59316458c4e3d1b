package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so the activity's injected fields must stay non-private.
 */
public final class BatchUpdateStockMembersInjector implements MembersInjector<BatchUpdateStockActivity> {
  public static void injectWarehouseManager(BatchUpdateStockActivity instance,
      CorporationManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }

  public static void injectProductManager(BatchUpdateStockActivity instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }
}
