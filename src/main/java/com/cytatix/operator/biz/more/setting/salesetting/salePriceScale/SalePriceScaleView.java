/*
 * Callbacks the price scale presenter uses to deliver the loaded setting, a failed load or a
 * finished save.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PriceRatioSettingResp;

public interface SalePriceScaleView extends BaseView {
    void setPriceRatioSetting(PriceRatioSettingResp priceRatioResp);

    void onLoadFailed();

    void onSaveSuccess();
}
