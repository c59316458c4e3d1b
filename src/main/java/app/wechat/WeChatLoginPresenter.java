/*
 * Sends WeChat login requests for WeChatLoginActivity through the staff manager and routes each
 * outcome to the view. sendLoginCode validates the current account with the given openId and opens
 * corporation binding on success. loginWithCode switches the login by code and then either goes on
 * to data loading or shows a confirm dialog. Both calls are handed to addDisposable2.
 */
package app.wechat;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;

public class WeChatLoginPresenter extends BasePresenter<WeChatLoginActivity> {

    public void sendLoginCode(String openId) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().validateCurrentAccount(true, openId, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                view.hideKeyboard();
                view.openBindCorporation();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void loginWithCode(String code, int openId) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().switchLoginByCode(code, openId, true, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                view.hideKeyboard();
                // TextUtils.isEmpty treats both null and "" as empty, which leads to data loading.
                // Any other text is shown in a confirm dialog.
                if (TextUtils.isEmpty(response)) {
                    view.openDataLoading();
                } else {
                    view.showConfirmDialog(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();

                ApiException ex = ApiException.wrap(e);
                // Only code 110030 shows a dialog with the server message. Any other error just
                // hides the keyboard.
                if (ex.getCode() == 110030) {
                    view.showOneButtonDialog(ex.getMsg());
                }
            }
        }));
    }
}
