/*
 * Fills WorkOrderPlacingActivity's four injected fields. injectMembers takes one instance from
 * each provider and assigns it through a static helper. The order is corporation manager, print
 * manager, session manager, then presenter. Each field is written directly, so all four must be
 * reachable from this package.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkOrderPlacingActivityMembersInjector implements MembersInjector<WorkOrderPlacingActivity> {
  private final Provider<CorporationManager> corpDataManagerProvider;
  private final Provider<PrintManager> printManager2Provider;
  private final Provider<SessionManager> sessionManagerProvider;
  /**
   * Bound to the OrderPlacingPresenter type, which the activity keeps in its
   * workOrderPlacingPresenter field.
   */
  private final Provider<OrderPlacingPresenter> orderPlacingPresenterProvider;

  public WorkOrderPlacingActivityMembersInjector(Provider<CorporationManager> corpDataManagerProvider, Provider<PrintManager> printManager2Provider, Provider<SessionManager> sessionManagerProvider, Provider<OrderPlacingPresenter> orderPlacingPresenterProvider) {
    this.corpDataManagerProvider = corpDataManagerProvider;
    this.printManager2Provider = printManager2Provider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.orderPlacingPresenterProvider = orderPlacingPresenterProvider;
  }

  @Override
  public void injectMembers(WorkOrderPlacingActivity instance) {
    // Each provider's get() runs at this moment, once per injectMembers call; whether instances
    // are shared depends on each provider's binding.
    injectManager(instance, corpDataManagerProvider.get());
    injectProductManager(instance, printManager2Provider.get());
    injectProcessManager(instance, sessionManagerProvider.get());
    injectPresenter(instance, orderPlacingPresenterProvider.get());
  }

    public static void injectManager(WorkOrderPlacingActivity workOrderPlacingActivity, CorporationManager corpDataManager) {
        // Sets the corporationManager field.
        workOrderPlacingActivity.corporationManager = corpDataManager;
    }

    public static void injectProductManager(WorkOrderPlacingActivity workOrderPlacingActivity, PrintManager printManager2) {
        // Despite its name, this helper assigns the printManager field.
        workOrderPlacingActivity.printManager = printManager2;
    }

    public static void injectProcessManager(WorkOrderPlacingActivity workOrderPlacingActivity, SessionManager sessionManager) {
        // Despite its name, this helper assigns the sessionManager field.
        workOrderPlacingActivity.sessionManager = sessionManager;
    }

    public static void injectPresenter(WorkOrderPlacingActivity workOrderPlacingActivity, OrderPlacingPresenter orderPlacingPresenter) {
        // Stores the presenter that the activity uses for placing work orders.
        workOrderPlacingActivity.workOrderPlacingPresenter = orderPlacingPresenter;
    }
}
