package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

/**
 * Assigns the activity's presenter field, which must stay visible within this package.
 */
public final class StockProductDetailActivity_MembersInjector implements MembersInjector<StockProductDetailActivity> {
 public static void injectPresenter(StockProductDetailActivity instance,
     StockProductDetailPresenter presenter) {
   instance.presenter = presenter;
 }
}
