/*
 * Fills three fields of a WorkOrderDetailActivity from providers: injectMembers pulls one value
 * from each provider and passes it to a static setter, which writes the activity's field directly.
 * The setters are public and static, so they can also be called without an injector instance.
 */
package com.cytatix.operator.biz.workOrder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderDetailActivityMembersInjector implements MembersInjector<WorkOrderDetailActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<WorkOrderDetailPresenter> presenterProvider;

  /**
   * Keeps the providers themselves, not values, so each injectMembers call asks them afresh.
   */
  public WorkOrderDetailActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<WorkOrderDetailPresenter> presenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderDetailActivity instance) {
    // Injects in a fixed order, corporation manager, order manager and then presenter; each
    // provider's get() runs once per call.
    injectProcessManager(instance, corporationManagerProvider.get());
    injectSupplierManager(instance, orderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Despite its name, this writes the activity's corporationManager field.
     */
    public static void injectProcessManager(WorkOrderDetailActivity corporationActivity, CorporationManager corporationManager) {
        corporationActivity.corporationManager = corporationManager;
    }

    /**
     * Assigns the OrderManager to the activity's orderManager field.
     */
    public static void injectSupplierManager(WorkOrderDetailActivity supplierActivity, OrderManager orderManager) {
        supplierActivity.orderManager = orderManager;
    }

    /**
     * Stores the presenter in workOrderDetailPresenter with a direct field write; no other setup
     * is done here.
     */
    public static void injectPresenter(WorkOrderDetailActivity workPlaceManageActivity, WorkOrderDetailPresenter presenter) {
        workPlaceManageActivity.workOrderDetailPresenter = presenter;
    }
}
