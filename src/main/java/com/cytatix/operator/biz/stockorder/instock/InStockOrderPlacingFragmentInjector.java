/*
 * Injection entry point that InStockOrderHiltFragment casts its generated component to before
 * injecting.
 */
package com.cytatix.operator.biz.stockorder.instock;

public interface InStockOrderPlacingFragmentInjector {
    void inject(InStockOrderPlacingFragment inStockOrderPlacingFragment);
}
