/*
 * Sets the fragment's presenter and offlineProductManager fields from their providers, following
 * Dagger's MembersInjector contract. The static inject methods write the package-private fields
 * directly, which requires this class to share the fragment's package.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfflineShoppingCartMultipleSelectFragment_MembersInjector implements MembersInjector<OfflineShoppingCartMultipleSelectFragment> {
  private final Provider<OfflineShoppingCartMultipleSelectPresenter> presenterProvider;
  private final Provider<OfflineProductManager> productManagerProvider;

  public OfflineShoppingCartMultipleSelectFragment_MembersInjector(
      Provider<OfflineShoppingCartMultipleSelectPresenter> presenterProvider,
      Provider<OfflineProductManager> productManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public void injectMembers(OfflineShoppingCartMultipleSelectFragment instance) {
    // The presenter is assigned before the product manager. Both values are taken from their
    // providers on every injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectProductManager(instance, productManagerProvider.get());
  }

  public static void injectPresenter(OfflineShoppingCartMultipleSelectFragment instance, OfflineShoppingCartMultipleSelectPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProductManager(OfflineShoppingCartMultipleSelectFragment instance, OfflineProductManager productManager) {
    instance.offlineProductManager = productManager;
  }
}
