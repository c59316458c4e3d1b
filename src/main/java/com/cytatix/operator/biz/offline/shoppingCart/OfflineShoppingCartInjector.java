/*
 * Component view whose inject fills OfflineShoppingCartFragment's injected fields.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

public interface OfflineShoppingCartInjector {
    void inject(OfflineShoppingCartFragment viewModel);
}
