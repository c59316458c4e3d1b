/*
 * Lets the activity component be cast to fill a UnitRuleActivity's members.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

public interface UnitRuleInjector {
  void inject(UnitRuleActivity activity);
}
