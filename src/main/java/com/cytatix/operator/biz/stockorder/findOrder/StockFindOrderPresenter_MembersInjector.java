/*
 * Fills the find-order presenter's orderManager field. The field is package-private, so this
 * same-package class can assign it. Each injectMembers call takes one StockManager from the
 * provider.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockFindOrderPresenter_MembersInjector implements MembersInjector<StockFindOrderPresenter> {
  private final Provider<StockManager> orderManagerProvider;

  public StockFindOrderPresenter_MembersInjector(Provider<StockManager> orderManagerProvider) {
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(StockFindOrderPresenter instance) {
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectOrderManager(StockFindOrderPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }
}
