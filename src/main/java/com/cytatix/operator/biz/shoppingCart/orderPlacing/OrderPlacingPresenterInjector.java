/*
 * Fills the package-private dependency fields of an OrderPlacingPresenter after construction.
 * injectMembers takes one value from each of its five providers and passes it to a static setter,
 * and each setter writes one field. Parameter names differ from field names, so the assignments
 * are: CorporationManager to warehouseManager, OrderManager to orderApi, ProductManager to
 * productApi, StockManager to workOrderApi and StockFlagChecker to settingsManager.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.utils.StockFlagChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderPlacingPresenterInjector implements MembersInjector<OrderPlacingPresenter> {
  private final Provider<CorporationManager> ofStockProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<StockManager> workOrderManagerProvider;

  private final Provider<StockFlagChecker> settingsManagerProvider;

  public OrderPlacingPresenterInjector(Provider<CorporationManager> ofStockProvider,
      Provider<OrderManager> orderManagerProvider, Provider<ProductManager> productManagerProvider,
      Provider<StockManager> workOrderManagerProvider,
      Provider<StockFlagChecker> settingsManagerProvider) {
    this.ofStockProvider = ofStockProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.workOrderManagerProvider = workOrderManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(OrderPlacingPresenter instance) {
    // Each provider is asked once per injectMembers call, in this order, so a provider that
    // creates new objects gives this presenter its own instance.
    setStockManager(instance, ofStockProvider.get());
    setCostManager(instance, orderManagerProvider.get());
    setEventHub(instance, productManagerProvider.get());
    setRouter(instance, workOrderManagerProvider.get());
    setSettings(instance, settingsManagerProvider.get());
  }

  /**
   * The static setters need no injector instance and can be called with a ready value instead of a
   * provider.
   */
  public static void setStockManager(OrderPlacingPresenter instance,
      CorporationManager stockManager) {
    instance.warehouseManager = stockManager;
  }

  public static void setCostManager(OrderPlacingPresenter instance, OrderManager costManager) {
    instance.orderApi = costManager;
  }

  public static void setEventHub(OrderPlacingPresenter instance, ProductManager eventHub) {
    instance.productApi = eventHub;
  }

  public static void setRouter(OrderPlacingPresenter instance, StockManager router) {
    instance.workOrderApi = router;
  }

  public static void setSettings(OrderPlacingPresenter instance, StockFlagChecker settings) {
    instance.settingsManager = settings;
  }
}
