package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public final class DetailPresenterMembersInjector implements MembersInjector<StockOrderDetailPresenterImpl> {
  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#stockManager}
   * </ul>
   */
  public static void injectStockManager(StockOrderDetailPresenterImpl instance,
      CorpDataManager stockManager) {
    instance.stockManager = stockManager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#printManager}
   * </ul>
   */
  public static void injectPrintManager(StockOrderDetailPresenterImpl instance,
      PrintManager2 printManager) {
    instance.printManager = printManager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailPresenterImpl#orderService}
   * </ul>
   */
  public static void injectOrderService(StockOrderDetailPresenterImpl instance,
      StockManager orderService) {
    instance.orderService = orderService;
  }
}
