/*
 * Supplies presenter instances through the no-argument constructor, leaving the injected manager
 * fields unset.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import javax.inject.Provider;

public final class OfflineShoppingCartPresenter_Factory implements Provider {

    @Override
    public OfflineShoppingCartPresenterImpl get() {
        return newInstance();
    }

    public static OfflineShoppingCartPresenterImpl newInstance() {
        return new OfflineShoppingCartPresenterImpl();
    }
}
