/*
 * Fills two fields of the verification activity. injectMembers pulls one instance from each
 * provider and passes each to a static setter, which assigns the field directly.
 */
package com.cytatix.operator.biz.workOrder.verify;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderVerifyActivity_MembersInjector implements MembersInjector<WorkOrderVerifyActivity> {
  private final Provider<CorporationManager> workOrderManagerProvider;
  private final Provider<WorkOrderVerifyPresenter> presenterProvider;

  public WorkOrderVerifyActivity_MembersInjector(Provider<CorporationManager> workOrderManagerProvider, Provider<WorkOrderVerifyPresenter> presenterProvider) {
    this.workOrderManagerProvider = workOrderManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderVerifyActivity instance) {
    // The manager is set before the presenter. Both are set once injectMembers returns.
    injectWorkOrderManager(instance, workOrderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectWorkOrderManager(WorkOrderVerifyActivity instance,
            CorporationManager workOrderManager) {
        // The parameter named workOrderManager is a CorporationManager and is stored in
        // corporationManager.
        instance.corporationManager = workOrderManager;
    }

    public static void injectPresenter(WorkOrderVerifyActivity instance,
            WorkOrderVerifyPresenter presenter) {
        // Direct field write, so workOrderVerifyPresenter must be visible from this package.
        instance.workOrderVerifyPresenter = presenter;
    }
}
