/*
 * Presenter contract for the sale price scale screen. It loads and saves a PriceRatioSettingResp,
 * lists the price types offered as a base, and turns a setting plus the chosen base type into
 * editable price rows.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;

import java.util.List;

public interface SalePriceScalePresenter extends Presenter<SalePriceScaleView> {
    void loadPriceRatioSetting();

    void savePriceRatioSetting(PriceRatioSettingResp priceRatioSetting);

    List<BatchProductRequest.ChangePrice> buildChangePrices(PriceRatioSettingResp priceRatioResp, ProductSetting.PriceType basePriceType);

    List<ProductSetting.PriceType> getPriceTypes();
}
