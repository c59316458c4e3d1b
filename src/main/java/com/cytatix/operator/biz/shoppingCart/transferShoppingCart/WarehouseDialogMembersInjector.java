package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public final class WarehouseDialogMembersInjector implements MembersInjector<WarehouseDialog> {
    /**
     * Puts the TransferManager into warehouseManager before the dialog calls it.
     */
    public static void injectManager(WarehouseDialog instance, TransferManager transferManager) {
        instance.warehouseManager = transferManager;
    }
}
