package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

/**
 * Static setters that assign package-visible fields directly. The fragment's fields must stay
 * non-private.
 */
public final class TransferShoppingCartFragmentMembersInjector implements MembersInjector<TransferShoppingCartFragment> {

    public static void injectPresenter(TransferShoppingCartFragment instance,
                                       TransferShoppingCartPresenter presenter) {
        instance.cartPresenter = presenter;
    }

    /**
     * Despite the method name, this sets cartManager.
     */
    public static void injectWarehouseManager(TransferShoppingCartFragment transferShoppingCartFragment, TransferManager openNewBillManager) {
        transferShoppingCartFragment.cartManager = openNewBillManager;
    }

    public static void injectWarehouseDialog(TransferShoppingCartFragment transferShoppingCartFragment, WarehouseDialog warehouseDialog) {
        transferShoppingCartFragment.warehouseDialog = warehouseDialog;
    }
}
