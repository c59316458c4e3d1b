/*
 * Supplies ShoppingCartPresenter instances: get and create both call the empty constructor and
 * leave the injected fields unset.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import javax.inject.Provider;

public final class ShoppingCartPresenterFactory implements Provider<ShoppingCartPresenter> {
  @Override
  public ShoppingCartPresenter get() {
    return new ShoppingCartPresenter();
  }

  public static ShoppingCartPresenter create() {
    return new ShoppingCartPresenter();
  }
}
