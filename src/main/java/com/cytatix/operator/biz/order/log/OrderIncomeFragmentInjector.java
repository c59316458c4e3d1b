package com.cytatix.operator.biz.order.log;

/** Injects the members of {@link OrderIncomeFragment}. */
public interface OrderIncomeFragmentInjector {
  /**
   * Entry point that fills the injected fields of OrderIncomeFragment.
   */
  void inject(OrderIncomeFragment unsafeCastedFragment);
}
