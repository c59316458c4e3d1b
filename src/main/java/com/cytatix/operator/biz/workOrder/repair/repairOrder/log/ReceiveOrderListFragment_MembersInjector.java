package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import dagger.MembersInjector;

public final class ReceiveOrderListFragment_MembersInjector implements MembersInjector<ReceiveOrderListFragment> {
  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(ReceiveOrderListFragment instance,
      ReceiveOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
