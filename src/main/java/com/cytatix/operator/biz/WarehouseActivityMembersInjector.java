package com.cytatix.operator.biz;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public final class WarehouseActivityMembersInjector implements MembersInjector<WarehouseActivity> {
  public static void injectSessionManager(WarehouseActivity instance, CorpDataManager sessionManager) {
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
