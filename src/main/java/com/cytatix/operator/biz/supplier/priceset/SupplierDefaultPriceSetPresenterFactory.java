/*
 * Supplies SupplierDefaultPriceSetPresenter instances; each get call builds a new one, so no
 * presenter is shared between injections.
 */
package com.cytatix.operator.biz.supplier.priceset;

import javax.inject.Provider;

public final class SupplierDefaultPriceSetPresenterFactory implements Provider<SupplierDefaultPriceSetPresenter> {
    public static SupplierDefaultPriceSetPresenter create() {
        return new SupplierDefaultPriceSetPresenter();
    }

    @Override
    public SupplierDefaultPriceSetPresenter get() {
        return create();
    }
}
