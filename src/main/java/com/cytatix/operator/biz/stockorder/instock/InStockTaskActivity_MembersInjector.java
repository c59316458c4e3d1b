/*
 * Dagger members injector for InStockTaskActivity: three static helpers each assign one field, and
 * injectMembers calls them in the order taskPresenter, shopConfigManager, stockOrderManager,
 * passing the values the instance already holds.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class InStockTaskActivity_MembersInjector implements MembersInjector<InStockTaskActivity> {

  /**
   * Plain field writes with no null checks; a null value is stored as is.
   */
  @Override
  public void injectMembers(InStockTaskActivity instance) {
    injectTaskPresenter(instance, instance.taskPresenter);
    injectDataManager(instance, instance.shopConfigManager);
    injectTaskManager(instance, instance.stockOrderManager);
  }

  public static void injectTaskPresenter(InStockTaskActivity instance,
      InStockTaskPresenter taskPresenter) {
    instance.taskPresenter = taskPresenter;
  }

  public static void injectDataManager(InStockTaskActivity instance,
      CorporationManager shopConfigManager) {
    instance.shopConfigManager = shopConfigManager;
  }

  public static void injectTaskManager(InStockTaskActivity instance,
      ProductManager stockOrderManager) {
    instance.stockOrderManager = stockOrderManager;
  }
}
