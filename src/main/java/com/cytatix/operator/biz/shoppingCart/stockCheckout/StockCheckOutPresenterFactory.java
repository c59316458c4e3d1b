package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import javax.inject.Provider;

public final class StockCheckOutPresenterFactory implements Provider<StockCheckOutPresenter> {
    @Override
    public StockCheckOutPresenter get() {
        return newInstance();
    }

    /**
     * Builds the presenter without setting dataManager, so injectDataManager must run before the
     * presenter is used.
     */
    public static StockCheckOutPresenter newInstance() {
        return new StockCheckOutPresenter();
    }
}
