/*
 * Component contract the copy-setting base activity casts to when it injects
 * CopyOrderSettingActivity.
 */
package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting;

public interface CopyOrderSettingInjector {
  void injectActivity(CopyOrderSettingActivity copyOrderSettingActivity);
}
