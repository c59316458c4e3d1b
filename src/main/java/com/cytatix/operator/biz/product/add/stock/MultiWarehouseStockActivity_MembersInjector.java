package com.cytatix.operator.biz.product.add.stock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected managers straight into the activity's fields. Those fields
 * must be visible from this package.
 */
public final class MultiWarehouseStockActivity_MembersInjector implements MembersInjector<AddMultiWarehouseStockActivity> {

  public static void injectPresenter(AddMultiWarehouseStockActivity instance, CorporationManager commonManager) {
    instance.commonManager = commonManager;
  }

  public static void injectDataManager(AddMultiWarehouseStockActivity instance, ProductManager productStockManager) {
    instance.productStockManager = productStockManager;
  }
}
