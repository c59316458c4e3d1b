package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

import dagger.MembersInjector;

public final class RepairOrderDetailActivity_MembersInjector implements MembersInjector<RepairOrderDetailActivity> {
  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(RepairOrderDetailActivity instance,
      RepairOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
