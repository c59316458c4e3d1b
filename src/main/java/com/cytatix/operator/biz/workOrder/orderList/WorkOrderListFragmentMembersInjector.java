package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;

/**
 * Static setters write the fields directly, so those fields must stay non-private within this
 * package.
 */
public final class WorkOrderListFragmentMembersInjector implements MembersInjector<WorkOrderListFragment> {
    public static void injectManager(WorkOrderListFragment workOrderListFragment, CorpDataManager corpDataManager) {
        workOrderListFragment.processManager = corpDataManager;
    }

    public static void injectPresenter(WorkOrderListFragment workOrderListFragment, WorkOrderListPresenter2 workOrderListPresenter2) {
        workOrderListFragment.workOrderListPresenter = workOrderListPresenter2;
    }
}
