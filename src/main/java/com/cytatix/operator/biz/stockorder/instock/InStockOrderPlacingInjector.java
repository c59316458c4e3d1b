/*
 * Injection entry point declaring how an InStockOrderPlacingActivity has its members injected.
 */
package com.cytatix.operator.biz.stockorder.instock;

public interface InStockOrderPlacingInjector {
    void inject(InStockOrderPlacingActivity inStockOrderPlacingActivity);
}
