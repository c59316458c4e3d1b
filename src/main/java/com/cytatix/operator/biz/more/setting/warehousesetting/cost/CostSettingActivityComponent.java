package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

/**
 * The name the activity and fragment components use for the cost setting screen's injector; the inject method is
 * {@link CostSettingActivity_GeneratedInjector}'s.
 */
public interface CostSettingActivityComponent extends CostSettingActivity_GeneratedInjector {
}
