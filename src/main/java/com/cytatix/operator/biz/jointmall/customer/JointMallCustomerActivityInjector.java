package com.cytatix.operator.biz.jointmall.customer;

/**
 * The component from generatedComponent() is cast to this type in injectOnce.
 */
public interface JointMallCustomerActivityInjector {
  void injectActivity(JointMallCustomerActivity activity);
}
