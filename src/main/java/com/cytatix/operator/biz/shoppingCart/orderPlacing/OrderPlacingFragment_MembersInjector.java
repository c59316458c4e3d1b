/*
 * Injects three fields of an OrderPlacingFragment. The CorporationManager provider's value goes to
 * orderManager, the OrderManager provider's value to shoppingCartManager, and the StockFlagChecker
 * provider's value to stockManager. injectMembers pulls one value from each provider per call and
 * assigns them in that order through the static helpers, which can also be called directly.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPlacingFragment_MembersInjector implements MembersInjector<OrderPlacingFragment> {
  private final Provider<CorporationManager> orderManagerProvider;
  private final Provider<OrderManager> shoppingCartManagerProvider;
  private final Provider<StockFlagChecker> stockManagerProvider;

  public OrderPlacingFragment_MembersInjector(Provider<CorporationManager> orderManagerProvider, Provider<OrderManager> shoppingCartManagerProvider, Provider<StockFlagChecker> stockManagerProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.stockManagerProvider = stockManagerProvider;
  }

  @Override
  public void injectMembers(OrderPlacingFragment instance) {
    // Each provider is asked once per injectMembers call, and nothing is cached between calls.
    injectOrderManager(instance, orderManagerProvider.get());
    injectShoppingCartManager(instance, shoppingCartManagerProvider.get());
    injectStockManager(instance, stockManagerProvider.get());
  }

  public static void injectOrderManager(OrderPlacingFragment instance,
      CorporationManager orderManager) {
    // Assigns without checks, so passing null leaves the fragment's orderManager null.
    instance.orderManager = orderManager;
  }

  public static void injectShoppingCartManager(OrderPlacingFragment instance,
      OrderManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectStockManager(OrderPlacingFragment instance, StockFlagChecker stockManager) {
    instance.stockManager = stockManager;
  }
}
