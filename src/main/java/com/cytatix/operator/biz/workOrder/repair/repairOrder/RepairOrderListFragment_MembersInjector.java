/*
 * Fills RepairOrderListFragment's presenter field. injectMembers asks the provider for a presenter
 * and passes it to injectPresenter, which assigns it.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderListFragment_MembersInjector implements MembersInjector<RepairOrderListFragment> {
  private final Provider<RepairOrderListPresenterImpl> presenterProvider;

  public RepairOrderListFragment_MembersInjector(Provider<RepairOrderListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderListFragment instance) {
    // get() runs on each injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so repairOrderListPresenter must stay visible within this package.
   */
  public static void injectPresenter(RepairOrderListFragment instance,
      RepairOrderListPresenterImpl presenter) {
    instance.repairOrderListPresenter = presenter;
  }
}
