package com.cytatix.operator.biz.more.setting.cloudsetting;

/**
 * Entry point that fills a CloudSettingActivity's injected fields; implemented by the activity component
 * and called once from the activity's base.
 */
public interface CloudSettingInjector {
    void injectCloudSettingActivity(CloudSettingActivity activity);
}
