/*
 * Sets the two manager fields of an AddMultiWarehouseStockActivity from Dagger providers.
 * injectMembers fetches one instance from each provider on every call and assigns it through the
 * static helpers. Because the helpers assign the fields directly, commonManager and
 * productStockManager must be visible to this class within the package.
 */
package com.cytatix.operator.biz.product.add.stock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MultiWarehouseStockActivity_MembersInjector implements MembersInjector<AddMultiWarehouseStockActivity> {
  private final Provider<CorporationManager> commonManagerProvider;
  private final Provider<ProductManager> productStockManagerProvider;

  public MultiWarehouseStockActivity_MembersInjector(Provider<CorporationManager> commonManagerProvider, Provider<ProductManager> productStockManagerProvider) {
    this.commonManagerProvider = commonManagerProvider;
    this.productStockManagerProvider = productStockManagerProvider;
  }

  @Override
  public void injectMembers(AddMultiWarehouseStockActivity instance) {
    // Whether each get() returns a new or a shared instance depends on how the providers are
    // bound.
    injectPresenter(instance, commonManagerProvider.get());
    injectDataManager(instance, productStockManagerProvider.get());
  }


  /**
   * Despite its name, this sets commonManager.
   */
  public static void injectPresenter(AddMultiWarehouseStockActivity instance, CorporationManager commonManager) {
    instance.commonManager = commonManager;
  }

  public static void injectDataManager(AddMultiWarehouseStockActivity instance, ProductManager productStockManager) {
    instance.productStockManager = productStockManager;
  }
}
