/*
 * Declares the single call that injects dependencies into an OrderPlacingActivity.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface OrderPlacingActivityInjector {
  void injectActivity(OrderPlacingActivity activity);
}
