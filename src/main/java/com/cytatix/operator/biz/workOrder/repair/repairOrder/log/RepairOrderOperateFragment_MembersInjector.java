/*
 * Fills RepairOrderOperateFragment's repairOrderOperatePresenter field with a
 * RepairOperationPresenterImpl taken from a Provider.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderOperateFragment_MembersInjector implements MembersInjector<RepairOrderOperateFragment> {
  private final Provider<RepairOperationPresenterImpl> presenterProvider;

  public RepairOrderOperateFragment_MembersInjector(Provider<RepairOperationPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderOperateFragment instance) {
    // A fresh get() runs on each call, so reuse depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RepairOrderOperateFragment instance,
      RepairOperationPresenterImpl presenter) {
    // A direct field write, so the field cannot be private.
    instance.repairOrderOperatePresenter = presenter;
  }
}
