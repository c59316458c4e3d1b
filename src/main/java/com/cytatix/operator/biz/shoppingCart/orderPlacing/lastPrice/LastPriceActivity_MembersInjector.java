/*
 * Assigns LastPriceActivity's injected fields. injectMembers takes one instance from each
 * provider, in order: presenter, then OrderManager, then StockManager. It stores each one through
 * a static helper, and callers can also use those helpers with instances they already have.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LastPriceActivity_MembersInjector implements MembersInjector<LastPriceActivity> {
  private final Provider<LastPricePresenterImpl> presenterProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<StockManager> stockManagerProvider;

  public LastPriceActivity_MembersInjector(Provider<LastPricePresenterImpl> presenterProvider, Provider<OrderManager> orderManagerProvider, Provider<StockManager> stockManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.stockManagerProvider = stockManagerProvider;
  }

  @Override
  public void injectMembers(LastPriceActivity instance) {
    // get() runs on every injectMembers call, so whether instances are shared depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectStockManager(instance, stockManagerProvider.get());
  }

  public static void injectPresenter(LastPriceActivity instance, LastPricePresenterImpl presenter) {
    // Because these fields are written directly, they cannot be private on LastPriceActivity.
    instance.lastPricePresenter = presenter;
  }

  public static void injectOrderManager(LastPriceActivity instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectStockManager(LastPriceActivity instance, StockManager stockManager) {
    instance.stockManager = stockManager;
  }
}
