/*
 * Declares the single call that fills a CustomerTagActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

public interface CustomerTagInjector {
    void inject(CustomerTagActivity customerTagActivity);
}
