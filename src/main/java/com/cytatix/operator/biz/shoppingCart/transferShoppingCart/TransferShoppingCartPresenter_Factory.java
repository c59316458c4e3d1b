package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import javax.inject.Provider;

/**
 * Every get call builds a new TransferShoppingCartPresenter, and none is cached.
 */
public final class TransferShoppingCartPresenter_Factory implements Provider<TransferShoppingCartPresenter> {
  public static TransferShoppingCartPresenter newInstance() {
    return new TransferShoppingCartPresenter();
  }

  @Override
  public TransferShoppingCartPresenter get() {
    return newInstance();
  }
}
