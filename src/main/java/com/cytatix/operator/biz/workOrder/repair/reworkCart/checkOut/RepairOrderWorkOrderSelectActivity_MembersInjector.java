/*
 * Fills two fields of the work-order selection activity. injectMembers pulls one instance from
 * each provider and hands each one to its static setter, which writes the field directly.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderWorkOrderSelectActivity_MembersInjector implements MembersInjector<RepairOrderWorkOrderSelectActivity> {
  private final Provider<RepairOrderWorkOrderSelectPresenter> presenterProvider;
  private final Provider<StockManager> repairManagerProvider;

  public RepairOrderWorkOrderSelectActivity_MembersInjector(Provider<RepairOrderWorkOrderSelectPresenter> presenterProvider, Provider<StockManager> repairManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.repairManagerProvider = repairManagerProvider;
  }

  @Override
  public void injectMembers(RepairOrderWorkOrderSelectActivity instance) {
    // The presenter is set before the stock manager. Both are in place once injectMembers returns.
    injectPresenter(instance, presenterProvider.get());
    injectRepairManager(instance, repairManagerProvider.get());
  }

    public static void injectPresenter(RepairOrderWorkOrderSelectActivity instance, RepairOrderWorkOrderSelectPresenter presenter) {
        // Direct field write, so workOrderSelectPresenter must be visible from this package.
        instance.workOrderSelectPresenter = presenter;
    }

    public static void injectRepairManager(RepairOrderWorkOrderSelectActivity instance, StockManager repairManager) {
        // The parameter named repairManager is a StockManager and is stored in stockManager.
        instance.stockManager = repairManager;
    }
}
