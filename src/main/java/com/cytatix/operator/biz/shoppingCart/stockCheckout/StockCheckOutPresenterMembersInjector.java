/*
 * Sets the dataManager field of an existing StockCheckOutPresenter; injectMembers takes one
 * ManagerRegistry from the provider per call, and the static injectDataManager is also what the
 * presenter factory uses after constructing an instance.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCheckOutPresenterMembersInjector
    implements MembersInjector<StockCheckOutPresenter> {
  private final Provider<ManagerRegistry> dataManagerProvider;

  public StockCheckOutPresenterMembersInjector(Provider<ManagerRegistry> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockCheckOutPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(StockCheckOutPresenter instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
