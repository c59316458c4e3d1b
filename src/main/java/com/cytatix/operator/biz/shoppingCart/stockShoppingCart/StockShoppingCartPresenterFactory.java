/*
 * Supplies new StockShoppingCartPresenter instances through the Provider get method or the static
 * newInstance; neither sets the manager field.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import javax.inject.Provider;

public final class StockShoppingCartPresenterFactory implements Provider<StockShoppingCartPresenter> {
  @Override
  public StockShoppingCartPresenter get() {
    return new StockShoppingCartPresenter();
  }

  public static StockShoppingCartPresenter newInstance() {
    return new StockShoppingCartPresenter();
  }
}
