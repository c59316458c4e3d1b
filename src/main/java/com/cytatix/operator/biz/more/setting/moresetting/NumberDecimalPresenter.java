/*
 * Runs the three network calls behind NumberDecimalActivity through the sale manager and registers
 * each returned disposable with the base presenter. Every callback first calls hideKeyboard on the
 * view, then either hands the result over or recovers.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;

public class NumberDecimalPresenter extends BasePresenter<NumberDecimalActivity> {
    /**
     * isPrice only chooses which event is tracked; the same update call saves either precision.
     */
    public void updateDecimalPrecision(CorporationSetting corporationSetting, boolean isPrice) {
        view.showToast("");
        addDisposable2( DIProvider.getShopManager().getSaleManager().updateNumberDim(corporationSetting, new Callback<VoidResp>() {
            @Override public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                if(isPrice){
                    NoOpHelper.trackPageEnd("Set_More_PricedecimalplaceMod");
                }else {
                    NoOpHelper.trackPageEnd("Set_More_QuantitydecimalplaceMod");
                }

                // Closes the picker with RESULT_OK so the launcher's callback reloads its
                // settings.
                view.finishWithResult();
            }

            @Override public void onError(Throwable e) {
                view.hideKeyboard();
                // Redraws from the activity's unchanged setting, undoing the selection made before
                // the request.
                view.refreshItems();
            }
        }));

    }

    public void fetchCorporationSetting() {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override public void onSuccess(CorporationSetting corporationSetting) {
                view.hideKeyboard();
                view.onCorporationSettingLoaded(corporationSetting);
            }

            @Override public void onError(Throwable e) {
                view.hideKeyboard();
                // Without a loaded setting the picker cannot mark a selection, so a failed load
                // leaves the screen.
                view.onBackClicked();
            }
        }));
    }

    public void updateCorporationSetting(CorporationSetting corporationSetting) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override public void onSuccess(CorporationSetting corporationSetting) {
                view.hideKeyboard();
                NoOpHelper.trackPageEnd("Set_Warehouse_CostcalMod");
                // Same success path as the precision update: RESULT_OK, then back.
                view.finishWithResult();
            }

            @Override public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshItems();
            }
        }));
    }
}
