/*
 * Sets the three injectable fields of a StockOrderDetailPresenterImpl: the CorporationManager goes
 * into stockManager, the PrintManager into printManager and the StockManager into orderService.
 * injectMembers takes one value from each provider and passes it to a static setter that assigns
 * the field directly, so those fields must stay reachable from this package.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailPresenterMembersInjector implements MembersInjector<StockOrderDetailPresenterImpl> {
  private final Provider<CorporationManager> stockManagerProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<StockManager> orderServiceProvider;

  public DetailPresenterMembersInjector(Provider<CorporationManager> stockManagerProvider, Provider<PrintManager> printManagerProvider, Provider<StockManager> orderServiceProvider) {
    this.stockManagerProvider = stockManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public void injectMembers(StockOrderDetailPresenterImpl instance) {
    // Each call fetches fresh values from all three providers and overwrites whatever the
    // presenter already held. Nothing here checks a value for null.
    injectStockManager(instance, stockManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#stockManager}
   * </ul>
   */
  public static void injectStockManager(StockOrderDetailPresenterImpl instance,
      CorporationManager stockManager) {
    // The field named stockManager holds a CorporationManager, while the StockManager goes to
    // orderService below.
    instance.stockManager = stockManager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#printManager}
   * </ul>
   */
  public static void injectPrintManager(StockOrderDetailPresenterImpl instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#orderService}
   * </ul>
   */
  public static void injectOrderService(StockOrderDetailPresenterImpl instance,
      StockManager orderService) {
    instance.orderService = orderService;
  }
}
