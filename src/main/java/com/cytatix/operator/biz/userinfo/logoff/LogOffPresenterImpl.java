/*
 * Runs the log-off flow for a LogOffView. Code requests go through the staff manager, by SMS when
 * a phone is given, otherwise by email. The log-off goes through the injected CorporationManager.
 * Each subscription goes to addDisposable2, including the countdown that drives the send-code
 * button text.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LogOffPresenterImpl extends BasePresenter<LogOffView> implements LogOffPresenter{

    final private CorporationManager userService;

    @Inject
    LogOffPresenterImpl(CorporationManager userService) {
        this.userService = userService;
    }

    @Override
    public void requestVerificationCode(String phone, String email) {
        view.showToast("");
        // A non-empty phone always wins, even when an email is also present.
        if(!TextUtils.isEmpty(phone)){
            //手机号获取验证码
            addDisposable2(DIProvider.getStaffManager()
                    .sendSmsCode(phone, 13, new Callback<VoidResp>() {
                        @Override
                        public void onSuccess(VoidResp voidResp) {
                            view.hideKeyboard();
                            view.onVerificationCodeSent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideKeyboard();
                            // On failure the button becomes usable again at once, with no
                            // countdown.
                            view.resetSendCodeButton();
                        }
                    }));
        }else {
            //邮箱获取验证码
            addDisposable2(DIProvider.getStaffManager().sendEmailCode(
                    email, 13, new Callback<VoidResp>() {
                        @Override
                        public void onSuccess(VoidResp voidResp) {
                            view.hideKeyboard();
                            view.onVerificationCodeSent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideKeyboard();
                            view.resetSendCodeButton();
                        }
                    }));
        }
    }

    @Override
    public void logOff(String code, long corpId, String account, String staffName) {
        view.showToast("");
        addDisposable2(userService.cancelAccount(code, corpId, account, staffName,
            new Callback<VoidResp>() {

                @Override
                public void onSuccess(VoidResp staffResp) {
                    view.hideKeyboard();
                    view.onLogOffSuccess();
                }

                // Only hides the keyboard; the log-off button and dialog state are left as they
                // are.
                @Override
                public void onError(Throwable e) {
                    view.hideKeyboard();
                }
            }));
    }


    @Override
    public void startCountDown() {
        // The first tick is immediate, then one per second. take(61) keeps elapsed values 0 to 60,
        // which map to 60 down to 0 seconds left. Example: 3 seconds in, elapsed is 3, so the
        // button shows 57 followed by the resend text. After the tick showing 0, the stream
        // completes.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(61L)
            .map(elapsed -> 60L - elapsed)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> disableSendCodeButton(disposable))
            .subscribe(new Observer<Long>() {

                @Override
                public void onNext(Long secondsLeft) {
                    String text = secondsLeft + view.getContext2().getString(R.string.send_again);
                    view.getSendCodeButton().setText(text);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Registers the timer with the other subscriptions handled by addDisposable2.
                    addDisposable2(disposable);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Restores the same state as resetSendCodeButton once the countdown ends.
                    view.getSendCodeButton().setEnabled(true);
                    view.getSendCodeButton().setText(R.string.send_sms_code);
                }
            });
    }

    /**
     * Runs on subscription, before the first tick, so the button cannot be pressed while counting
     * down.
     */
    private void disableSendCodeButton(Disposable disposable) throws Exception {
        view.getSendCodeButton().setEnabled(false);
    }
}
