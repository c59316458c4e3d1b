/*
 * Sets BatchPriceLimitPresenter's package-private productManager field after construction, since
 * the presenter's constructor takes no arguments.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BatchPriceLimitPresenterMembersInjector implements MembersInjector<BatchPriceLimitPresenter> {
    private final Provider<ProductManager> productManagerProvider;

    public BatchPriceLimitPresenterMembersInjector(Provider<ProductManager> productManagerProvider) {
        this.productManagerProvider = productManagerProvider;
    }

    @Override
    public void injectMembers(BatchPriceLimitPresenter instance) {
        // Takes one ProductManager from the provider on each injectMembers call and assigns it
        // through the static helper, which can also be called directly.
        injectProductManager(instance, productManagerProvider.get());
    }

    public static void injectProductManager(BatchPriceLimitPresenter instance, ProductManager productManager) {
        instance.productManager = productManager;
    }
}
