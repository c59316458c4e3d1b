/*
 * Dagger-style provider that builds a bare TransferShoppingCartPresenter, whose injected fields
 * stay unset until TransferCartPresenterMembersInjector runs.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import javax.inject.Provider;

public final class TransferCartPresenterFactory implements Provider<TransferShoppingCartPresenter> {
    @Override
    public TransferShoppingCartPresenter get() {
        // Every call yields a new presenter, and nothing is cached.
        return newPresenter();
    }

    public static TransferShoppingCartPresenter newPresenter() {
        return new TransferShoppingCartPresenter();
    }
}
