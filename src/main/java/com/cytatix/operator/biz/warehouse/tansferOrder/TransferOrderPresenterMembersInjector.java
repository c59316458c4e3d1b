/*
 * Fills TransferOrderPresenter's two manager fields from providers by implementing Dagger's
 * MembersInjector. injectMembers asks each provider on every call, warehouse manager first and
 * then order manager. The static inject methods write the package-private fields directly, so they
 * work on an existing instance and must stay in the presenter's package.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOrderPresenterMembersInjector implements MembersInjector<TransferOrderPresenter> {
  private final Provider<CorporationManager> warehouseManagerProvider;

  private final Provider<TransferManager> orderManagerProvider;

  public TransferOrderPresenterMembersInjector(Provider<CorporationManager> warehouseManagerProvider,
      Provider<TransferManager> orderManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(TransferOrderPresenter instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectWarehouseManager(TransferOrderPresenter instance,
      CorporationManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }

  public static void injectOrderManager(TransferOrderPresenter instance,
      TransferManager orderManager) {
    instance.orderManager = orderManager;
  }
}
