/*
 * Drives WeChat account binding for WeChatBindActivity. startWeChatAuth checks that WeChat is
 * installed and asks WeChatApi for a login. A successful SendAuth reply whose state matches the
 * one WeChatApi holds passes its code and the app id to bindWeChat, which calls the staff
 * manager's bindWx2; other result codes become messages on the view. loadMiniProgramStat fetches
 * mini-program statistics for the view. Both network calls are handed to addDisposable2, and
 * onDestroy calls clearListener on WeChatApi after the base cleanup.
 */
package app.wechat;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wechat.WeChatApi;

public class WeChatBindPresenter extends BasePresenter<WeChatBindActivity> {

    /**
     * 绑定微信授权码
     */
    public void bindWeChat(String code, String appId) {
        // showToast("") before the request is matched by hideKeyboard in both callbacks.
        view.showToast("");
        // On success the view goes back through onBackClick. On failure it stays and reloadPage
        // runs instead.
        addDisposable2(DIProvider.getStaffManager().bindWx2(code, appId, new Callback<BindWxResp>() {
            @Override
            public void onSuccess(BindWxResp response) {
                view.hideKeyboard();
                //成功绑定微信
                view.onBackClick();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.reloadPage();
            }
        }));
    }

    /**
     * 绑定微信
     */
    public void startWeChatAuth() {
        // When WeChat is not installed, the method returns before requestLogin is called and only
        // the message is shown.
        if (!WeChatApi.getInstance().isWxInstalled()) {
            view.showMessage(view.getString(R.string.msg_wx_not_install));
            return;
        }

        WeChatApi.getInstance().requestLogin(new IWXAPIEventHandler() {

            // Incoming requests are ignored. The login outcome arrives through onResp.
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp resp) {
                // Only a SendAuth.Resp carries the code and state used below, so any other
                // response type is dropped.
                if (!(resp instanceof SendAuth.Resp)) {
                    return;
                }

                // Drops the reply when WeChatApi holds no state or when the reply's state differs
                // from it, so a reply with another state never reaches bindWeChat.
                if (TextUtils.isEmpty(WeChatApi.getInstance().getState())
                        || !((SendAuth.Resp) resp).state.equals(WeChatApi.getInstance().getState())) {
                    return;
                }

                // ERR_OK sends the code on to bindWeChat. Cancel, deny and unsupported each get
                // their own message, and any other code gets the unknown-error message.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String code = ((SendAuth.Resp) resp).code;
                        bindWeChat(code, WeChatApi.getAppId());
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        view.showMessage(view.getString(com.cytatix.operator.R.string.errcode_cancel));
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        view.showMessage(view.getString(com.cytatix.operator.R.string.errcode_deny));
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        view.showMessage(view.getString(com.cytatix.operator.R.string.errcode_unsupported));
                        break;
                    default:
                        view.showMessage(view.getString(com.cytatix.operator.R.string.errcode_unknown));
                        break;
                }
            }
        });
    }

    public void loadMiniProgramStat() {
        // Same pattern as bindWeChat: showToast("") before the request and hideKeyboard in both
        // callbacks.
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().getMiniProgramStatistic(
                new Callback<MinProgramStatistResp>() {
                    @Override
                    public void onSuccess(MinProgramStatistResp response) {
                        view.hideKeyboard();
                        view.openMinProgramIncome(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        // On failure the screen is closed through finishWithResult instead of
                        // showing the statistics.
                        view.finishWithResult();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then clearListener is called on the same WeChatApi instance
        // that startWeChatAuth used.
        super.onDestroy();
        WeChatApi.getInstance().clearListener();
    }
}
