/*
 * Supplies StockProductDetailPresenter instances through its no-argument constructor; every get()
 * returns a new presenter whose members are not yet injected.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

public final class StockProductDetailPresenterFactory implements Provider<StockProductDetailPresenter> {
  @Override
  public StockProductDetailPresenter get() {
    return newInstance();
  }

  public static StockProductDetailPresenter newInstance() {
    return new StockProductDetailPresenter();
  }
}
