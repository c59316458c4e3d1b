/*
 * Fills the warehouseManager field of a ProductDetailStockFragment with a CorporationManager,
 * asking the provider again on every injectMembers call.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailStockFragmentMembersInjector implements MembersInjector<ProductDetailStockFragment> {
    private final Provider<CorporationManager> warehouseManagerProvider;

    public ProductDetailStockFragmentMembersInjector(Provider<CorporationManager> warehouseManagerProvider) {
        this.warehouseManagerProvider = warehouseManagerProvider;
    }

    @Override
    public void injectMembers(final ProductDetailStockFragment instance) {
        injectDataManager(instance, warehouseManagerProvider.get());
    }

    /**
     * injectDataManager sets warehouseManager; it is static so a manager already obtained can be
     * assigned directly.
     */
    public static void injectDataManager(final ProductDetailStockFragment instance,
                                         final CorporationManager warehouseManager) {
        instance.warehouseManager = warehouseManager;
    }
}
