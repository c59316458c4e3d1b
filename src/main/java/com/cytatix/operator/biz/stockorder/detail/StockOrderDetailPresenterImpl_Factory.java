package com.cytatix.operator.biz.stockorder.detail;

import javax.inject.Provider;

/**
 * Every get call builds a new StockOrderDetailPresenterImpl, and none is cached.
 */
public final class StockOrderDetailPresenterImpl_Factory implements Provider<StockOrderDetailPresenterImpl> {
  public static StockOrderDetailPresenterImpl newInstance() {
    return new StockOrderDetailPresenterImpl();
  }

  @Override
  public StockOrderDetailPresenterImpl get() {
    return newInstance();
  }
}
