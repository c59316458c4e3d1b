package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class RepairOrderPlacingActivity_MembersInjector implements MembersInjector<RepairOrderPlacingActivity> {
    /**
     * Despite its name, this stores a CorporationManager in corporationManager. The field is
     * written directly, so it must be package-visible.
     */
    public static void injectWorkOrderManager(RepairOrderPlacingActivity instance, CorporationManager workOrderManager) {
        instance.corporationManager = workOrderManager;
    }

    public static void injectPresenter(RepairOrderPlacingActivity instance, RepairOrderPlacingPresenter presenter) {
        instance.repairOrderPlacingPresenter = presenter;
    }
}
