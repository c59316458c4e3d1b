/*
 * Provider that builds a new presenter on every get call; the members injector sets its injected
 * field separately.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import javax.inject.Provider;

public final class StockFindOrderPresenter_Factory implements Provider<StockFindOrderPresenter> {
  @Override
  public StockFindOrderPresenter get() {
    return newInstance();
  }

  public static StockFindOrderPresenter newInstance() {
    return new StockFindOrderPresenter();
  }
}
