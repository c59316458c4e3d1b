/*
 * Dagger members injector that sets a ReplenishmentActivity's presenter and stock manager fields
 * from their providers.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplenishmentActivity_MembersInjector implements MembersInjector<ReplenishmentActivity> {
  private final Provider<ReplenishmentPresenter> presenterProvider;
  private final Provider<StockManager> managerProvider;

  public ReplenishmentActivity_MembersInjector(Provider<ReplenishmentPresenter> presenterProvider,
      Provider<StockManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(ReplenishmentActivity instance) {
    // The presenter is set before the stock manager, and each provider is asked once per
    // injection.
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, managerProvider.get());
  }

  /**
   * These static setters write straight into the activity's fields, replacing whatever those
   * fields held before.
   */
  public static void injectPresenter(ReplenishmentActivity instance,
      ReplenishmentPresenter presenter) {
    instance.replenishmentPresenter = presenter;
  }

  public static void injectManager(ReplenishmentActivity instance, StockManager manager) {
    instance.stockManager = manager;
  }
}
