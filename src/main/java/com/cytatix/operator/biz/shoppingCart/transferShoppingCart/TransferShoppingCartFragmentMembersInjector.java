/*
 * Fills the three injected fields of TransferShoppingCartFragment. injectMembers takes one
 * instance from each provider and passes it to a static setter, in the order presenter,
 * TransferManager, WarehouseDialog. The static setters assign package-visible fields directly, so
 * they can also be called on their own with instances already obtained.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferShoppingCartFragmentMembersInjector implements MembersInjector<TransferShoppingCartFragment> {
  private final Provider<TransferShoppingCartPresenter> presenterProvider;
  private final Provider<TransferManager> openNewBillManagerProvider;
  private final Provider<WarehouseDialog> warehouseDialogProvider;

  public TransferShoppingCartFragmentMembersInjector(Provider<TransferShoppingCartPresenter> presenterProvider, Provider<TransferManager> openNewBillManagerProvider, Provider<WarehouseDialog> warehouseDialogProvider) {
    this.presenterProvider = presenterProvider;
    this.openNewBillManagerProvider = openNewBillManagerProvider;
    this.warehouseDialogProvider = warehouseDialogProvider;
  }

  @Override
  public void injectMembers(TransferShoppingCartFragment instance) {
    // Each call asks its provider again, so whether instances are shared depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectWarehouseManager(instance, openNewBillManagerProvider.get());
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
  }


    public static void injectPresenter(TransferShoppingCartFragment instance,
                                       TransferShoppingCartPresenter presenter) {
        instance.transferPresenter = presenter;
    }

    public static void injectWarehouseManager(TransferShoppingCartFragment transferShoppingCartFragment, TransferManager openNewBillManager) {
        // The TransferManager from openNewBillManagerProvider lands in the fragment's cartManager
        // field.
        transferShoppingCartFragment.cartManager = openNewBillManager;
    }

    public static void injectWarehouseDialog(TransferShoppingCartFragment transferShoppingCartFragment, WarehouseDialog warehouseDialog) {
        transferShoppingCartFragment.warehouseDialog = warehouseDialog;
    }
}
