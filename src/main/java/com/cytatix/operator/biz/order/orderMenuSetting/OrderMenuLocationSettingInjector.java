/*
 * Contract the activity component fulfils so the base activity can inject
 * OrderMenuLocationSettingActivity.
 */
package com.cytatix.operator.biz.order.orderMenuSetting;

public interface OrderMenuLocationSettingInjector {
  void injectActivity(
      OrderMenuLocationSettingActivity orderMenuLocationSettingActivity);
}
