/*
 * Declares the single call that injects dependencies into an OrderPlacingFragment.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface OrderPlacingFragmentInjector {
  void injectFragment(OrderPlacingFragment fragment);
}
