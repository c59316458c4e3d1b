/*
 * Fills the two injected fields of OfflineShoppingCartFragment from their providers. injectMembers
 * takes the presenter and then the offline manager from the providers and assigns them through
 * static setters. The setters assign the package-private fields directly, so they work only from
 * this package. Each call pulls whatever the providers return at that moment.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineShoppingCartFragment_MembersInjector implements MembersInjector<OfflineShoppingCartFragment> {
  private final Provider<OfflineShoppingCartPresenterImpl> cartPresenterProvider;
  private final Provider<OfflineOrderManager> offlineManagerProvider;

  public OfflineShoppingCartFragment_MembersInjector(Provider<OfflineShoppingCartPresenterImpl> cartPresenterProvider,
      Provider<OfflineOrderManager> offlineManagerProvider) {
    this.cartPresenterProvider = cartPresenterProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public void injectMembers(OfflineShoppingCartFragment instance) {
    // Calls get on each provider once per injection, presenter first.
    injectPresenter(instance, cartPresenterProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
  }

  public static void injectPresenter(OfflineShoppingCartFragment instance,
      OfflineShoppingCartPresenterImpl cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectOfflineManager(OfflineShoppingCartFragment instance,
      OfflineOrderManager offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
