/*
 * Declares the single call that fills a CustomerSettingActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

public interface CustomerSettingInjector {
    void inject(CustomerSettingActivity customerSettingActivity);
}
