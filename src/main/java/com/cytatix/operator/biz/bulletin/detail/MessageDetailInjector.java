/*
 * Declares the single entry point that fills a MessageDetailActivity's injected fields.
 */
package com.cytatix.operator.biz.bulletin.detail;

public interface MessageDetailInjector {
    void inject(MessageDetailActivity messageDetailActivity);
}
