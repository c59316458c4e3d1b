/*
 * Contract the activity component implements to inject a CostSettingActivity.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

public interface CostSettingActivity_GeneratedInjector {
  void injectCostSettingActivity(CostSettingActivity costSettingActivity);
}
