/*
 * Contract extending Presenter typed on LabelPrintSettingView, with an added callback that
 * receives the corporation setting.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;

public interface LabelTemplateSettingView extends Presenter<LabelPrintSettingView> {
    void showCorporationSetting(CorporationSetting setting);
}
