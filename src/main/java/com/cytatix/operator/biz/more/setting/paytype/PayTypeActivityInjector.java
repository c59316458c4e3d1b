/*
 * Component contract that ComponentInjectActivity calls to fill a PayTypeActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.paytype;

public interface PayTypeActivityInjector {
  void injectPayTypeActivity(PayTypeActivity payTypeActivity);
}
