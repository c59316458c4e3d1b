/*
 * Screen for setting or changing the login password. The "set_password" extra chooses the mode and
 * defaults to 5. Mode 7 also reads a "code" extra, shows the bottom hint and submits through
 * updatePassword; every other mode submits through resetPassword. RxBinding watches both fields
 * and enables commit only while each trimmed entry has at least 4 characters, and onClick then
 * requires the two entries to match. The static showNoPasswordWarning can be called from any
 * activity to offer this screen in mode 5.
 */
package com.cytatix.operator.biz.login.setpassword;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.presenter.SetPasswordPresenter;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySetPasswordBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.widget.TwoButtonDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class SetPasswordActivity extends BaseMvpBindingActivity<ActivitySetPasswordBinding, SetPasswordPresenter> implements View.OnClickListener {
    /**
     * Stays empty unless the mode is 7. In mode 7 it is read from the intent and passed to
     * updatePassword.
     */
    private String code = "";
    /**
     * The mode comes from the set_password extra; onPasswordSaved acts only on 5 and 7.
     */
    private int passwordType;

    /**
     * Offers the set-password dialog at most once per day, and only when reminders are on and
     * staffPassword is empty.
     */
    public static void showNoPasswordWarning(final Activity activity, String staffPassword) {
        if (!SessionManager.getInstance().isPasswordRemind() || !TextUtils.isEmpty(staffPassword)) {
            return;
        }
        String today = DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd");
        if (today.equals(DataManager.getInstance().loadCurrentUserString("local.staff_password_warn", false, ""))) {
            return;
        }
        // The date is saved before the dialog is shown, so the day counts as warned even if the
        // user picks cancel.
        DataManager.getInstance().saveString("local.staff_password_warn", today, false);
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(activity.getString(R.string.no_login_password_hint)).setLeftText(activity.getString(R.string.cancel_setting)).setRightText(activity.getString(R.string.goto_setting)).build(activity);
        dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent(activity, SetPasswordActivity.class);
                // Opens this screen in mode 5, the path in which onPasswordSaved returns
                // RESULT_OK.
                intent.putExtra("set_password", 5);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected ActivitySetPasswordBinding createBinding() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        this.binding.tvCommit.setEnabled(false);
        // Depends on passwordType, which initData sets from the intent.
        this.binding.tvBottomHint.setVisibility(this.passwordType == 7 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterInit() {
        bindPasswordInputs();
        setClickListeners(this, this.binding.tvCommit);
    }

    /**
     * Mode 5 sends RESULT_OK to the caller before closing. Mode 7 shows its own message and
     * closes, and any other mode does nothing.
     */
    public void onPasswordSaved() {
        int i = this.passwordType;
        if (i == 5) {
            NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportSubmit");
            showMessage(getString(R.string.set_password_success));
            setResult(RESULT_OK);
            onBackPressed();
            return;
        }
        if (i == 7) {
            NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportSubmit");
            showMessage(getString(R.string.change_password_success));
            onBackPressed();
        }
    }

    public void bindPasswordInputs() {
        // combineLatest emits only after both fields have emitted once. RxTextView emits the
        // current text when subscribed, so the button state is set right away. The subscription is
        // handed to addDisposable.
        addDisposable(Observable.combineLatest(RxTextView.textChanges(this.binding.etPassword1), RxTextView.textChanges(this.binding.etPassword2), (password, confirmation) -> arePasswordsValid(password, confirmation)).subscribe(valid -> setCommitEnabled(valid)));
    }

    /**
     * Example: " abc " trims to 3 characters and keeps the button off. "abcd" and "wxyz" turn it
     * on even though they differ; onClick catches that.
     */
    private static Boolean arePasswordsValid(CharSequence password, CharSequence confirmation) throws Exception {
        // Lengths are checked after trimming, matching the trimmed text that onClick compares and
        // submits.
        return Boolean.valueOf(password.toString().trim().length() >= 4 && confirmation.toString().trim().length() >= 4);
    }

    private void setCommitEnabled(Boolean valid) throws Exception {
        this.binding.tvCommit.setEnabled(valid.booleanValue());
    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    protected void initData() {
        // Defaults to 5 when the extra is missing.
        int intExtra = getIntent().getIntExtra("set_password", 5);
        this.passwordType = intExtra;
        if (intExtra == 7) {
            this.code = getIntent().getStringExtra("code");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_commit) {
            return;
        }
        String password = this.binding.etPassword1.getText().toString().trim();
        // Matching is checked only here, when commit is clicked, and never in the enable rule.
        if (!password.equals(this.binding.etPassword2.getText().toString().trim())) {
            showToastRes(R.string.password_not_equal_hint);
        } else if (this.passwordType == 7) {
            this.presenter.updatePassword(password, this.code);
        } else {
            this.presenter.resetPassword(password);
        }
    }
}
