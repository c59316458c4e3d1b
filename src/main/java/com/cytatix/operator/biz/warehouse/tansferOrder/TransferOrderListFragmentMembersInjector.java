/*
 * Fills a TransferOrderListFragment's injected fields from two providers. injectMembers takes one
 * presenter and one warehouse dialog and assigns them through the static helpers, which write the
 * package-private fields directly.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TransferOrderListFragmentMembersInjector implements MembersInjector<TransferOrderListFragment> {
  private final Provider<TransferOrderPresenter> presenterProvider;
  private final Provider<WarehouseDialog> warehouseDialogProvider;

  public TransferOrderListFragmentMembersInjector(Provider<TransferOrderPresenter> presenterProvider,
      Provider<WarehouseDialog> warehouseDialogProvider) {
    this.presenterProvider = presenterProvider;
    this.warehouseDialogProvider = warehouseDialogProvider;
  }

  @Override
  public void injectMembers(TransferOrderListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
  }

  /**
   * Each static helper can also be called alone to set a single field.
   */
  public static void injectPresenter(TransferOrderListFragment instance,
      TransferOrderPresenter presenter) {
    instance.transferOrderPresenter = presenter;
  }

  public static void injectWarehouseDialog(TransferOrderListFragment instance,
      WarehouseDialog warehouseDialog) {
    instance.warehouseDialog = warehouseDialog;
  }
}
