package com.cytatix.operator.biz.order;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a field of the activity, with no null
 * check, so a null argument leaves that field null. Each call overwrites the previous value. Go by
 * the parameter and field each method touches, not by the method name.
 */
public final class OrderDetailActivityInjector implements MembersInjector<OrderDetailActivity> {
  public static void injectApiManager(OrderDetailActivity orderDetailActivity,
      KpOperatorApiManager apiManager2) {
    orderDetailActivity.apiManager = apiManager2;
  }

  public static void injectSessionManager(OrderDetailActivity orderDetailActivity,
      CorporationManager userManager) {
    orderDetailActivity.userManager = userManager;
  }

  public static void injectOrderPrintManager(OrderDetailActivity orderDetailActivity,
      SessionManager2 loginManager) {
    orderDetailActivity.loginManager = loginManager;
  }

  public static void injectOrderActionManager(OrderDetailActivity orderDetailActivity,
      DataManager orderStore) {
    orderDetailActivity.orderStore = orderStore;
  }

  public static void injectOrderDetailPresenter(OrderDetailActivity orderDetailActivity,
      OrderDetailPresenter presenter92) {
    orderDetailActivity.presenter92 = presenter92;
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
