/*
 * Sets the fragment's commonPresenter field, building a new presenter through
 * StockCommonPresenterFactory on every injectMembers call.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import dagger.MembersInjector;

public final class StockCommonFragmentMembersInjector implements MembersInjector<StockCommonFragment> {

  @Override
  public void injectMembers(StockCommonFragment stockCommonFragment) {
    StockCommonFragmentMembersInjector.injectCommonPresenter(stockCommonFragment, StockCommonPresenterFactory.newInstance());
  }

  public static void injectCommonPresenter(StockCommonFragment instance, StockCommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
