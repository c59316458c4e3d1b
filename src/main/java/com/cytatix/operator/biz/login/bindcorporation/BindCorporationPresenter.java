/*
 * Runs the corporation-binding requests for BindCorporationActivity and turns each outcome into a
 * call on that view. Failures from both requests go through handleError.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationPresenter extends BasePresenter<BindCorporationActivity> {
    @Inject
    BindCorporationPresenter(){

    }

    public void bindCorporation(LoginCorpResp loginCorpResp) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().bindCorp(loginCorpResp, new Callback<BindResp>() {
            @Override
            public void onSuccess(BindResp result) {
                view.hideKeyboard();
                // corpStatus comes from the request input, not the response, and picks between the
                // success dialog and the expiry check.
                view.onBindResult(result, loginCorpResp.corpStatus);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }

    public void loadCorporations() {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().fetchCurrentLoginCorps(new Callback<List<LoginCorpResp>>() {
            @Override
            public void onSuccess(List<LoginCorpResp> result) {
                // A single corporation is handled directly: finishStatus 1 binds it, otherwise
                // registration opens. Any other size, including an empty list, shows the list
                // screen; for example, three corporations open the selection screen.
                if (result.size() == 1) {
                    LoginCorpResp corp = result.get(0);
                    if (corp.finishStatus == 1) {
                        bindCorporation(result.get(0));
                    } else {
                        view.openRegisterCorp(result.get(0));
                    }
                } else {
                    view.hideKeyboard();
                    view.showCorporationList(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }

    public void handleError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        // 110030 and 110040 share one dialog built from getMsg, while 110039 uses getRespMsg. Any
        // unlisted code finishes the view without a message.
        switch (apiException.getCode()) {
            case 100003:
                view.finishWithCancel();
                break;
            case 110009:
                view.showNoCorporationDialog();
                break;
            case 110030:
            case 110040:
                view.showOneButtonError(apiException.getMsg());
                break;
            case 110039:
                view.showErrorDialog(apiException.getRespMsg());
                break;
            default:
                view.finish();
        }
    }
}
