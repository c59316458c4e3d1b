package com.cytatix.operator.biz.workOrder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public final class WorkOrderDetailActivityMembersInjector implements MembersInjector<WorkOrderDetailActivity> {
    /**
     * Assigns the CorporationManager to the activity's corporationManager field.
     */
    public static void injectProcessManager(WorkOrderDetailActivity corporationActivity, CorporationManager corporationManager) {
        corporationActivity.corporationManager = corporationManager;
    }

    /**
     * Assigns the PrintManager to the activity's orderManager field.
     */
    public static void injectSupplierManager(WorkOrderDetailActivity supplierActivity, PrintManager orderManager) {
        supplierActivity.orderManager = orderManager;
    }

    /**
     * Assigns the presenter to workOrderDetailPresenter.
     */
    public static void injectPresenter(WorkOrderDetailActivity workPlaceManageActivity, WorkOrderDetailPresenter presenter) {
        workPlaceManageActivity.workOrderDetailPresenter = presenter;
    }
}
