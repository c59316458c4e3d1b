/*
 * Fills two fields of the order-placing activity. injectMembers takes one instance from each
 * provider and passes each to a static setter, which writes the field directly on the instance.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderPlacingActivity_MembersInjector implements MembersInjector<RepairOrderPlacingActivity> {
  private final Provider<CorporationManager> workOrderManagerProvider;
  private final Provider<RepairOrderPlacingPresenter> presenterProvider;

  public RepairOrderPlacingActivity_MembersInjector(Provider<CorporationManager> workOrderManagerProvider, Provider<RepairOrderPlacingPresenter> presenterProvider) {
    this.workOrderManagerProvider = workOrderManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderPlacingActivity instance) {
    // The manager is set before the presenter. Both fields are set once injectMembers returns.
    injectWorkOrderManager(instance, workOrderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectWorkOrderManager(RepairOrderPlacingActivity instance, CorporationManager workOrderManager) {
        // The parameter named workOrderManager is a CorporationManager and is stored in
        // corporationManager.
        instance.corporationManager = workOrderManager;
    }

    public static void injectPresenter(RepairOrderPlacingActivity instance, RepairOrderPlacingPresenter presenter) {
        // Direct field write, so repairOrderPlacingPresenter must be visible from this package.
        instance.repairOrderPlacingPresenter = presenter;
    }
}
