/*
 * Injection entry point that the generated component implements for CustomerRefundActivity.
 */
package com.cytatix.operator.biz.customer.receipt;

public interface RefundActivityInjector {
  void injectActivity(CustomerRefundActivity customerRefundActivity);
}
