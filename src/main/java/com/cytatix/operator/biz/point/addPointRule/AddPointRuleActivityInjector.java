/*
 * Interface the Hilt activity component is cast to in order to inject an AddPointRuleActivity.
 */
package com.cytatix.operator.biz.point.addPointRule;

public interface AddPointRuleActivityInjector {
  void inject(AddPointRuleActivity unsafeCastedInjectable);
}
