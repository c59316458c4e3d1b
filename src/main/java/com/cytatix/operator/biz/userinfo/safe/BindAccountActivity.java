/*
 * Lets the user bind a first phone number or email, or replace an existing one, by entering the
 * account and a verification code. The integer mode read in initData controls three things: the
 * wording in initViews, the format check in onClick and the message in onBindSuccess. The commit
 * button is enabled reactively from both text fields. After a code is sent, onCodeSent runs a
 * 60-second countdown on the resend button. A successful bind returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.presenter.BindAccountPresenter;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityBindAccountBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpaceInputFilters;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

public class BindAccountActivity extends BaseMvpBindingActivity<ActivityBindAccountBinding, BindAccountPresenter>
        implements View.OnClickListener {

    /**
     * Mode code: 10 replaces the email, 11 replaces the phone, 12 binds a first email and 13 binds
     * a first phone; 11 is used when no mode is supplied.
     */
    private int bindAccount = 11;
    /**
     * Staff snapshot from the caller, read only to show the current phone or email in modes 10 and
     * 11.
     */
    private Staff staff;

    @SuppressLint("CheckResult")
    private void observeInputValidity() {
        // combineLatest waits until both fields have emitted, and RxTextView emits each field's
        // current text on subscription, so the button state is set at once and again on every edit
        // to either field.
        addDisposable(Observable.combineLatest(RxTextView.textChanges(binding.etAccount), RxTextView.textChanges(binding.etCheckCode),
                (account, checkCode) -> {
                    return checkInputValid(account, checkCode);
                }).subscribe(this::setCommitEnabled));
    }

    private void startCountdown() {
        // Emits ticks 0..60 (61 items) once a second and maps them to 60..0. The button is
        // disabled on subscription, before the first tick, and observeOn moves work to the main
        // thread because interval ticks elsewhere.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(BindAccountActivity::toRemainingSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableGetCheckCode)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long seconds) {
                        // For example, elapsed 5 becomes remaining 55 and is shown as "55"
                        // followed by send_again.
                        String text = seconds + getString(R.string.send_again);
                        binding.tvGetCheckCode.setText(text);
                    }

                    @Override
                    public void onComplete() {
                        // The stream completes after the tick showing 0, so the button comes back
                        // enabled with its original label.
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onSubscribe(Disposable serviceTimeSyncDisposable) {
                        // The countdown subscription goes to the same addDisposable registry as
                        // the input observer.
                        addDisposable(serviceTimeSyncDisposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void afterInit() {
        observeInputValidity();
        setClickListeners(this, binding.tvCommit, binding.tvGetCheckCode);
    }

    @Override
    protected void initViews() {
        // Commit stays disabled until observeInputValidity reports a non-empty account and a code
        // of at least four characters.
        binding.tvCommit.setEnabled(false);
        binding.etAccount.setFilters(SpaceInputFilters.createNoSpaceNewlineFilters());
        // Modes 10 and 11 read staff, so initData must have set it first; modes 12 and 13 hide the
        // current-account row because nothing is bound yet.
        switch (bindAccount) {
            case 10:
                // 改绑邮箱
                binding.llChangeBind.setVisibility(View.VISIBLE);
                binding.tvCurrentAccount.setText(getString(R.string.current_email) + staff.staffEmail);
                binding.topBar.setTitle(R.string.bind_email);
                binding.etAccount.setHint(R.string.input_new_email_address);
                break;
            case 11:
                // 改绑手机
                binding.llChangeBind.setVisibility(View.VISIBLE);
                binding.tvCurrentAccount.setText(getString(R.string.current_phone) + staff.staffPhone);
                binding.topBar.setTitle(R.string.bind_phone);
                binding.etAccount.setHint(R.string.input_new_phone);
                break;
            case 12:
                // 新绑邮箱
                binding.llChangeBind.setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.bind_email);
                binding.etAccount.setHint(R.string.input_email_address);
                break;
            case 13:
                // 新绑手机
                binding.llChangeBind.setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.bind_phone);
                binding.etAccount.setHint(R.string.input_phone);
                break;
        }
    }

    public void onBindSuccess() {
        // Replacing and first-binding share one event name per channel but show different
        // messages; any other mode shows no message yet still returns RESULT_OK.
        switch (bindAccount) {
            case 10:
                // 改绑邮箱
                NoOpHelper.trackPageEnd("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.change_email_success));
                break;
            case 11:
                // 改绑手机
                NoOpHelper.trackPageEnd("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.change_phone_success));
                break;
            case 12:
                // 新绑邮箱
                NoOpHelper.trackPageEnd("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.bind_email_success));
                break;
            case 13:
                // 新绑手机
                NoOpHelper.trackPageEnd("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.bind_phone_success));
                break;
        }
        // The result is set before leaving so the launcher's onActivityResult sees RESULT_OK;
        // CheckAccountActivity forwards it and SafeActivity reloads the staff.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void initData() {
        bindAccount = getIntent().getIntExtra("bind_account", 11);
        // The staff travels as a serialized byte array under the "staff" extra.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    public void resetCheckCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    @Override
    public void onClick(View view) {
        String account = binding.etAccount.getText().toString().trim();
        // Validation runs before the id switch, so both sending a code and committing need a
        // well-formed account; modes 11 and 13 count as phone and every other mode as email.
        if (bindAccount == 11 || bindAccount == 13) {
            if (TextUtils.isEmpty(account)) {
                showToastRes(R.string.please_input_phone);
                return;
            }
            // The number must be exactly eleven digits beginning with 1: "13812345678" passes, the
            // ten-digit "1381234567" fails.
            if (!RegexUtils.matchesRegex(account, "^1[0-9]{10}$")) {
                showToastRes(R.string.please_input_right_phone2);
                return;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                showToastRes(R.string.please_input_email);
                return;
            }
            if (!RegexUtils.matchesRegex(account, "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                showToastRes(R.string.please_input_right_email);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.tv_commit:
                String checkCode = binding.etCheckCode.getText().toString().trim();
                presenter.bindAccount(checkCode, account);
                break;
            case R.id.tv_get_check_code:
                presenter.sendVerifyCode(account);
                break;
        }
    }

    /**
     * Example: account "a" with code "123" gives false, and with "1234" gives true; the account is
     * not trimmed here.
     */
    private static Boolean checkInputValid(CharSequence account, CharSequence checkCode) throws Exception {
        return !TextUtils.isEmpty(account.toString()) && checkCode.toString().length() >= 4;
    }

    /**
     * Declared with throws Exception to fit the RxJava Consumer passed to subscribe.
     */
    private void setCommitEnabled(Boolean enabled) throws Exception {
        binding.tvCommit.setEnabled(enabled);
    }

    @Override
    protected ActivityBindAccountBinding createBinding() {
        return ActivityBindAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    /**
     * Elapsed 0 gives 60, and the last tick, 60, gives 0.
     */
    private static Long toRemainingSeconds(Long elapsed) throws Exception {
        return 60 - elapsed;
    }

    /**
     * The Disposable argument is unused; the parameter only matches doOnSubscribe's Consumer
     * signature.
     */
    private void disableGetCheckCode(Disposable disposable) throws Exception {
        binding.tvGetCheckCode.setEnabled(false);
    }

    public void onCodeSent() {
        startCountdown();
    }
}
