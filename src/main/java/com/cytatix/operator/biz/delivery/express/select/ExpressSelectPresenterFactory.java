/*
 * Supplies ExpressSelectPresenter instances: get() takes an OrderManager from the held provider
 * and builds a new presenter on every call, while newInstance builds one from a manager the caller
 * already has.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.manager.OrderManager;

import javax.inject.Provider;

public final class ExpressSelectPresenterFactory implements Provider {
  private final Provider<OrderManager> expressManagerProvider;

  public ExpressSelectPresenterFactory(Provider<OrderManager> expressManagerProvider) {
    this.expressManagerProvider = expressManagerProvider;
  }

  @Override
  public ExpressSelectPresenter get() {
    return newInstance(expressManagerProvider.get());
  }

  public static ExpressSelectPresenter newInstance(OrderManager expressManager) {
    return new ExpressSelectPresenter(expressManager);
  }
}
