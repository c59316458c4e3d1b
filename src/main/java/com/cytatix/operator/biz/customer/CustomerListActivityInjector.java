/*
 * Injection entry point that fills the fields of a CustomerListActivity.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerListActivityInjector {
  void inject(CustomerListActivity arg0);
}
