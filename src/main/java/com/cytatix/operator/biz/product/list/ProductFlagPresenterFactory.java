/*
 * Dagger Provider that makes a new ProductFlagPresenterImpl on every get call.
 */
package com.cytatix.operator.biz.product.list;

import javax.inject.Provider;

public final class ProductFlagPresenterFactory implements Provider<ProductFlagPresenterImpl> {
    @Override
    public ProductFlagPresenterImpl get() {
        return provideInstance();
    }

    /**
     * Static form, so callers can create a presenter without a factory instance.
     */
    public static ProductFlagPresenterImpl provideInstance() {
        return new ProductFlagPresenterImpl();
    }
}
