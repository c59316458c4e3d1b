package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

/**
 * Sets dataManager after construction; the field is null until this runs.
 */
public final class StockCountPresenter_MembersInjector implements MembersInjector<StockCountPresenter> {
 public static void injectDataManager(StockCountPresenter instance,
     SessionManager2 dataManager) {
   instance.dataManager = dataManager;
 }
}
