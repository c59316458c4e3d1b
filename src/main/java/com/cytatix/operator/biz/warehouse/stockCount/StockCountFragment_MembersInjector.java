package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

/**
 * Writes the fragment's injected fields directly, so those fields must stay visible within this
 * package.
 */
public final class StockCountFragment_MembersInjector implements MembersInjector<StockCountFragment> {
 public static void injectStockManager(StockCountFragment instance,
     SessionManager2 stockManager) {
   instance.stockManager = stockManager;
 }

 public static void injectPresenter(StockCountFragment instance,
     StockCountPresenter2 presenter) {
   instance.presenter = presenter;
 }
}
