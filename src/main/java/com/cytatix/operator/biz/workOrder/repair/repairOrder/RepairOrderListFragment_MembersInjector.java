package com.cytatix.operator.biz.workOrder.repair.repairOrder;

import dagger.MembersInjector;

public final class RepairOrderListFragment_MembersInjector implements MembersInjector<RepairOrderListFragment> {
  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(RepairOrderListFragment instance,
      RepairOrderListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
