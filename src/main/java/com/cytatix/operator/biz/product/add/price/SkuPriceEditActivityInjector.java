package com.cytatix.operator.biz.product.add.price;

/**
 * The component returned by generatedComponent() must implement this interface, since inject() casts to it.
 */
public interface SkuPriceEditActivityInjector {
    void injectActivity(SkuPriceEditActivity injectedActivity);
}
