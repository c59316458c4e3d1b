package com.cytatix.operator.biz.workOrder.verify;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class WorkOrderVerifyActivity_MembersInjector implements MembersInjector<WorkOrderVerifyActivity> {
    /**
     * Despite its name, this stores a CorporationManager in corporationManager.
     */
    public static void injectWorkOrderManager(WorkOrderVerifyActivity instance,
            CorporationManager workOrderManager) {
        instance.corporationManager = workOrderManager;
    }

    public static void injectPresenter(WorkOrderVerifyActivity instance,
            WorkOrderVerifyPresenter presenter) {
        // Both fields are written directly, so they must be package-visible.
        instance.workOrderVerifyPresenter = presenter;
    }
}
