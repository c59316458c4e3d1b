/*
 * Declares the entry point that performs member injection on a StockCheckOutActivity.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

public interface StockCheckOutActivityInjector {
  void inject(StockCheckOutActivity activity);
}
