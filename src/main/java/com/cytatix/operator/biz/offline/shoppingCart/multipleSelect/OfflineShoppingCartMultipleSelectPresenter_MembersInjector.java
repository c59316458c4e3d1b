/*
 * Assigns an OfflineOrderManager to a presenter's manager field after the presenter is built, a
 * step that newPresenter() in the factory does not perform.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfflineShoppingCartMultipleSelectPresenter_MembersInjector implements MembersInjector<OfflineShoppingCartMultipleSelectPresenter> {
  private final Provider<OfflineOrderManager> managerProvider;

  public OfflineShoppingCartMultipleSelectPresenter_MembersInjector(Provider<OfflineOrderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OfflineShoppingCartMultipleSelectPresenter instance) {
    // Calls the provider on each injection, so whether presenters share a manager depends on that
    // provider's scope.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OfflineShoppingCartMultipleSelectPresenter instance, OfflineOrderManager manager) {
    instance.manager = manager;
  }
}
