/*
 * Runs the choose-login screen. It starts a password login or a WeChat authorization, and each
 * success tells the view to open corporation binding. The WeChat path has two steps:
 * startWeChatLogin registers a handler with the WeChatApi singleton, and that handler calls
 * loginWithWeChatCode only once the response's state matches the stored one. Every request handle
 * goes to addDisposable2.
 */
package com.cytatix.operator.biz.login;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.utils.CodecUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

import app.callback.Callback;
import wechat.WeChatApi;

public class ChooseLoginPresenter extends BasePresenter<ChooseLoginActivity> {

    @Inject
    ChooseLoginPresenter() {
    }

    public void loginWithPassword(String account, String password) {
        view.showToast("");
        int type = account.contains("@") ? 2 : 1;
        // The password is passed through CodecUtil.md5HexOfString, so validateCode gets the MD5
        // hex string rather than the raw text.
        addDisposable2(DIProvider.getStaffManager().validateCode(type, account, CodecUtil.md5HexOfString(password), true, new Callback<String>() {
            @Override
            public void onSuccess(String token) {
                view.hideKeyboard();
                view.goToBindCorporation();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(throwable);
                // Only error code 110039 opens a dialog, which shows the response message; any
                // other failure just hides the keyboard.
                if (apiException.getCode() == 110039) {
                    view.showChooseDialog(apiException.getRespMsg());
                }
            }
        }));
    }

    public void loginWithWeChatCode(String weChatCode) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().validateCurrentAccount(false, weChatCode, new Callback<String>() {
            @Override
            public void onSuccess(String token) {
                view.hideKeyboard();
                view.goToBindCorporation();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadClusterConfig() {
        // Both callbacks are empty, so the response is never read here.
        addDisposable2(DIProvider.getStaffManager().getClusterConfig2(new Callback<ClusterConfigResp>() {
            @Override
            public void onSuccess(ClusterConfigResp clusterConfigResp) {
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    public void startWeChatLogin() {
        // Returns before any handler is registered when WeChat is not installed.
        if (!WeChatApi.getInstance().isWxInstalled()) {
            view.showMessage(view.getString(R.string.msg_wx_not_install));
            return;
        }

        WeChatApi.getInstance().requestLogin(new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Ignores non-authorization responses and any response whose state is empty or
                // differs from the one WeChatApi holds, so an unrelated reply cannot start a
                // login.
                if (baseResp instanceof SendAuth.Resp && !TextUtils.isEmpty(WeChatApi.getInstance().getState())
                        && ((SendAuth.Resp) baseResp).state.equals(WeChatApi.getInstance().getState())) {
                    // ret stays 0 on success, which skips the message below. For example, a user
                    // cancel sets errcode_cancel and that text is shown.
                    int ret = 0;
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            loginWithWeChatCode(((SendAuth.Resp) baseResp).code);
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            ret = R.string.errcode_cancel;
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            ret = R.string.errcode_deny;
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            ret = R.string.errcode_unsupported;
                            break;
                        default:
                            ret = R.string.errcode_unknown;
                            break;
                    }
                    if (ret != 0) {
                        view.showMessage(view.getString(ret));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton's listener after the base teardown, so a late WeChat response no
        // longer reaches this presenter.
        WeChatApi.getInstance().clearListener();
    }
}
