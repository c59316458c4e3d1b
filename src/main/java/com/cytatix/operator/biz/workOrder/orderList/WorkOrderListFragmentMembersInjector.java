/*
 * Fills WorkOrderListFragment's two injected fields from providers. injectMembers takes one
 * CorporationManager and one WorkOrderListPresenterImpl and assigns them through the static
 * helpers, manager first and presenter second.
 */
package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderListFragmentMembersInjector implements MembersInjector<WorkOrderListFragment> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<WorkOrderListPresenterImpl> workOrderListPresenterImplProvider;

  public WorkOrderListFragmentMembersInjector(Provider<CorporationManager> corpDataManagerProvider, Provider<WorkOrderListPresenterImpl> workOrderListPresenterImplProvider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.workOrderListPresenterImplProvider = workOrderListPresenterImplProvider;
  }

  @Override
  public void injectMembers(WorkOrderListFragment instance) {
    // Each get() runs per injectMembers call, so whether instances are shared depends on how each
    // provider is bound.
    injectManager(instance, corpDataManagerProvider.get());
    injectPresenter(instance, workOrderListPresenterImplProvider.get());
  }

    public static void injectManager(WorkOrderListFragment workOrderListFragment, CorporationManager corpDataManager) {
        // Writes the processManager field directly, so that field must be reachable from this
        // package.
        workOrderListFragment.processManager = corpDataManager;
    }

    public static void injectPresenter(WorkOrderListFragment workOrderListFragment, WorkOrderListPresenterImpl workOrderListPresenterImpl) {
        // Stores the concrete WorkOrderListPresenterImpl in the workOrderListPresenter field.
        workOrderListFragment.workOrderListPresenter = workOrderListPresenterImpl;
    }
}
