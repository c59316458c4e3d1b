package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

/**
 * Each static method writes one field of the activity directly, overwriting any earlier value.
 */
public final class ReplenishmentActivity_MembersInjector implements MembersInjector<ReplenishmentActivity> {
  public ReplenishmentActivity_MembersInjector() {
  }

  public static void injectPresenter(ReplenishmentActivity instance,
      ReplenishmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the manager in the stockManager field, not in the presenter.
   */
  public static void injectManager(ReplenishmentActivity instance, StockManager manager) {
    instance.stockManager = manager;
  }
}
