package com.cytatix.operator.biz.order;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a field of the activity, with no null
 * check, so a null argument leaves that field null. Each call overwrites the previous value. Go by
 * the parameter and field each method touches, not by the method name.
 */
public final class OrderDetailActivityInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  private final Provider<CorporationManager> userManagerProvider;

  private final Provider<ManagerRegistry> loginManagerProvider;

  private final Provider<DataManager> orderStoreProvider;

  private final Provider<OrderDetailPresenter> presenterProvider;

  private final Provider<PrintManager> printManagerProvider;

  private final Provider<AppConfig> orderDetailHelperProvider;

  public OrderDetailActivityInjector(Provider<KpOperatorApiManager> apiManagerProvider,
      Provider<CorporationManager> userManagerProvider, Provider<ManagerRegistry> loginManagerProvider,
      Provider<DataManager> orderStoreProvider, Provider<OrderDetailPresenter> presenterProvider,
      Provider<PrintManager> printManagerProvider, Provider<AppConfig> orderDetailHelperProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
    this.orderDetailHelperProvider = orderDetailHelperProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
    injectSessionManager(instance, userManagerProvider.get());
    injectOrderPrintManager(instance, loginManagerProvider.get());
    injectOrderActionManager(instance, orderStoreProvider.get());
    injectOrderDetailPresenter(instance, presenterProvider.get());
    injectProductManager(instance, printManagerProvider.get());
    injectOrderHelper(instance, orderDetailHelperProvider.get());
  }

  public static void injectApiManager(OrderDetailActivity orderDetailActivity,
      KpOperatorApiManager apiManager2) {
    orderDetailActivity.apiManager = apiManager2;
  }

  public static void injectSessionManager(OrderDetailActivity orderDetailActivity,
      CorporationManager userManager) {
    orderDetailActivity.userManager = userManager;
  }

  public static void injectOrderPrintManager(OrderDetailActivity orderDetailActivity,
      ManagerRegistry loginManager) {
    orderDetailActivity.loginManager = loginManager;
  }

  public static void injectOrderActionManager(OrderDetailActivity orderDetailActivity,
      DataManager orderStore) {
    orderDetailActivity.orderStore = orderStore;
  }

  public static void injectOrderDetailPresenter(OrderDetailActivity orderDetailActivity,
      OrderDetailPresenter presenter92) {
    orderDetailActivity.orderDetailPresenter = presenter92;
  }

  public static void injectProductManager(OrderDetailActivity orderDetailActivity,
      PrintManager printManager) {
    orderDetailActivity.printManager = printManager;
  }

  public static void injectOrderHelper(OrderDetailActivity orderDetailActivity,
      AppConfig orderDetailHelper) {
    orderDetailActivity.orderDetailHelper = orderDetailHelper;
  }
}
