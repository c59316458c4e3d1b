/*
 * Injects a StockOrderPlacingFragment's stockManager with a CorporationManager and its
 * permissionChecker with a StockFlagChecker. injectMembers reads each provider once per call,
 * stock manager first. The static helpers perform the plain assignments and can be used without an
 * injector instance.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockOrderPlacingFragment_MembersInjector implements MembersInjector<StockOrderPlacingFragment> {
  private final Provider<CorporationManager> stockManagerProvider;
  private final Provider<StockFlagChecker> permissionCheckerProvider;

  public StockOrderPlacingFragment_MembersInjector(Provider<CorporationManager> stockManagerProvider, Provider<StockFlagChecker> permissionCheckerProvider) {
    this.stockManagerProvider = stockManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(StockOrderPlacingFragment instance) {
    // No value is cached, so a later injectMembers call asks both providers again.
    injectStockManager(instance, stockManagerProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  public static void injectStockManager(StockOrderPlacingFragment instance,
      CorporationManager stockManager) {
    // Stores the argument unchecked, including null.
    instance.stockManager = stockManager;
  }

  public static void injectPermissionChecker(StockOrderPlacingFragment instance,
      StockFlagChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
