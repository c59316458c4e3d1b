/*
 * Dagger component entry point that injects a TransferShoppingCartFragment's members.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

public interface TransferShoppingCartInjector {
    void inject(TransferShoppingCartFragment fragment);
}
