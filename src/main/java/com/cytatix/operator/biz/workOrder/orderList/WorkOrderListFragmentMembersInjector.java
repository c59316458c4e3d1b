package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fields directly, so those fields must stay non-private within this
 * package.
 */
public final class WorkOrderListFragmentMembersInjector implements MembersInjector<WorkOrderListFragment> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<WorkOrderListPresenter2> workOrderListPresenter2Provider;

  public WorkOrderListFragmentMembersInjector(Provider<CorporationManager> corpDataManagerProvider, Provider<WorkOrderListPresenter2> workOrderListPresenter2Provider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.workOrderListPresenter2Provider = workOrderListPresenter2Provider;
  }

  @Override
  public void injectMembers(WorkOrderListFragment instance) {
    injectManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, workOrderListPresenter2Provider.get());
  }

    public static void injectManager(WorkOrderListFragment workOrderListFragment, CorporationManager corpDataManager) {
        workOrderListFragment.processManager = corpDataManager;
    }

    public static void injectPresenter(WorkOrderListFragment workOrderListFragment, WorkOrderListPresenter2 workOrderListPresenter2) {
        workOrderListFragment.workOrderListPresenter = workOrderListPresenter2;
    }
}
