/*
 * Injection entry point that fills the fields of a CustomerAddressActivity.
 */
package com.cytatix.operator.biz.customer.address;

public interface CustomerAddressActivityInjector {
  void inject(CustomerAddressActivity arg0);
}
