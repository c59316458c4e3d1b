/*
 * Declares the single call a component uses to inject a DeliverPrintSettingActivity.
 */
package com.cytatix.operator.biz.print.deliver;

public interface DeliverPrintSettingInjector {
    void inject(DeliverPrintSettingActivity settingActivity);
}
