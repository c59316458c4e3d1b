/*
 * Dagger component contract that injects the label print settings activity.
 */
package com.cytatix.operator.biz.print.label;

public interface LabelPrintSettingComponent {

    void inject(LabelPrintSettingActivity activity);
}
