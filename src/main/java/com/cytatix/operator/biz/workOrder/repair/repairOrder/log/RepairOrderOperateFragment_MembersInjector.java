package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import dagger.MembersInjector;

public final class RepairOrderOperateFragment_MembersInjector implements MembersInjector<RepairOrderOperateFragment> {
  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(RepairOrderOperateFragment instance,
      RepairOperationPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
