/*
 * Dagger members injector that sets the fragment's warehouseManager field to the value the
 * provider returns on each injectMembers call. The static method lets callers set the field with
 * an instance they already hold.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOrderPlacingFragmentMembersInjector implements MembersInjector<TransferOrderPlacingFragment> {
  private final Provider<TransferManager> warehouseManagerProvider;

  public TransferOrderPlacingFragmentMembersInjector(Provider<TransferManager> warehouseManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
  }

  @Override
  public void injectMembers(TransferOrderPlacingFragment instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
  }

  public static void injectWarehouseManager(TransferOrderPlacingFragment instance, TransferManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }
}
