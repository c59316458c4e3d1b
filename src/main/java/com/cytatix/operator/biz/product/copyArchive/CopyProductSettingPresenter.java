/*
 * Reads and saves the session corp's product-copy setting for a CpProductSettingView.
 * refreshSetting loads the setting and shows it; showCpSetting sends an edited entity back. Both
 * hide the keyboard whether the request succeeds or fails, and dataManager must be injected first.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class CopyProductSettingPresenter extends BasePresenter<CpProductSettingView> implements
        CpProductSettingPresenter {

    @Inject
    ManagerRegistry dataManager;

    @Inject
    CopyProductSettingPresenter() {
    }

    @Override
    public void refreshSetting() {
        view.showToast("");
        // A session must exist, because its corp id selects whose setting is loaded.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(dataManager.getCustomerManager().loadCopySetting(corpId, new Callback<CpProductSettingEntity>() {
            @Override
            public void onSuccess(CpProductSettingEntity data) {
                view.showSetting(data);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void showCpSetting(CpProductSettingEntity setting) {
        view.showToast("");
        // Sends the given entity as is. On success only showEmptySetting is called, and the saved
        // setting is not read back.
        addDisposable2(dataManager.getCustomerManager().setCopySetting2(setting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.showEmptySetting();
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable exception) {
                view.hideKeyboard();
            }
        }));
    }
}
