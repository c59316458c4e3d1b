package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailPresenterMembersInjector implements MembersInjector<StockOrderDetailPresenterImpl> {
  private final Provider<CorpDataManager> stockManagerProvider;
  private final Provider<PrintManager2> printManagerProvider;
  private final Provider<StockManager> orderServiceProvider;

  public DetailPresenterMembersInjector(Provider<CorpDataManager> stockManagerProvider, Provider<PrintManager2> printManagerProvider, Provider<StockManager> orderServiceProvider) {
    this.stockManagerProvider = stockManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public void injectMembers(StockOrderDetailPresenterImpl instance) {
    injectStockManager(instance, stockManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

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
