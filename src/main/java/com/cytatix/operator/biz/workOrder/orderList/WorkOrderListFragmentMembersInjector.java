package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.manager.CorpDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fields directly, so those fields must stay non-private within this
 * package.
 */
public final class WorkOrderListFragmentMembersInjector implements MembersInjector<WorkOrderListFragment> {
  private final Provider<CorpDataManager> corpDataManagerProvider;
  private final Provider<WorkOrderListPresenter2> workOrderListPresenter2Provider;

  public WorkOrderListFragmentMembersInjector(Provider<CorpDataManager> corpDataManagerProvider, Provider<WorkOrderListPresenter2> workOrderListPresenter2Provider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.workOrderListPresenter2Provider = workOrderListPresenter2Provider;
  }

  @Override
  public void injectMembers(WorkOrderListFragment instance) {
    injectManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, workOrderListPresenter2Provider.get());
  }

    public static void injectManager(WorkOrderListFragment workOrderListFragment, CorpDataManager corpDataManager) {
        workOrderListFragment.processManager = corpDataManager;
    }

    public static void injectPresenter(WorkOrderListFragment workOrderListFragment, WorkOrderListPresenter2 workOrderListPresenter2) {
        workOrderListFragment.workOrderListPresenter = workOrderListPresenter2;
    }
}
