package com.cytatix.operator.biz.more.setting;

/**
 * The activity casts its generated component to this type to inject a SettingActivity.
 */
public interface SettingActivityComponent {

    /**
     * Injects the dependencies into the specified {@link SettingActivity}.
     */
    void injectActivity(SettingActivity activity);
}
