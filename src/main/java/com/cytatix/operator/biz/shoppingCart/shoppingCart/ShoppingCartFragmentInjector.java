/*
 * Entry point the fragment component exposes to inject a ShoppingCartFragment.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

public interface ShoppingCartFragmentInjector {
  void injectShoppingCartFragment(ShoppingCartFragment fragment);
}
