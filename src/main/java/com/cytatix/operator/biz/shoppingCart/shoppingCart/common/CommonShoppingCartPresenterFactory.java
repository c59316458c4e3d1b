/*
 * Supplies CommonShoppingCartPresenter instances through the no-argument constructor and leaves
 * field injection to the members injector.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import javax.inject.Provider;

public final class CommonShoppingCartPresenterFactory implements Provider<CommonShoppingCartPresenter> {
  @Override
  public CommonShoppingCartPresenter get() {
    return newInstance();
  }

  public static CommonShoppingCartPresenter newInstance() {
    return new CommonShoppingCartPresenter();
  }
}
