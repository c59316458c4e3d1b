/*
 * Presenter for switching to another corporation: loadCorporations fetches the corporations for
 * the current login identity, selectCorporation binds the chosen one, and bindAndLogin logs in
 * with the resulting BindResp. Each request goes through the staff manager and its disposable is
 * handed to addDisposable, so the base presenter tracks it. Every callback hides the keyboard
 * before reporting to the view. bindAndLogin takes the BindResp that selectCorporation delivers
 * through onBindResult, so a bind must succeed before that login can run.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import javax.inject.Inject;

public class SwitchCorporationPresenter extends BasePresenter<SwitchCorporationView> implements
        SwitchCorporationPresenterContract {

    /**
     * Injectable constructor; the class declares no fields, so the view and the disposables come
     * from BasePresenter.
     */
    @Inject
    SwitchCorporationPresenter() {
    }

    @Override
    public void selectCorporation(final LoginCorpResp loginCorpResp) {
        // Called with an empty string before the request, and paired with the hideKeyboard calls
        // in both callbacks below.
        view.showToast("");
        addDisposable(DIProvider.getStaffManager().switchBindCorp(loginCorpResp, new Callback<BindResp>() {
            @Override
            public void onSuccess(BindResp bindResp) {
                view.hideKeyboard();
                // The chosen corporation's corpStatus goes to the view along with the bind result,
                // since BindResp itself is what bindAndLogin needs later.
                view.onBindResult(bindResp, loginCorpResp.corpStatus);

            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // token过期
                if (apiException.getCode() == 100003) {
                    view.showErrorRes(R.string.token_expires_hint);
                    return;
                }
                // Any other code opens the contact dialog with getRespMsg, whereas bindAndLogin
                // shows getMsg.
                view.showContactDialog(apiException.getRespMsg());
            }
        }));
    }


    @Override
    public void loadCorporations() {
        SessionManager.LoginIdentity identity = DIProvider.getStaffManager().buildLoginIdentity();
        // An identity of type 0 returns before any request, so the view gets neither the empty
        // toast nor a list.
        if (identity.type == 0) {
            return;
        }
        view.showToast("");
        addDisposable(DIProvider.getStaffManager().fetchLoginCorps(identity, new Callback<List<LoginCorpResp>>() {
            @Override
            public void onSuccess(List<LoginCorpResp> corpRespList) {
                view.hideKeyboard();
                view.onCorporationsLoaded(corpRespList);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are swallowed: onCorporationsLoaded is not called, so the view keeps
                // whatever list it had.
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void bindAndLogin(BindResp bindResp, final int overrideSession, final boolean raiseSessionNum) {
        view.showToast("");
        // The corp id of the session in force before the switch; it goes first, and the target
        // corp id from bindResp goes second.
        long currentCorpId = SessionManager.getInstance().getSession().getCorpId();
        // The staff credentials, token and port come from the bind result; overrideSession and
        // raiseSessionNum come from the caller, while the literal 1 and the trailing false are
        // fixed for this path.
        addDisposable(DIProvider.getStaffManager().login2(currentCorpId, bindResp.corpId, bindResp.staffId,
                bindResp.staffPassword, bindResp.bigToken, bindResp.portId, 1,
                overrideSession,
                raiseSessionNum, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideKeyboard();
                        view.navigateToDataLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //登录失败，弹出提示
                        view.hideKeyboard();
                        ApiException apiException = ApiException.wrap(e);
                        // Code 21 shows a string resource, and 110022 hands the same bindResp and
                        // message to showConfirmLogin, so the view holds what it needs to call
                        // bindAndLogin again; any other code shows getMsg.
                        switch (apiException.getCode()) {
                            //端口到期
                            case 21:
                                view.showErrorRes(R.string.all_port_past_due);
                                break;
                            //需要确认登录
                            case 110022:
                                view.showConfirmLogin(bindResp, apiException.getMsg());
                                break;
                            default:
                                view.showError(apiException.getMsg());
                                break;
                        }
                    }
                }, false));
    }
}
