package com.cytatix.operator.biz.more.setting.cloudsetting;

/**
 * Entry point that fills a CloudCustomActivity's injected fields; implemented by the activity component
 * and called once from the activity's base.
 */
public interface CloudCustomInjector {
    void injectCloudCustomActivity(CloudCustomActivity activity);
}
