package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so those fields must be visible within this package.
 */
public final class StockShoppingCartFragmentMembersInjector implements MembersInjector<StockShoppingCartFragment> {
  /**
   * The ManagerRegistry is stored in the accountManager field.
   */
  public static void injectStockManager(StockShoppingCartFragment instance, ManagerRegistry manager) {
    instance.accountManager = manager;
  }

  public static void injectStockCartPresenter(StockShoppingCartFragment instance,
      StockShoppingCartPresenter presenter) {
    instance.stockCartPresenter = presenter;
  }

  /**
   * The StockFlagChecker is stored in the permissionHelper field.
   */
  public static void injectPermissionHelper(StockShoppingCartFragment instance,
      StockFlagChecker checker) {
    instance.permissionHelper = checker;
  }
}
