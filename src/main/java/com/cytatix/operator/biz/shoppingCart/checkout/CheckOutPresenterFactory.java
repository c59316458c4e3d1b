/*
 * Creates a new CheckOutPresenter on every get(). Its injected fields are filled by a separate
 * step, not here.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import javax.inject.Provider;

public final class CheckOutPresenterFactory implements Provider<CheckOutPresenter> {
  @Override
  public CheckOutPresenter get() {
    return newInstance();
  }

  public static CheckOutPresenter newInstance() {
    return new CheckOutPresenter();
  }
}
