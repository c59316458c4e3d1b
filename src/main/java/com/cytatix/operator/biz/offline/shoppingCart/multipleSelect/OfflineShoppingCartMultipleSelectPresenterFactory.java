/*
 * Creates a new OfflineShoppingCartMultipleSelectPresenter on each get(). Its manager field stays
 * unset until the members injector fills it.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import javax.inject.Provider;

public final class OfflineShoppingCartMultipleSelectPresenterFactory implements Provider<OfflineShoppingCartMultipleSelectPresenter> {
  @Override
  public OfflineShoppingCartMultipleSelectPresenter get() {
    return newPresenter();
  }

  public static OfflineShoppingCartMultipleSelectPresenter newPresenter() {
    return new OfflineShoppingCartMultipleSelectPresenter();
  }
}
