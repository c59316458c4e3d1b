/*
 * Assigns the activity's two injected fields. injectMembers resolves one presenter instance from
 * its provider, but stores the detail-presenter provider itself, so the activity can obtain a
 * detail presenter later, each time it opens a dialog. The static helpers write the
 * package-visible fields directly.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeStockCountActivityMembersInjector implements MembersInjector<MergeStockCountActivity> {
  private final Provider<MergeStockCountPresenterImpl> presenterProvider;
  private final Provider<StockProductDetailPresenter> detailDialogProviderProvider;

  public MergeStockCountActivityMembersInjector(Provider<MergeStockCountPresenterImpl> presenterProvider, Provider<StockProductDetailPresenter> detailDialogProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.detailDialogProviderProvider = detailDialogProviderProvider;
  }

  @Override
  public void injectMembers(MergeStockCountActivity instance) {
    // The presenter is fetched now, while the detail provider is stored unresolved.
    injectPresenter(instance, presenterProvider.get());
    injectDetailDialogProvider(instance, detailDialogProviderProvider);
  }

  public static void injectPresenter(MergeStockCountActivity instance, MergeStockCountPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectDetailDialogProvider(MergeStockCountActivity instance,
      Provider<StockProductDetailPresenter> detailDialogProvider) {
    instance.detailDialogProvider = detailDialogProvider;
  }
}
