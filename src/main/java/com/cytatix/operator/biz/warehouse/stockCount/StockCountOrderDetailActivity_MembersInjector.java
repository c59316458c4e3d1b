/*
 * Fills a StockCountOrderDetailActivity with a StockCountPresenter taken from its provider, and
 * with the StockProductDetailPresenter provider itself rather than a value from it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCountOrderDetailActivity_MembersInjector implements MembersInjector<StockCountOrderDetailActivity> {
  private final Provider<StockCountPresenter> presenterProvider;
  private final Provider<StockProductDetailPresenter> productDialogProviderProvider;

  public StockCountOrderDetailActivity_MembersInjector(Provider<StockCountPresenter> presenterProvider, Provider<StockProductDetailPresenter> productDialogProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.productDialogProviderProvider = productDialogProviderProvider;
  }

  @Override
  public void injectMembers(StockCountOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // The provider object is handed over instead of calling get, so the activity decides when to
    // obtain a StockProductDetailPresenter and how many it obtains.
    injectProductDetailPresenter(instance, productDialogProviderProvider);
  }

 public static void injectPresenter(StockCountOrderDetailActivity instance,
     StockCountPresenter presenter) {
   instance.presenter = presenter;
 }

 public static void injectProductDetailPresenter(StockCountOrderDetailActivity instance,
     Provider<StockProductDetailPresenter> productDialogProvider) {
   instance.productDialogProvider = productDialogProvider;
 }
}
