package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

/**
 * inject casts the object returned by q4 to this type.
 */
public interface OtherExpensesInjector {
  void inject(OtherExpensesActivity otherExpensesActivity);
}
