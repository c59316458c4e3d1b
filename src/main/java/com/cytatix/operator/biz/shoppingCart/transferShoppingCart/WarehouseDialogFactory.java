/*
 * Provider that returns a new WarehouseDialog on every get() call, without setting its injected
 * warehouseManager field.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import javax.inject.Provider;

public final class WarehouseDialogFactory implements Provider<WarehouseDialog> {
    @Override
    public WarehouseDialog get() {
        return newDialog();
    }

    public static WarehouseDialog newDialog() {
        return new WarehouseDialog();
    }
}
