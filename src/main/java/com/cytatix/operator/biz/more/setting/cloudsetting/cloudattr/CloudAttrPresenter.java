/*
 * Loads the cloud product attribute list through the sale manager and hands it to the settings
 * activity. After each toggle it saves one attribute. Both requests are registered with
 * addDisposable2. A failed load sends the activity back, and a failed save starts a fresh load.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;

import java.util.List;

public class CloudAttrPresenter extends BasePresenter<CloudAttrSettingActivity> {

    public void loadAttrs() {
        view.showToast("");
        // On success the whole list replaces what the activity shows. On failure the screen is
        // closed through goBack rather than left showing an empty list.
        addDisposable2(DIProvider.getShopManager().getSaleManager().getCloudAttrList(new Callback<List<ProAttrEntity>>() {
            @Override
            public void onSuccess(List<ProAttrEntity> cloudCategories) {
                view.hideKeyboard();
                view.showAttrList(cloudCategories);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.goBack();
            }
        }));
    }

    /**
     * Each request carries only the one entity passed in, not the whole list. A failed save
     * (its error toasted by SimpleErrorConsumer) reloads the list so the screen matches the
     * stored state.
     */
    public void saveAttr(ProAttrEntity entity) {
        CorpCloudProductAttrReq req = new CorpCloudProductAttrReq();
        req.attrList.add(entity);
        // Success needs no UI change because the switch already shows the new state.
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateCloudProductAttr(req, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {

            }

            @Override
            public void onError(Throwable throwable) {
                loadAttrs();
            }
        }));
    }
}
