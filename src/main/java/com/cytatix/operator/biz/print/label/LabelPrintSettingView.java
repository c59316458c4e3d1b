package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BaseView;

/**
 * Screen contract for label print settings: loading state and showing the settings. hideLoading8
 * is the call that ends loading.
 */
public interface LabelPrintSettingView extends BaseView {

    void showLoading();

    void hideLoading8();

    void showPrintSettings();

}
