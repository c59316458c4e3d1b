package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

/**
 * Builds the presenter with its no-argument constructor only. serviceManager stays null until
 * StockCountPresenterMembersInjector runs.
 */
public final class StockCountPresenterFactory2 implements Provider<StockCountPresenter2> {

  @Override
  public StockCountPresenter2 get() {
    return newInstance();
  }

  public static StockCountPresenter2 newInstance() {
    return new StockCountPresenter2();
  }
}
