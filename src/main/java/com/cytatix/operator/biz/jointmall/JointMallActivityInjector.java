/*
 * Component contract for injecting a JointMallActivity's members.
 */
package com.cytatix.operator.biz.jointmall;

public interface JointMallActivityInjector {
  void injectActivity(JointMallActivity jointMallActivity);
}
