package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BaseView;

/**
 * Screen contract for label print settings: showing the cached templates and the settings.
 */
public interface LabelPrintSettingView extends BaseView {

    void showCachedLocalTemplate();

    void showCachedCloudTemplate();

    void showPrintSettings();

}
