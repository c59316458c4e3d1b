/*
 * Fills the manager field of a StockShoppingCartPresenter after construction. injectMembers takes
 * one ManagerRegistry from the stored provider per call and hands it to injectManager.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockShoppingCartPresenterMembersInjector implements MembersInjector<StockShoppingCartPresenter> {

  private final Provider<ManagerRegistry> managerProvider;

  public StockShoppingCartPresenterMembersInjector(Provider<ManagerRegistry> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(StockShoppingCartPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Static, so a given ManagerRegistry can be injected without a provider. It writes the
   * package-visible field directly, so this class must stay in the presenter's package.
   */
  public static void injectManager(StockShoppingCartPresenter instance,
                                   ManagerRegistry manager) {
    instance.manager = manager;
  }
}
