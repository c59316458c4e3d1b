/*
 * Dagger members injector for InStockOrderPlacingFragment: two static helpers each write one
 * field, and injectMembers calls them for stockManager and then quantityHelper, passing the values
 * the instance already holds.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

public final class InStockOrderPlacingFragment_MembersInjector implements MembersInjector<InStockOrderPlacingFragment> {

  @Override
  public void injectMembers(InStockOrderPlacingFragment instance) {
    injectStockManager(instance, instance.stockManager);
    injectQuantityHelper(instance, instance.quantityHelper);
  }

  /**
   * Plain field write; a null argument simply clears the field.
   */
  public static void injectStockManager(InStockOrderPlacingFragment instance,
      CorporationManager stockManager) {
    instance.stockManager = stockManager;
  }

  public static void injectQuantityHelper(InStockOrderPlacingFragment instance,
      StockFlagChecker quantityHelper) {
    instance.quantityHelper = quantityHelper;
  }
}
