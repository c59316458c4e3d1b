package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

/**
 * Static setters that write package-visible fields. Each value lands in a differently named field:
 * manager goes into userManager and config into permissionChecker.
 */
public final class StockCheckOutActivityMembersInjector
    implements MembersInjector<StockCheckOutActivity> {
  public static void injectManager(StockCheckOutActivity instance, ManagerRegistry manager) {
    instance.userManager = manager;
  }

  public static void injectPresenter(StockCheckOutActivity instance, StockCheckOutPresenter presenter) {
    instance.checkOutPresenter = presenter;
  }

  public static void injectConfig(StockCheckOutActivity instance, AppConfig config) {
    instance.permissionChecker = config;
  }
}
