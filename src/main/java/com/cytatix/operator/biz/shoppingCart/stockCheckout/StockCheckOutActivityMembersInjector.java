/*
 * Sets the three injected fields of a StockCheckOutActivity: injectMembers takes a fresh value
 * from each provider in turn and passes it to a static setter, and each setter can also be called
 * on its own.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCheckOutActivityMembersInjector
    implements MembersInjector<StockCheckOutActivity> {
  private final Provider<ManagerRegistry> managerProvider;
  private final Provider<StockCheckOutPresenter> presenterProvider;
  private final Provider<AppConfig> configProvider;

  public StockCheckOutActivityMembersInjector(Provider<ManagerRegistry> managerProvider, Provider<StockCheckOutPresenter> presenterProvider, Provider<AppConfig> configProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(StockCheckOutActivity instance) {
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectManager(StockCheckOutActivity instance, ManagerRegistry manager) {
    // The registry is stored in the field named userManager.
    instance.userManager = manager;
  }

  public static void injectPresenter(StockCheckOutActivity instance, StockCheckOutPresenter presenter) {
    instance.checkOutPresenter = presenter;
  }

  public static void injectConfig(StockCheckOutActivity instance, AppConfig config) {
    // The AppConfig value is stored in the field named permissionChecker.
    instance.permissionChecker = config;
  }
}
