/*
 * Declares the hook that a Hilt component implements to inject WatermarkActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

public interface WatermarkActivityInjector {
    void injectWatermarkActivity(WatermarkActivity activity);
}
