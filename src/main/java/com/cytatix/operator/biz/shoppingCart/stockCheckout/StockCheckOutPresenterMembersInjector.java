package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class StockCheckOutPresenterMembersInjector
    implements MembersInjector<StockCheckOutPresenter> {
  /**
   * Sets the package-visible field directly. It must run before any presenter method touches
   * dataManager.
   */
  public static void injectDataManager(StockCheckOutPresenter instance, ManagerRegistry dataManager) {
    instance.dataManager = dataManager;
  }
}
