/*
 * Injects three fields of a StockOrderPlacingActivity from constructor-supplied providers:
 * corporationManager, stockOrderPlacingPresenter and settings. injectMembers takes one value from
 * each provider per call, in that order. The static helpers each make one unchecked assignment, so
 * a single field can be set directly.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockOrderPlacingActivity_MembersInjector implements MembersInjector<StockOrderPlacingActivity> {
  private final Provider<CorporationManager> productManagerProvider;
  private final Provider<StockOrderPlacingPresenter> presenterProvider;
  private final Provider<StockFlagChecker> settingsProvider;

  public StockOrderPlacingActivity_MembersInjector(Provider<CorporationManager> productManagerProvider, Provider<StockOrderPlacingPresenter> presenterProvider, Provider<StockFlagChecker> settingsProvider) {
    this.productManagerProvider = productManagerProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(StockOrderPlacingActivity instance) {
    injectProductManager(instance, productManagerProvider.get());
    // The presenter is fetched from its provider at this point, so each injection gets whatever
    // instance that provider returns.
    injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectProductManager(StockOrderPlacingActivity instance,
      CorporationManager productManager) {
    // A null argument is stored as is; nothing here validates it.
    instance.corporationManager = productManager;
  }

  public static void injectPresenter(StockOrderPlacingActivity instance,
      StockOrderPlacingPresenter presenter) {
    instance.stockOrderPlacingPresenter = presenter;
  }

  public static void injectSettings(StockOrderPlacingActivity instance,
      StockFlagChecker settings) {
    instance.settings = settings;
  }
}
