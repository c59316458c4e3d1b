/*
 * Dagger members injector for InStockTaskPresenter: injectMembers writes inStockTaskManager and
 * then dataManager through two static helpers, passing the values the instance already holds,
 * because the presenter's constructor takes no arguments.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public final class InStockTaskPresenter_MembersInjector implements MembersInjector<InStockTaskPresenter> {

  @Override
  public void injectMembers(InStockTaskPresenter instance) {
    injectInStockTaskManager(instance, instance.inStockTaskManager);
    injectDataManager(instance, instance.dataManager);
  }

  public static void injectInStockTaskManager(InStockTaskPresenter instance,
      StockManager inStockTaskManager) {
    instance.inStockTaskManager = inStockTaskManager;
  }

  public static void injectDataManager(InStockTaskPresenter instance,
      CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }
}
