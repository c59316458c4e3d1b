package com.cytatix.operator.biz.workOrder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderDetailActivityMembersInjector implements MembersInjector<WorkOrderDetailActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<PrintManager> orderManagerProvider;
  private final Provider<WorkOrderDetailPresenter> presenterProvider;

  public WorkOrderDetailActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<PrintManager> orderManagerProvider, Provider<WorkOrderDetailPresenter> presenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderDetailActivity instance) {
    injectProcessManager(instance, corporationManagerProvider.get());
    injectSupplierManager(instance, orderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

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
