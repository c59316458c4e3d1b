/*
 * Fills the cartManager field of an OfflineCommonShoppingCartPresenterImpl after it has been
 * constructed, following Dagger's MembersInjector contract.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfflineCommonShoppingCartPresenter_MembersInjector implements MembersInjector<OfflineCommonShoppingCartPresenterImpl> {
  private final Provider<OfflineOrderManager> managerProvider;

  public OfflineCommonShoppingCartPresenter_MembersInjector(Provider<OfflineOrderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OfflineCommonShoppingCartPresenterImpl instance) {
    // Each call takes a value from the provider, so whether presenters share one manager depends
    // on how that provider is scoped.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OfflineCommonShoppingCartPresenterImpl instance, OfflineOrderManager manager) {
    instance.cartManager = manager;
  }
}
