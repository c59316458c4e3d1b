package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

/**
 * Builds the presenter with its no-argument constructor only. serviceManager stays null until
 * StockCountListPresenterMembersInjector runs.
 */
public final class StockCountListPresenterFactory implements Provider<StockCountListPresenter> {

  @Override
  public StockCountListPresenter get() {
    return newInstance();
  }

  public static StockCountListPresenter newInstance() {
    return new StockCountListPresenter();
  }
}
