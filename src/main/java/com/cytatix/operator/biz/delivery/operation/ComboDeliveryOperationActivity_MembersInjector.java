/*
 * Fills the userManager field of a ComboDeliveryOperationActivity with a ManagerRegistry.
 * injectMembers calls managerProvider.get() each time it runs and passes the value to the static
 * setter.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComboDeliveryOperationActivity_MembersInjector implements MembersInjector<ComboDeliveryOperationActivity> {
  private final Provider<ManagerRegistry> managerProvider;

  public ComboDeliveryOperationActivity_MembersInjector(Provider<ManagerRegistry> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(ComboDeliveryOperationActivity instance) {
    injectManager(instance, managerProvider.get());
  }


    /**
     * Usable without an injector instance. It stores the given registry as is, with no null check.
     */
    public static void injectManager(ComboDeliveryOperationActivity comboDeliveryOperationActivity, ManagerRegistry manager) {
        comboDeliveryOperationActivity.userManager = manager;
    }

}
