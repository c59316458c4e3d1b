/*
 * Fills the four dependency fields of an OrderPlacingActivity from providers handed to its
 * constructor. injectMembers calls get on each provider once per injection and assigns the results
 * in a fixed order: CorporationManager, OrderManager, OrderPlacingPresenter, then
 * StockFlagChecker. The static inject methods each perform one plain assignment, so a caller can
 * set a single field without a provider.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPlacingActivity_MembersInjector implements MembersInjector<OrderPlacingActivity> {
  private final Provider<CorporationManager> corpManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<OrderPlacingPresenter> presenterProvider;
  private final Provider<StockFlagChecker> featureManagerProvider;

  public OrderPlacingActivity_MembersInjector(Provider<CorporationManager> corpManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<OrderPlacingPresenter> presenterProvider, Provider<StockFlagChecker> featureManagerProvider) {
    this.corpManagerProvider = corpManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.presenterProvider = presenterProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public void injectMembers(OrderPlacingActivity instance) {
    // Each get call happens during this injection, so whether the activity receives a shared or a
    // fresh object depends on that provider.
    injectCorpManager(instance, corpManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Writes straight to the activity's non-private field, and a null argument is stored as is.
   */
  public static void injectCorpManager(OrderPlacingActivity instance, CorporationManager corpManager) {
    instance.corpManager = corpManager;
  }

  public static void injectOrderManager(OrderPlacingActivity instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter presenter) {
    instance.orderPlacingPresenter = presenter;
  }

  public static void injectFeatureManager(OrderPlacingActivity instance,
      StockFlagChecker featureManager) {
    instance.featureManager = featureManager;
  }
}
