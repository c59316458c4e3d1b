/*
 * Sets the warehouseManager field of a StockFlowActivity to a CorporationManager taken from the
 * provider on each injection. injectMembers delegates to the static injectManager, which can also
 * be called directly with a manager already in hand.
 */
package com.cytatix.operator.biz.stock.stockflow;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockFlowActivityInjector implements MembersInjector<StockFlowActivity> {
  private final Provider<CorporationManager> managerProvider;

  public StockFlowActivityInjector(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(StockFlowActivity instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(StockFlowActivity instance, CorporationManager manager) {
    instance.warehouseManager = manager;
  }
}
