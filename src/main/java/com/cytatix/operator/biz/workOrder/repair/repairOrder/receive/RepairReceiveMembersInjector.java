/*
 * Dagger members injector for RepairReceiveActivity. injectMembers takes one value from each
 * provider and writes it into the activity's repairReceivePresenter and repairManager fields
 * through the static helpers, presenter first.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

import com.cytatix.operator.manager.RepairManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairReceiveMembersInjector implements MembersInjector<com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity> {
  private final Provider<RepairReceivePresenter> repairReceivePresenterProvider;
  private final Provider<RepairManager> repairManagerProvider;

  public RepairReceiveMembersInjector(Provider<RepairReceivePresenter> repairReceivePresenterProvider, Provider<RepairManager> repairManagerProvider) {
    this.repairReceivePresenterProvider = repairReceivePresenterProvider;
    this.repairManagerProvider = repairManagerProvider;
  }

  @Override
  public void injectMembers(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity instance) {
    // A fresh get() is made on each call, so whether the activity receives a new or a shared
    // instance depends on how each provider is bound; nothing is cached here.
    injectRepairReceivePresenter(instance, repairReceivePresenterProvider.get());
    injectRepairManager(instance, repairManagerProvider.get());
  }

    /**
     * Static, so a component can assign the field directly without building this injector. It
     * needs the activity field to be visible from this package.
     */
    public static void injectRepairReceivePresenter(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity repairReceiveActivity, RepairReceivePresenter repairReceivePresenter) {
        repairReceiveActivity.repairReceivePresenter = repairReceivePresenter;
    }

    public static void injectRepairManager(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity repairReceiveActivity, RepairManager repairManager) {
        repairReceiveActivity.repairManager = repairManager;
    }
}
