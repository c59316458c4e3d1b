package com.cytatix.operator.biz.order.log;

public interface OrderLogActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject() throws.
   */
  void inject(OrderLogActivity unsafeCastedActivity);
}
