/*
 * Supplies TransferCheckOutPresenter instances: get and create each build a new one through the
 * no-argument constructor.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class TransferCheckOutPresenterFactory implements Provider {

    @Override
    public TransferCheckOutPresenter get() {
        return create();
    }

    public static TransferCheckOutPresenter create() {
        return new TransferCheckOutPresenter();
    }
}
