package com.cytatix.operator.biz.album;

/**
 * Entry point that fills a MallActivity's injected fields; implemented by the activity component
 * and called once from the activity's Hilt base.
 */
public interface MallActivityInjector {
    void injectMallActivity(MallActivity activity);
}
