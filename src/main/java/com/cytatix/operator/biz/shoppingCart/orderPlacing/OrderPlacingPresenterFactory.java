/*
 * Builds OrderPlacingPresenter with its no-argument constructor; get delegates to newInstance, so
 * each call returns a new presenter.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import javax.inject.Provider;

public final class OrderPlacingPresenterFactory implements Provider {
  @Override
  public OrderPlacingPresenter get() {
    return newInstance();
  }

  public static OrderPlacingPresenter newInstance() {
    return new OrderPlacingPresenter();
  }
}
