/*
 * Sets the activity's package-private presenter field: injectMembers takes one presenter from the
 * provider per call, and injectPresenter assigns a given instance directly.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockFindOrderActivity_MembersInjector implements MembersInjector<StockFindOrderActivity> {
  private final Provider<StockFindOrderPresenter> presenterProvider;

  public StockFindOrderActivity_MembersInjector(Provider<StockFindOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockFindOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockFindOrderActivity instance,
      StockFindOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
