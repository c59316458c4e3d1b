/*
 * Verification-code screen for logging in or registering with a phone number or email. initData
 * reads the account and the mode from the intent. initViews wires four digit slots and asks the
 * presenter for the account's corporation info; that reply sends the first code, and a successful
 * send starts a 60-second resend countdown. Typing drives the slot display, and the login button
 * either logs in (mode 1) or checks the code for registration (any other mode). Presenter
 * callbacks then open corporation binding or registration, or show an error dialog that closes the
 * screen.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.databinding.ActivityPhoneLoginBinding;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.ChooseDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneLoginActivity extends PhoneLoginBaseActivity<ActivityPhoneLoginBinding, PhoneLoginPresenter> implements View.OnClickListener {

    /**
     * Set by PhoneLoginActivity_MembersInjector when the context listener in
     * PhoneLoginBaseActivity runs. createPresenter returns this field, so the presenter is null
     * unless injection has happened by the time the base class asks for it.
     */
    @Inject
    PhoneLoginPresenter presenter;

    private String account;
    private List<TextView> numberTextViews;
    private List<ImageView> numberImageViews;

    private LoginCorpResp loginCorpResp;
    /**
     * 1 means login and any other value means registration; it defaults to 1 when the intent has
     * no from_type extra.
     */
    private int fromType;

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return presenter;
    }

    /**
     * Needs initData to have run first, because initData creates both lists and reads the account
     * and fromType used here.
     */
    @Override
    protected void initViews() {
        // Registered here and unregistered in onReleaseResources, so clearSmsCode receives
        // TokenExpiredEvent only while the screen is alive.
        EventBus.getDefault().register(this);
        // Slot order matters: index i in each list shows the i-th typed character.
        numberTextViews.add(binding.tvNumber1);
        numberTextViews.add(binding.tvNumber2);
        numberTextViews.add(binding.tvNumber3);
        numberTextViews.add(binding.tvNumber4);

        numberImageViews.add(binding.ivNumber1);
        numberImageViews.add(binding.ivNumber2);
        numberImageViews.add(binding.ivNumber3);
        numberImageViews.add(binding.ivNumber4);

        binding.tvAccount.setText(getString(R.string.sms_code_send, account));
        binding.tvLogin.setText(fromType == 1 ? R.string.login : R.string.register);
        // Starts with every slot empty, the first placeholder selected and the login button
        // disabled.
        updatePinDisplay("");
        mvpPresenter.fetchLoginCorp(account);
    }

    /**
     * Enables login only at exactly four characters, so a fifth character disables it again. Slots
     * below the length show their digit and hide their placeholder; the rest show the placeholder.
     * The placeholder at index len is selected to mark the next input. For example, with "12"
     * typed, slots 0 and 1 show digits and placeholder 2 is selected; at length 4 no placeholder
     * is selected.
     */
    private void updatePinDisplay(CharSequence password) {
        int len = password.length();
        binding.tvLogin.setEnabled(len == 4);
        for (int i = 0; i < numberTextViews.size(); i++) {
            numberTextViews.get(i).setText(i < len ? String.valueOf(password.charAt(i)) : "");
            numberTextViews.get(i).setVisibility(i < len ? View.VISIBLE : View.GONE);
            numberImageViews.get(i).setVisibility(i < len ? View.GONE : View.VISIBLE);
            numberImageViews.get(i).setSelected(i == len);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        account = getIntent().getStringExtra("account");
        numberTextViews = new ArrayList<>();
        numberImageViews = new ArrayList<>();
        fromType = getIntent().getIntExtra("from_type", 1);
    }

    /**
     * Called by the presenter when corporation info arrives. It keeps the info for the later login
     * flag and sends the first code without any tap.
     */
    public void handleCorpInfo(LoginCorpResp corpInfo) {
        KeyboardUtils.showSoftKeyboard(binding.etCheckCode);
        this.loginCorpResp = corpInfo;
        mvpPresenter.sendVerifyCode(account, fromType);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInit() {
        binding.llCode.setOnClickListener(this);
        binding.tvGetCheckCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        // Every text change refreshes the slots, including the programmatic clear in clearSmsCode.
        // The subscription is tracked through addDisposable.
        addDisposable(RxTextView.textChanges(binding.etCheckCode).subscribe(charSequence -> updatePinDisplay(charSequence)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_code) {
            KeyboardUtils.showSoftKeyboard(binding.etCheckCode);
        } else if (id == R.id.tv_get_check_code) {
            // Disabled before the request so repeated taps cannot resend. It is enabled again when
            // the countdown completes, or by showResendButton if sending fails.
            binding.tvGetCheckCode.setEnabled(false);
            mvpPresenter.sendVerifyCode(account, fromType);
        } else if (id == R.id.tv_login) {
            // In login mode the flag is true only when cached corporation info exists and its
            // finishStatus is 1. If fetchLoginCorp has not returned yet, the flag is false.
            String checkCode = binding.etCheckCode.getText().toString().trim();
            if (fromType == 1) {
                mvpPresenter.login(account, checkCode, loginCorpResp != null && loginCorpResp.finishStatus == 1);
            } else {
                mvpPresenter.checkSmsCodeForRegister(account, checkCode);
            }
        }
    }

    /**
     * The dialog has no cancel button and cannot be cancelled. Dismissing it runs onBackPressed,
     * so closing the error leaves this screen.
     */
    public void showErrorDialog(String msg) {
        ChooseDialog dialog = ChooseDialog.builder(this)
                .setMessage(msg)
                .setCancelable(false).hideCancel().build();
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        dialog.show();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        onBackPressed();
    }

    public void goBindCorporation(boolean finishStatus) {
        startActivity(new Intent(hostActivity, BindCorporationActivity.class));
    }

    /**
     * 验证码发送后开启倒计时
     */
    public void startCountdown() {
        // interval emits 0, 1, 2 and so on, once a second, starting at once. take(61) keeps 0
        // through 60, and map turns them into 60 down to 0, so the label counts from 60s to 0s.
        // onComplete then restores the resend text, about a minute after the start.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(tick -> 60 - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> binding.tvGetCheckCode.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked with the screen's other subscriptions through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long seconds) {
                        String codeText = seconds + getString(R.string.second);
                        binding.tvGetCheckCode.setText(codeText);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_again1);
                    }
                });
        hideKeyboardDelayed(binding.etCheckCode);
    }

    public void showResendButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_again1);
    }

    public void goRegisterCorp(LoginCorpResp resp) {
        RegisterCorpActivity.start(hostActivity, resp);
    }

    @Override
    protected ActivityPhoneLoginBinding createBinding() {
        return ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Clearing the text also resets the slots and disables login, through the textChanges
     * subscription.
     */
    @Subscribe
    public void clearSmsCode(SelectCorporationActivity.TokenExpiredEvent event) {
        binding.etCheckCode.setText("");
    }
}
