/*
 * Dagger members injector for InStockOrderPlacingActivity: each static helper assigns one field,
 * and injectMembers calls all three with the values already held in the instance's own fields, in
 * the order presenter, productManager, stockPartManager.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

public final class InStockOrderPlacingActivity_MembersInjector implements MembersInjector<InStockOrderPlacingActivity> {

  @Override
  public void injectMembers(InStockOrderPlacingActivity instance) {
    // Each helper is a direct field write with no null check, so a null value is stored as is.
    injectPresenter153(instance, instance.presenter);
    injectDataManager(instance, instance.productManager);
    injectSettingsManager(instance, instance.stockPartManager);
  }

  public static void injectPresenter153(InStockOrderPlacingActivity instance,
      InStockOrderPlacingPresenter presenter153) {
    instance.presenter = presenter153;
  }

  public static void injectDataManager(InStockOrderPlacingActivity instance,
      CorporationManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectSettingsManager(InStockOrderPlacingActivity instance,
      StockFlagChecker stockPartManager) {
    instance.stockPartManager = stockPartManager;
  }
}
