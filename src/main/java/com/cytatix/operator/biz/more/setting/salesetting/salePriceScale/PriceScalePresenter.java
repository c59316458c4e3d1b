/*
 * Builds batch price-change entries and the list of selectable base price types for a sale price
 * ratio screen. It also loads and saves the ratio setting through productManager and reports
 * results to the view. buildChangePrices takes the given ratio setting and the configured price
 * types and makes one entry per enabled type, plus an optional limited-price entry. Each entry's
 * ratio becomes a percentage string through formatRatio. getPriceTypes puts a cost entry ahead of
 * the enabled types. Load and save each show a status string on the view first, then hide the
 * keyboard in both the success and failure callbacks.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriceScalePresenter extends BasePresenter<SalePriceScaleView> implements SalePriceScalePresenter {

    @Inject ProductManager shopManager;
    @Inject CorporationManager productManager;

    @Inject
    PriceScalePresenter() {
    }

    @Override
    public List<BatchProductRequest.ChangePrice> buildChangePrices(PriceRatioSettingResp settingResp, ProductSetting.PriceType basePriceType) {
        // The decimal scale for every formatted ratio comes from getTotalCount() on productManager
        // and is read once per call.
        int inputValueScale = productManager.getTotalCount();
        List<BatchProductRequest.ChangePrice> changes = new ArrayList<>();
        List<ProductSettingRead.PriceTypeRead> priceTypeReadList = productManager.getProductSettingRead().getPriceTypeReadList();
        // Only types whose status is true produce an entry. Each entry stores the type's code as
        // both priceIndex and originalPriceTypeCode, and takes its base code and name from the
        // chosen base type.
        for (int i = 0; i < priceTypeReadList.size(); ++i) {
            ProductSettingRead.PriceTypeRead priceType = priceTypeReadList.get(i);
            if (priceType.getPriceTypeStatus()) {
                BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
                changePrice.priceTypeName = priceType.getPriceTypeName();
                changePrice.priceIndex = priceType.getPriceTypeCode();
                changePrice.priceType = basePriceType.priceTypeCode;
                changePrice.basePriceName = basePriceType.priceTypeName;
                changePrice.originalPriceTypeCode = priceType.getPriceTypeCode();

                // Codes 1 to 6 select the matching priceNRatio field. Any other code leaves the
                // ratio at 0, which formatRatio turns into an empty string.
                double priceRatio = 0;
                switch (priceType.getPriceTypeCode()) {
                    case 1:
                        priceRatio = settingResp.price1Ratio;
                        break;
                    case 2:
                        priceRatio = settingResp.price2Ratio;
                        break;
                    case 3:
                        priceRatio = settingResp.price3Ratio;
                        break;
                    case 4:
                        priceRatio = settingResp.price4Ratio;
                        break;
                    case 5:
                        priceRatio = settingResp.price5Ratio;
                        break;
                    case 6:
                        priceRatio = settingResp.price6Ratio;
                        break;
                }
                changePrice.inputValue = formatRatio(priceRatio, inputValueScale);

                changes.add(changePrice);
            }
        }
        // 限量特价按比例更新
        if (isLimitedPriceEnabled()) {
            // The limited-price entry uses the fixed priceIndex -2 instead of a type code, sets no
            // originalPriceTypeCode and takes its ratio from salePriceRatio.
            BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
            changePrice.priceTypeName = KpApp.getAppResources().getString(R.string.limited_price);
            changePrice.priceIndex = -2;
            changePrice.priceType = basePriceType.priceTypeCode;
            changePrice.basePriceName = basePriceType.priceTypeName;
            changePrice.inputValue = formatRatio(settingResp.salePriceRatio, inputValueScale);
            changes.add(changePrice);
        }

        return changes;
    }

    @Override
    public List<ProductSetting.PriceType> getPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        ProductSetting.PriceType purchasePriceType = new ProductSetting.PriceType();
        // The cost entry always comes first, with the fixed code -1.
        purchasePriceType.priceTypeCode = -1;
        purchasePriceType.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
        priceTypes.add(purchasePriceType);//添加成本价
        List<ProductSetting.PriceType> priceTypeList = productManager.getProductSetting2().priceTypeList;
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                // index is the 1-based position in the full list, disabled types included. If the
                // second of three types is disabled, the returned entries get indexes 1 and 3.
                // Selection is cleared on each entry before it is added.
                priceType.index = i + 1;
                priceTypes.add(priceType);
            }
        }
        return priceTypes;
    }

    @Override
    public void loadPriceRatioSetting() {
        // showErrorCode is given the loading string before the request starts.
        view.showErrorCode(R.string.loading);
        addDisposable2(productManager.loadPriceRatioSetting(new Callback<PriceRatioSettingResp>() {
            @Override
            public void onSuccess(PriceRatioSettingResp recommendPriceSetting) {
                view.hideKeyboard();
                view.setPriceRatioSetting(recommendPriceSetting);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onLoadFailed();
            }
        }));
    }

    @Override
    public void savePriceRatioSetting(PriceRatioSettingResp priceRatioSetting) {
        view.showErrorCode(R.string.saving);
        addDisposable2(productManager.setPriceRatioSetting(priceRatioSetting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * A ratio of exactly 0 gives an empty string. Otherwise the ratio is multiplied by 100 with
     * DoubleUtil.multiply2 and formatted with the given scale, so 0.85 becomes 85.0 before
     * formatting.
     */
    private String formatRatio(double ratio, int scale) {
        return ratio == 0 ? "" : NumberFormatUtils.format(DoubleUtil.multiply2(ratio, 100.0), scale);
    }

    /**
     * Tests bit 6 (value 64) of saleOrderFlag in the corporation setting. buildChangePrices adds
     * the limited-price entry only when this bit is set.
     */
    public boolean isLimitedPriceEnabled() {
        return (CorpSettingUtils.getCorporationSetting().saleOrderFlag & (1 << 6)) != 0;
    }

}
