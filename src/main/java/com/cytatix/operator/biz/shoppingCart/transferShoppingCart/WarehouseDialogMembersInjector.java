/*
 * Sets a WarehouseDialog's warehouseManager field from a TransferManager provider, calling get()
 * once per injectMembers call. The field stays unset on a dialog built by WarehouseDialogFactory
 * until injectMembers or injectManager has run.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarehouseDialogMembersInjector implements MembersInjector<WarehouseDialog> {
  private final Provider<TransferManager> transferManagerProvider;

  public WarehouseDialogMembersInjector(Provider<TransferManager> transferManagerProvider) {
    this.transferManagerProvider = transferManagerProvider;
  }

  @Override
  public void injectMembers(WarehouseDialog instance) {
    injectManager(instance, transferManagerProvider.get());
  }

    public static void injectManager(WarehouseDialog instance, TransferManager transferManager) {
        instance.warehouseManager = transferManager;
    }
}
