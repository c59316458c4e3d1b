/*
 * Injection entry point that fills the fields of a CustomerMultipleChoiceActivity.
 */
package com.cytatix.operator.biz.customer;

public interface CustomerMultipleChoiceActivityInjector {
  void inject(CustomerMultipleChoiceActivity arg0);
}
