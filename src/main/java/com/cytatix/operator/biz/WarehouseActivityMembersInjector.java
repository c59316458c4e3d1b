/*
 * A Dagger members injector that fills the five injected fields of a WarehouseActivity. Each
 * injectMembers call takes one value from each provider, in a fixed order, and passes it to a
 * static helper that assigns a single field directly. The helpers can also be called alone.
 * Whether a provider returns a shared object or a new one depends on its binding's scope, not on
 * this class.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarehouseActivityMembersInjector implements MembersInjector<WarehouseActivity> {
  private final Provider<CorporationManager> sessionManagerProvider;
  private final Provider<ManagerRegistry> stockManagerProvider;
  private final Provider<SessionManager> accountManagerProvider;
  private final Provider<StockManager> cartManagerProvider;
  private final Provider<WarehouseDialog> warehouseDialogProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public WarehouseActivityMembersInjector(Provider<CorporationManager> sessionManagerProvider, Provider<ManagerRegistry> stockManagerProvider, Provider<SessionManager> accountManagerProvider, Provider<StockManager> cartManagerProvider, Provider<WarehouseDialog> warehouseDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.stockManagerProvider = stockManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.warehouseDialogProvider = warehouseDialogProvider;
  }

  @Override
  public void injectMembers(WarehouseActivity instance) {
    // Field names differ from their types: sessionManager holds the CorporationManager,
    // stockManager the ManagerRegistry, accountManager the SessionManager and cartManager the
    // StockManager.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectStockManager(instance, stockManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
  }

  /**
   * These direct field writes work because WarehouseActivity keeps the fields non-private in this
   * same package.
   */
  public static void injectSessionManager(WarehouseActivity instance, CorporationManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectStockManager(WarehouseActivity instance, ManagerRegistry stockManager) {
    instance.stockManager = stockManager;
  }

  public static void injectAccountManager(WarehouseActivity instance, SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCartManager(WarehouseActivity instance, StockManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectWarehouseDialog(WarehouseActivity instance,
      WarehouseDialog warehouseDialog) {
    instance.warehouseDialog = warehouseDialog;
  }
}
