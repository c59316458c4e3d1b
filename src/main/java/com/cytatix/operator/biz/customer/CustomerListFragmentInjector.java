/*
 * Injection entry point that fills the fields of a CustomerListFragment.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerListFragmentInjector {
  void inject(CustomerListFragment arg0);
}
