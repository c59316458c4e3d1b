/*
 * Sets StockProductDetailActivity.presenter from a provider on each injectMembers call; the static
 * injectPresenter allows direct assignment.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockProductDetailActivity_MembersInjector implements MembersInjector<StockProductDetailActivity> {
  private final Provider<StockProductDetailPresenter> presenterProvider;

  public StockProductDetailActivity_MembersInjector(Provider<StockProductDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockProductDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

 public static void injectPresenter(StockProductDetailActivity instance,
     StockProductDetailPresenter presenter) {
   instance.presenter = presenter;
 }
}
