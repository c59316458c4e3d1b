/*
 * Drives sign-in when the session already has a corporation. checkLoginState picks a path: session
 * state 3 goes to switchStaff, a synced offline mode opens offline mode, and otherwise
 * requestLogin starts an automatic login. Success reports onLoginFinished to the view, and any
 * failure goes through handleError, which maps the error code to a dialog or to nothing.
 */
package com.cytatix.operator.biz.login;

import app.callback.Callback;
import app.config.AppConfig;
import app.logger.AppLog;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.remote.ApiException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：有企业账号时的登录处理
 */
public class HaveCorporationLoginPresenter extends BasePresenter<HaveCorporationLoginActivity> {
    @Inject
    HaveCorporationLoginPresenter() {
    }

    /**
     * Every Throwable is first wrapped as an ApiException so it can be sorted by code. For
     * example, 110040 shows its message in an error dialog, while any code not listed shows the
     * network error dialog with that code.
     */
    public void handleError(Throwable t) {
        ApiException e = ApiException.wrap(t);
        switch (e.getCode()) {
            case 100046:
                view.showOfflineEntryPrompt();
                break;
            case 110016:
            case 150025:
            case 150027:
            case 170013:
            case 330002:
                //这些错误码不做处理
                break;
            case 21:
                // This code's payload is read as LoginInitInfo and passed to the dialog.
                view.showPortPastDueDialog(e.getData(LoginInitInfo.class));
                break;
            case 110022:
                view.showLoginConfirmDialog(e.getMsg());
                break;
            case 110030:
            case 110040:
                view.showErrorDialog(e.getMsg());
                break;
            default:
                view.showNetworkErrorDialog(e.getCode());
                break;
        }
    }

    public void checkLoginState(boolean autoLogin) {
        if (DIProvider.getStaffManager().getSessionState() == 3) {
            view.switchStaff();
        } else {
            String isOfflineMode = DataManager.getInstance().loadUserStringOrDefault(
                    "local.offline.model", "false");
            // parseBoolean is true only for the text "true" in any letter case, and anything else,
            // null included, counts as false.
            if (Boolean.parseBoolean(isOfflineMode)) {
                boolean isInitSuccess = Boolean.parseBoolean(
                        DataManager.getInstance().loadUserString("local.offline.sync.success2"));

                if (!isInitSuccess) { //离线初始化未成功，重新走在线登录
                    // Clears the stored flag, the sticky EventBus flag and the initialization
                    // state before retrying online, so an unsynced offline setup is not reused.
                    DataManager.getInstance().saveUserObject("local.offline.model",
                            Boolean.FALSE);//设置离线模式为false
                    EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class); //清除离线模式标志
                    AppConfig.setInitialized(false);
                    AppLog.beginSecondTimer();
                    requestLogin(0, autoLogin);
                } else { //直接走离线登录逻辑
                    view.enterOfflineMode();
                }
            } else {
                requestLogin(0, autoLogin);
            }
        }
    }

    public void requestLogin(final int verification, final boolean autoLogin) {
        // The disposable from loginAuto is handed to addDisposable so the pending login is tracked
        // by the presenter. checkLoginState always passes verification 0.
        addDisposable(DIProvider.getStaffManager().loginAuto(verification, autoLogin, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onLoginFinished();
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        }));
    }
}
