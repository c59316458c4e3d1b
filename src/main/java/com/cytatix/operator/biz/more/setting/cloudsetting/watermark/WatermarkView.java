package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.base.BaseView;

/**
 * View contract with a single callback that takes no data.
 */
public interface WatermarkView extends BaseView {
    void onWatermarkSaved();
}
