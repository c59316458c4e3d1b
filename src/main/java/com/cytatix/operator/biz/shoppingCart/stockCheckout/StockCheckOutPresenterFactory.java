/*
 * Builds a StockCheckOutPresenter for injection: each get call makes a new instance through the
 * no-argument constructor and then sets its dataManager field through the members injector's
 * static setter, taking a fresh value from the provider.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.manager.ManagerRegistry;

import javax.inject.Provider;

public final class StockCheckOutPresenterFactory implements Provider<StockCheckOutPresenter> {
    private final Provider<ManagerRegistry> dataManagerProvider;

    public StockCheckOutPresenterFactory(Provider<ManagerRegistry> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public StockCheckOutPresenter get() {
        StockCheckOutPresenter instance = newInstance();
        StockCheckOutPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    public static StockCheckOutPresenter newInstance() {
        return new StockCheckOutPresenter();
    }
}
