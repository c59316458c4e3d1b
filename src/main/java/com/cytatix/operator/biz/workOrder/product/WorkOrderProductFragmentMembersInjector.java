/*
 * Static setters that store a CorporationManager, a PrintManager and a
 * WorkOrderProductPresenterImpl in a WorkOrderProductFragment's fields; injectMembers assigns
 * nothing, so these setters are what fill the fields.
 */
package com.cytatix.operator.biz.workOrder.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public final class WorkOrderProductFragmentMembersInjector implements
    MembersInjector<WorkOrderProductFragment> {

  @Override
  public void injectMembers(WorkOrderProductFragment instance) {
  }

  /**
   * Stores the argument as is, with no null check.
   */
  public static void injectManager(WorkOrderProductFragment instance, CorporationManager p) {
    instance.corporationManager = p;
  }

  public static void injectPriceHelper(WorkOrderProductFragment instance, PrintManager priceHelper) {
    instance.printManager = priceHelper;
  }

  public static void injectCacheHelper(WorkOrderProductFragment instance, WorkOrderProductPresenterImpl cacheHelper) {
    instance.workOrderProductPresenter = cacheHelper;
  }
}
