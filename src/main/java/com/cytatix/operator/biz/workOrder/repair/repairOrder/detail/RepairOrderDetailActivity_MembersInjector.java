/*
 * Fills RepairOrderDetailActivity's presenter field by taking a presenter from a Provider and
 * assigning it directly.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderDetailActivity_MembersInjector implements MembersInjector<RepairOrderDetailActivity> {
  private final Provider<RepairOrderDetailPresenter> presenterProvider;

  public RepairOrderDetailActivity_MembersInjector(Provider<RepairOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderDetailActivity instance) {
    // A fresh get() runs on each call, so sharing depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RepairOrderDetailActivity instance,
      RepairOrderDetailPresenter presenter) {
    // A direct field write, so the field must stay visible within this package.
    instance.repairOrderDetailPresenter = presenter;
  }
}
