package com.cytatix.operator.biz.offline.shoppingCart.common;

import dagger.MembersInjector;

/**
 * Sets injectedPresenter, which the fragment's createPresenter returns.
 */
public final class OfflineCommonShoppingCartFragment_MembersInjector implements MembersInjector<OfflineCommonShoppingCartFragment> {

  public static void injectPresenter(OfflineCommonShoppingCartFragment instance,
      OfflineCommonShoppingCartPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
