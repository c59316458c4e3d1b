/*
 * Declares the entry point that performs member injection on a SelectProductActivity.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

public interface SelectProductInjector {
  void inject(SelectProductActivity activity);
}
