/*
 * Dagger members injector for the presenter: injectMembers writes the provider's TransferManager
 * into warehouseManager, which loadBatchStock and loadProductIndex read, so injection must come
 * before those calls. The static method sets the field from a given instance.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferProductDetailPresenterMembersInjector implements MembersInjector<TransferProductDetailPresenter> {
  private final Provider<TransferManager> warehouseManagerProvider;

  public TransferProductDetailPresenterMembersInjector(Provider<TransferManager> warehouseManagerProvider) {
    this.warehouseManagerProvider = warehouseManagerProvider;
  }

  @Override
  public void injectMembers(TransferProductDetailPresenter instance) {
    injectWarehouseManager(instance, warehouseManagerProvider.get());
  }

  public static void injectWarehouseManager(TransferProductDetailPresenter instance, TransferManager warehouseManager) {
    instance.warehouseManager = warehouseManager;
  }
}
