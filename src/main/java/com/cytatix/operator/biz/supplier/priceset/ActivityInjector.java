/*
 * Fills the injected fields of a SupplierDefaultPriceSetActivity instance.
 */
package com.cytatix.operator.biz.supplier.priceset;

public interface ActivityInjector {
    void injectActivity(SupplierDefaultPriceSetActivity activity);

}
