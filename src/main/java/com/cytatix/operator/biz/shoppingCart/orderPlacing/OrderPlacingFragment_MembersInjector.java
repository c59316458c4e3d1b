package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Each setter assigns one field directly. The parameter types, not the names, decide which
 * instance lands in each field.
 */
public final class OrderPlacingFragment_MembersInjector implements MembersInjector<OrderPlacingFragment> {
  public static void injectOrderManager(OrderPlacingFragment instance,
      CorpDataManager orderManager) {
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
