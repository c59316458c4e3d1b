/*
 * Provider that returns a new StockCommonPresenter on every get() call, built with no arguments
 * through newInstance.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import javax.inject.Provider;

public final class StockCommonPresenterFactory implements Provider<StockCommonPresenter> {

  @Override
  public StockCommonPresenter get() {
    return StockCommonPresenterFactory.newInstance();
  }

  public static StockCommonPresenter newInstance() {
    return new StockCommonPresenter();
  }
}
