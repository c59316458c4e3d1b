package com.cytatix.operator.biz.order.log;

/** Interface used by {@link OrderOperateFragment}'s base class to inject it. */
public interface OrderOperateFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject() throws.
   */
  void inject(OrderOperateFragment unsafeCastedFragment);
}
