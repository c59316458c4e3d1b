/*
 * Declares the single hook that supplies an OrderFragment's injected dependencies.
 */
package com.cytatix.operator.biz.order;

public interface OrderFragmentInjector {
  void injectOrderFragment(OrderFragment fragment);
}
