/*
 * Sets WarehouseOrderFragment's warehouseManager from a provider through Dagger's MembersInjector.
 * injectMembers fetches from the provider on each call, and the static method writes the field
 * directly on an existing instance.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseOrderFragmentMembersInjector implements MembersInjector<WarehouseOrderFragment> {
  private final Provider<CorporationManager> warehouseManagerProvider;

  public WarehouseOrderFragmentMembersInjector(
      Provider<CorporationManager> warehouseManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
  }

  @Override
  public void injectMembers(WarehouseOrderFragment instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
  }

  public static void injectWarehouseManager(WarehouseOrderFragment instance,
      CorporationManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }
}
