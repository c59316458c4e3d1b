/*
 * Fills the activity's workOrderManager field with a CorporationManager. injectMembers takes a
 * value from the provider on each call and hands it to the static injectManager, which can also be
 * called directly with a ready manager.
 */
package com.cytatix.operator.biz.supplier.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierDetailMembersInjector implements MembersInjector<SupplierDetailActivity> {

  private final Provider<CorporationManager> managerProvider;

  public SupplierDetailMembersInjector(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SupplierDetailActivity instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SupplierDetailActivity instance, CorporationManager manager) {
      instance.workOrderManager = manager;
  }
}
