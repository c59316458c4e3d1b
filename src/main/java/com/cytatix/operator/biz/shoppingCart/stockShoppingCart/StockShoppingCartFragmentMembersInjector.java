/*
 * Fills three fields of StockShoppingCartFragment from providers: ManagerRegistry into
 * accountManager, StockShoppingCartPresenter into injectedPresenter, and StockFlagChecker into
 * permissionHelper. injectMembers draws one value from each provider and calls the three static
 * setters in that order. Each setter can also be called alone with a value of the caller's
 * choosing.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockShoppingCartFragmentMembersInjector implements MembersInjector<StockShoppingCartFragment> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<StockShoppingCartPresenter> presenterProvider;
  private final Provider<StockFlagChecker> checkerProvider;

  public StockShoppingCartFragmentMembersInjector(Provider<ManagerRegistry> managerProvider, Provider<StockShoppingCartPresenter> presenterProvider, Provider<StockFlagChecker> checkerProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public void injectMembers(StockShoppingCartFragment instance) {
    injectStockManager(instance, managerProvider.get());
    injectStockCartPresenter(instance, presenterProvider.get());
    injectPermissionHelper(instance, checkerProvider.get());
  }

  /**
   * The setter's name does not match its target: it assigns accountManager, not a field named
   * after stock. Go by the field when changing it.
   */
  public static void injectStockManager(StockShoppingCartFragment instance, ManagerRegistry manager) {
    instance.accountManager = manager;
  }

  public static void injectStockCartPresenter(StockShoppingCartFragment instance,
      StockShoppingCartPresenter presenter) {
    instance.injectedPresenter = presenter;
  }

  /**
   * Stores the StockFlagChecker in permissionHelper; the parameter and field names differ here as
   * well.
   */
  public static void injectPermissionHelper(StockShoppingCartFragment instance,
      StockFlagChecker checker) {
    instance.permissionHelper = checker;
  }
}
