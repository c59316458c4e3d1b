package com.cytatix.operator.biz.workOrder.repair.repairOrder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderListFragment_MembersInjector implements MembersInjector<RepairOrderListFragment> {
  private final Provider<RepairOrderListPresenter2> presenterProvider;

  public RepairOrderListFragment_MembersInjector(Provider<RepairOrderListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so repairOrderListPresenter must stay visible within this package.
   */
  public static void injectPresenter(RepairOrderListFragment instance,
      RepairOrderListPresenter2 presenter) {
    instance.repairOrderListPresenter = presenter;
  }
}
