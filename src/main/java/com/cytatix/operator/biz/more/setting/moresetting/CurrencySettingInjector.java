/*
 * Declares the single hook that injects dependencies into CurrencySettingActivity.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

public interface CurrencySettingInjector {
    void inject(CurrencySettingActivity activity);
}
