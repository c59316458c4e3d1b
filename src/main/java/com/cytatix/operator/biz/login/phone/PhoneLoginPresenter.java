/*
 * Runs the network steps for code login and registration through SessionManager and reports each
 * outcome back to PhoneLoginActivity. Each method first calls showToast with an empty string, then
 * registers the request's disposable through addDisposable2. Every callback hides the keyboard
 * before calling the view, except the success path of the corporation lookup.
 */
package com.cytatix.operator.biz.login.phone;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginActivity> {

    /**
     * Field-injected after construction by PhoneLoginPresenter_MembersInjector, so it is still
     * unset while the constructor runs.
     */
    @Inject
    SessionManager loginManager;

    @Inject
    PhoneLoginPresenter() {
    }

    public void fetchLoginCorp(String account) {
        view.showToast("");
        addDisposable2(loginManager.checkExitCorp2(account, new Callback<LoginCorpResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed lookup closes the screen, so no code is sent for that account.
                view.finish();
            }

            @Override
            public void onSuccess(LoginCorpResp corpInfo) {
                view.handleCorpInfo(corpInfo);
            }
        }));
    }

    public void sendVerifyCode(String account, int fromType) {
        view.showToast("");
        // An @ in the account selects email delivery, and any other account gets SMS. Both paths
        // take the same type argument: fromType 2 maps to 1 and every other value maps to 2, so
        // login mode 1 sends type 2.
        if (account.contains("@")) {
            addDisposable2(loginManager.sendEmailCode(account, fromType != 2 ? 2 : 1, new Callback<VoidResp>() {

                @Override
                public void onSuccess(VoidResp respEntity) {
                    view.hideKeyboard();
                    view.startCountdown();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideKeyboard();
                    view.showResendButton();
                }
            }));
            return;
        }
        addDisposable2(loginManager.sendSmsCode(account, fromType != 2 ? 2 : 1, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp respEntity) {
                view.hideKeyboard();
                view.startCountdown();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.showResendButton();
            }
        }));
    }

    public void checkSmsCodeForRegister(String account, String checkCode) {
        view.showToast("");
        addDisposable2(loginManager.registerCorp2(account, checkCode, new Callback<LoginCorpResp>() {
            @Override
            public void onSuccess(LoginCorpResp resp) {
                view.hideKeyboard();
                view.goRegisterCorp(resp);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // Only error code 150020 shows a message; any other failure just hides the
                // keyboard.
                if (apiException.getCode() == 150020) {
                    view.showMessage(apiException.getMsg());
                }
            }
        }));
    }

    public void login(String account, String checkCode, boolean needBindCorpWhenLoginSuccess) {
        view.showToast("");
        // Accounts containing @ are validated as type 2, and all others as type 1.
        int type = account.contains("@") ? 2 : 1;
        addDisposable2(loginManager.validateByType(type, account, checkCode, new Callback<String>() {

            @Override
            public void onSuccess(String s) {
                view.hideKeyboard();
                view.goBindCorporation(needBindCorpWhenLoginSuccess);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // Only code 110039 shows the dialog, which closes the screen when dismissed. Any
                // other error leaves the user on the page to try again.
                if (apiException.getCode() == 110039) {
                    view.showErrorDialog(apiException.getRespMsg());
                }
            }
        }));
    }
}
