package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public final class RepairOrderWorkOrderSelectActivity_MembersInjector implements MembersInjector<RepairOrderWorkOrderSelectActivity> {
    public static void injectPresenter(RepairOrderWorkOrderSelectActivity instance, RepairOrderWorkOrderSelectPresenter presenter) {
        // Fields are assigned directly, so they must be visible within this package.
        instance.presenter = presenter;
    }

    /**
     * Despite its name, this sets stockManager.
     */
    public static void injectRepairManager(RepairOrderWorkOrderSelectActivity instance, StockManager repairManager) {
        instance.stockManager = repairManager;
    }
}
