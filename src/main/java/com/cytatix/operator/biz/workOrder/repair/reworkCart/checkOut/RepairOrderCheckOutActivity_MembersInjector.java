/*
 * Fills the checkout activity's presenter field. injectMembers takes one presenter from
 * presenterProvider and passes it to the static injectPresenter, which stores it on the instance.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepairOrderCheckOutActivity_MembersInjector implements MembersInjector<RepairOrderCheckOutActivity> {
  private final Provider<RepairOrderWorkOrderSelectPresenter> presenterProvider;

  public RepairOrderCheckOutActivity_MembersInjector(Provider<RepairOrderWorkOrderSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairOrderCheckOutActivity instance) {
    // Calls get() once per injectMembers call. Whether each call yields the same presenter depends
    // on the binding behind the provider.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(RepairOrderCheckOutActivity instance, RepairOrderWorkOrderSelectPresenter presenter) {
        // The field named repairOrderCheckOutPresenter receives a
        // RepairOrderWorkOrderSelectPresenter. The direct write requires the field to be visible
        // from this package.
        instance.repairOrderCheckOutPresenter = presenter;
    }
}
