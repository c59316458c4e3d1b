package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

/**
 * inject casts the object returned by generatedComponent() to this type.
 */
public interface CustomTypeDialogFragmentInjector {
  void injectFragment(CustomTypeDialogFragment customTypeDialogFragment);
}
