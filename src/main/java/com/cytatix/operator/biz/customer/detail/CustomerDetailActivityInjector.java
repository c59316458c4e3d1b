/*
 * Declares the single method the component uses to fill a CustomerDetailActivity's injected
 * fields.
 */
package com.cytatix.operator.biz.customer.detail;

public interface CustomerDetailActivityInjector {
  void injectCustomerDetailActivity(CustomerDetailActivity customerDetailActivity);
}
