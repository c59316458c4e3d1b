/*
 * Entry point the activity component exposes to inject a LastPriceActivity.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice;

public interface LastPriceActivityInjector {
  void injectLastPriceActivity(LastPriceActivity activity);
}
