package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

/**
 * inject casts the object returned by q4 to this type.
 */
public interface CustomTypeDialogFragmentInjector {
  void injectFragment(CustomTypeDialogFragment customTypeDialogFragment);
}
