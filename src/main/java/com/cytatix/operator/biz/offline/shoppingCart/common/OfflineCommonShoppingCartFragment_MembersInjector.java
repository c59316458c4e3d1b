/*
 * Sets the fragment's injectedPresenter from a provider, asking it once per injectMembers call;
 * the static injectPresenter writes the package-private field directly and also works on an
 * instance already at hand.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineCommonShoppingCartFragment_MembersInjector implements MembersInjector<OfflineCommonShoppingCartFragment> {
  private final Provider<OfflineCommonShoppingCartPresenterImpl> presenterProvider;

  public OfflineCommonShoppingCartFragment_MembersInjector(Provider<OfflineCommonShoppingCartPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfflineCommonShoppingCartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(OfflineCommonShoppingCartFragment instance,
      OfflineCommonShoppingCartPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
