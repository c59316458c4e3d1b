/*
 * Supplies StockCountPresenter instances through its no-argument constructor; each get() returns a
 * new presenter whose members are not yet injected.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

public final class StockCountPresenterFactory implements Provider<StockCountPresenter> {
  @Override
  public StockCountPresenter get() {
    return newInstance();
  }

  public static StockCountPresenter newInstance() {
    return new StockCountPresenter();
  }
}
