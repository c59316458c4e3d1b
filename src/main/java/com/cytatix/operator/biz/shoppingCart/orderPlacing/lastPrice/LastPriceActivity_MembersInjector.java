package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly. The target fields therefore must not be private and must
 * stay reachable from this package.
 */
public final class LastPriceActivity_MembersInjector implements MembersInjector<LastPriceActivity> {
  public static void injectPresenter(LastPriceActivity instance, LastPricePresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectOrderManager(LastPriceActivity instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectStockManager(LastPriceActivity instance, StockManager stockManager) {
    instance.stockManager = stockManager;
  }
}
