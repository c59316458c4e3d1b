/*
 * Supplies OfflineCommonShoppingCartPresenterImpl instances. get() delegates to newPresenter(),
 * which builds a fresh presenter on every call and injects no fields.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import javax.inject.Provider;

public final class OfflineCommonShoppingCartPresenterFactory implements Provider<OfflineCommonShoppingCartPresenterImpl> {
  @Override
  public OfflineCommonShoppingCartPresenterImpl get() {
    return newPresenter();
  }

  public static OfflineCommonShoppingCartPresenterImpl newPresenter() {
    return new OfflineCommonShoppingCartPresenterImpl();
  }
}
