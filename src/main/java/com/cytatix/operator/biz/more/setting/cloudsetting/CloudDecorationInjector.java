package com.cytatix.operator.biz.more.setting.cloudsetting;

/**
 * Entry point that fills a CloudDecorationActivity's injected fields; implemented by the activity component
 * and called once from the activity's base.
 */
public interface CloudDecorationInjector {
    void injectCloudDecorationActivity(CloudDecorationActivity activity);
}
