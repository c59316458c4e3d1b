/*
 * Supplies presenters: get delegates to newInstance, which builds a new one on each call and
 * leaves apiManager unset.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import javax.inject.Provider;

public final class StockOrderPlacingPresenter_Factory implements Provider {
  @Override
  public StockOrderPlacingPresenter get() {
    return newInstance();
  }

  public static StockOrderPlacingPresenter newInstance() {
    return new StockOrderPlacingPresenter();
  }
}
