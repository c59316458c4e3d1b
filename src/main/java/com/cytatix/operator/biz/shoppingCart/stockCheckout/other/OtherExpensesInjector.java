package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

/**
 * inject casts the object returned by generatedComponent() to this type.
 */
public interface OtherExpensesInjector {
  void inject(OtherExpensesActivity otherExpensesActivity);
}
