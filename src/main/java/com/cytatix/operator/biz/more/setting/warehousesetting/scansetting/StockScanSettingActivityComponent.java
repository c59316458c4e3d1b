package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

/**
 * The name the activity and fragment components use for the stock scan setting screen's injector; the inject method is
 * {@link StockScanSettingActivity_GeneratedInjector}'s.
 */
public interface StockScanSettingActivityComponent extends StockScanSettingActivity_GeneratedInjector {
}
