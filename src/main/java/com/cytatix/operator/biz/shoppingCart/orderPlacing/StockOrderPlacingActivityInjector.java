/*
 * Declares the single call that injects dependencies into a StockOrderPlacingActivity.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface StockOrderPlacingActivityInjector {
  void injectActivity(StockOrderPlacingActivity activity);
}
