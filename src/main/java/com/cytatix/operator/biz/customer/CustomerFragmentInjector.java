/*
 * Injection entry point that fills the fields of a CustomerFragment.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerFragmentInjector {
  void inject(CustomerFragment arg0);
}
