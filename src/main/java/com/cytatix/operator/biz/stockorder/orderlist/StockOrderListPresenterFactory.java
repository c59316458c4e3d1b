/*
 * Dagger factory whose get returns a new StockOrderListPresenter each time, with its @Inject
 * fields not yet filled.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import javax.inject.Provider;

public final class StockOrderListPresenterFactory implements Provider {
  @Override
  public StockOrderListPresenter get() {
    return newInstance();
  }

  public static StockOrderListPresenter newInstance() {
    return new StockOrderListPresenter();
  }
}
