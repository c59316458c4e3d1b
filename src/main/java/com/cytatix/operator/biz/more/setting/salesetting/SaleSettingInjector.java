/*
 * Lets the activity component fill a SaleSettingActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

public interface SaleSettingInjector {
  void inject(SaleSettingActivity activity);
}
