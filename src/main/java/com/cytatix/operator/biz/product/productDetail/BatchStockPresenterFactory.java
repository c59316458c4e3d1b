/*
 * Builds BatchStockPresenter instances for injection: get asks the stored provider for a
 * ProductManager on each call and passes it to create, which calls the constructor.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;

import javax.inject.Provider;

public final class BatchStockPresenterFactory implements Provider {
    private final Provider<ProductManager> stockManagerProvider;

    public BatchStockPresenterFactory(Provider<ProductManager> stockManagerProvider) {
        this.stockManagerProvider = stockManagerProvider;
    }

    @Override
    public BatchStockPresenter get() {
        return create(stockManagerProvider.get());
    }

    public static BatchStockPresenter create(ProductManager stockManager) {
        return new BatchStockPresenter(stockManager);
    }
}
