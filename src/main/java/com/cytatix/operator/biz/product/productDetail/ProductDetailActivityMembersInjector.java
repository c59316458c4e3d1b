/*
 * Sets the productManager field of a ProductDetailActivity from a ProductManager provider, asking
 * the provider again on each injectMembers call.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
    private final Provider<ProductManager> productManagerProvider;

    public ProductDetailActivityMembersInjector(Provider<ProductManager> productManagerProvider) {
        this.productManagerProvider = productManagerProvider;
    }

    @Override
    public void injectMembers(final ProductDetailActivity instance) {
        injectStockManager(instance, productManagerProvider.get());
    }

    /**
     * Static, so a caller that already holds a ProductManager can assign it without a provider.
     */
    public static void injectStockManager(final ProductDetailActivity instance,
                                          final ProductManager productManager) {
        instance.productManager = productManager;
    }
}
