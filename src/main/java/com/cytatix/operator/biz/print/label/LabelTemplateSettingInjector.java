/*
 * Injection entry point through which a component fills the fields of a
 * LabelTemplateSettingActivity.
 */
package com.cytatix.operator.biz.print.label;

public interface LabelTemplateSettingInjector {
    void injectActivity(LabelTemplateSettingActivity activity);
}
