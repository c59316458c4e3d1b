/*
 * Contract the activity component implements to inject a StockScanSettingActivity.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

public interface StockScanSettingActivity_GeneratedInjector {
  void injectStockScanSettingActivity(StockScanSettingActivity stockScanSettingActivity);
}
