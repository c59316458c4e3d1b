/*
 * Asks the corporation manager for the corporation setting and forwards the loaded value to the
 * view's refreshDecimalSettings.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;

public class MoreSettingPresenter extends BasePresenter<MoreSettingActivity> {

    @Inject
    CorporationManager corporationManager;
    @Inject
    ProductManager userManager;

    @Inject
    MoreSettingPresenter() {
    }

    public void loadCorporationSetting() {
        // The handle returned by the load is passed to addDisposable2, which ties it to this
        // presenter.
        addDisposable2(corporationManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                view.refreshDecimalSettings(data);
            }

            @Override
            public void onError(Throwable ex) {

            }
        }));
    }


}
