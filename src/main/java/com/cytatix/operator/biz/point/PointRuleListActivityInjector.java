/*
 * Interface the Hilt activity component is cast to in order to inject a PointRuleListActivity.
 */
package com.cytatix.operator.biz.point;

public interface PointRuleListActivityInjector {
  void inject(PointRuleListActivity unsafeCastedInjectable);
}
