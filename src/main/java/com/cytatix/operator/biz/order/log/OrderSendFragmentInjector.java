package com.cytatix.operator.biz.order.log;

/** Interface used by {@link OrderSendFragment}'s base class to inject it. */
public interface OrderSendFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject() throws.
   */
  void inject(OrderSendFragment unsafeCastedFragment);
}
