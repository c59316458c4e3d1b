package com.cytatix.operator.biz.bulletin;

/**
 * Entry point that fills a MessageActivity's injected fields; implemented by the activity
 * component and called once from MessageActivityBase.
 */
public interface MessageActivityInjector {
    void injectIntoMessageActivity(MessageActivity messageActivity);
}
