/*
 * Verifies a phone or email that is bound but unconfirmed, by sending a code to the stored address
 * and submitting that code. The accountType read in initData picks phone (8) or email (any other
 * value) for the labels, the address used in onClick and the success message. A link opens
 * BindAccountActivity in replace mode. When that screen returns RESULT_OK, this screen also
 * returns RESULT_OK and closes, just as a successful check does in onCheckSuccess. Resending uses
 * the same 60-second countdown as the bind screen.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.presenter.CheckAccountPresenter;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCheckAccountBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

public class CheckAccountActivity extends BaseMvpBindingActivity<ActivityCheckAccountBinding, CheckAccountPresenter>
        implements View.OnClickListener {
    /**
     * 8 means phone; SafeActivity passes 9 for email, but any value other than 8 takes the email
     * branch.
     */
    private int accountType = 8;
    private Staff staff;

    private void observeCodeInput() {
        // textChanges emits the initial empty text on subscription, so the button is evaluated at
        // once and after every edit.
        addDisposable(RxTextView.textChanges(binding.etCheckCode).subscribe(this::updateCommitEnabled));
    }

    private void startCountdown() {
        // Ticks 0..60 are mapped to 60..0 and handled on the main thread; the button is disabled
        // on subscription, before the first tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(CheckAccountActivity::toRemainingSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableGetCheckCode)
                .subscribe(new Observer<Long>() {


                    @Override
                    public void onSubscribe(Disposable serviceTimeSyncDisposable) {
                        addDisposable(serviceTimeSyncDisposable);
                    }

                    @Override
                    public void onNext(Long seconds) {
                        // For example, remaining 42 is shown as "42" followed by send_again.
                        String text = seconds + getString(R.string.send_again);
                        binding.tvGetCheckCode.setText(text);

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Completing after the 0 tick re-enables the button and restores its
                        // label.
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_sms_code);
                    }
                });
    }

    public void resetCheckCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    @Override
    protected void afterInit() {
        observeCodeInput();
        setClickListeners(this, binding.tvCommit, binding.tvOtherAccount, binding.tvGetCheckCode);
    }

    @Override
    protected void initViews() {
        // Commit stays disabled until at least four code characters are entered.
        binding.tvCommit.setEnabled(false);
        // This reads staff, so initData must already have deserialized it.
        if (accountType == 8) {
            binding.tvCurrentAccount.setText(getString(R.string.current_phone) + staff.staffPhone);
            binding.tvOtherAccount.setText(getString(R.string.other_phone));
            binding.topBar.setTitle(R.string.check_phone);
        } else {
            binding.tvCurrentAccount.setText(getString(R.string.current_email) + staff.staffEmail);
            binding.tvOtherAccount.setText(getString(R.string.other_email));
            binding.topBar.setTitle(R.string.check_email);
        }
    }

    public void onCheckSuccess() {
        if (accountType == 8) {
            NoOpHelper.trackPageEnd("Set_AccountSecurity_TelSubmit");
            showMessage(getString(R.string.check_phone_success));
        } else {
            NoOpHelper.trackPageEnd("Set_AccountSecurity_EmailSubmit");
            showMessage(getString(R.string.check_email_success));
        }
        // Set before leaving so SafeActivity's onActivityResult reloads the staff.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void initData() {
        accountType = getIntent().getIntExtra("check_account", 8);
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful bind on the screen opened from tv_other_account also ends this one, passing
        // RESULT_OK upward; other results keep this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String checkCode = binding.etCheckCode.getText().toString().trim();
                if (accountType == 8) {
                    // The code is checked against the stored phone or email, not any typed
                    // address.
                    presenter.checkAccount(staff.staffPhone, checkCode);
                } else {
                    presenter.checkAccount(staff.staffEmail, checkCode);
                }
                break;
            case R.id.tv_other_account:
                // Opens replace mode, 11 for phone and 10 for email, with the same staff snapshot.
                Intent intent = new Intent(hostActivity, BindAccountActivity.class);
                intent.putExtra("staff", SerializeUtils.serialize(staff));
                intent.putExtra("check_account", true);
                if (accountType == 8) {
                    intent.putExtra("bind_account", 11);
                } else {
                    intent.putExtra("bind_account", 10);
                }
                // Request code 0 is never inspected, because onActivityResult only looks at
                // resultCode.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_get_check_code:
                if (accountType == 8) {
                    presenter.sendVerifyCode(staff.staffPhone);
                } else {
                    presenter.sendVerifyCode(staff.staffEmail);
                }
                break;
        }
    }

    private void updateCommitEnabled(CharSequence sequence) throws Exception {
        // "123" disables commit and "1234" enables it; the length is taken before any trimming.
        binding.tvCommit.setEnabled(sequence.toString().length() >= 4);
    }

    @Override
    protected ActivityCheckAccountBinding createBinding() {
        return ActivityCheckAccountBinding.inflate(getLayoutInflater());
    }

    private static Long toRemainingSeconds(Long absoluteSeconds) throws Exception {
        // absoluteSeconds 0 gives 60, and 60 gives 0.
        return 60 - absoluteSeconds;
    }

    private void disableGetCheckCode(Disposable disposable) throws Exception {
        // The parameter is unused; the signature only matches doOnSubscribe.
        binding.tvGetCheckCode.setEnabled(false);
    }

    @Override
    protected CheckAccountPresenter createPresenter() {
        return new CheckAccountPresenter();
    }

    public void onCodeSent() {
        startCountdown();
    }
}
