/*
 * The component InjectableScanFragment injects through is cast to this interface.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface StockOrderPlacingFragmentInjector {
  void injectFragment(StockOrderPlacingFragment fragment);
}
