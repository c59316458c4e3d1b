package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters that write the fragment's stockManager and permissionChecker fields directly.
 */
public final class StockOrderPlacingFragment_MembersInjector implements MembersInjector<StockOrderPlacingFragment> {
  public static void injectStockManager(StockOrderPlacingFragment instance,
      CorpDataManager stockManager) {
    instance.stockManager = stockManager;
  }

  public static void injectPermissionChecker(StockOrderPlacingFragment instance,
      StockFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
