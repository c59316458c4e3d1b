/*
 * Shows a dialog that asks for a verification code sent to the corporation's admin phone, or to
 * its email when no phone is set. The caller wires a SendCodeListener to request the code and
 * calls startCountDown, which locks the send button for 60 seconds and relabels it each second
 * through an RxJava interval. cancelCountDown and refreshSendButton reset that state. Typing
 * enables confirm once the trimmed code reaches four characters, and confirm hands the raw text to
 * the CodeConfirmListener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class MultiSpecStorageLocationDialog extends BaseDialog {

    private final TextView accountText;
    private final EditText codeEdit;
    private final TextView sendSmsButton;
    private final TextView leftButton;
    private final TextView rightButton;

    /**
     * Seconds left before the send button can be used again; 0 means no countdown is running, and
     * refreshSendButton and updateSendButton read it to choose the button state.
     */
    private int countDownSeconds;
    private Disposable countDownSubscription;

    private CodeConfirmListener confirmListener;
    private SendCodeListener sendCodeListener;

    public MultiSpecStorageLocationDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        setContentView(R.layout.dialog_multi_spec_storage_location);

        accountText = (TextView) findViewById(R.id.tv_account);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendSmsButton = (TextView) findViewById(R.id.tv_sms_code);
        leftButton = (TextView) findViewById(R.id.tv_left);
        rightButton = (TextView) findViewById(R.id.tv_right);

        // The contact is read only once here, so a phone or email that changes later is checked by
        // show() but is not redrawn into this text.
        accountText.setText(String.format("%s\n%s", context.getString(R.string.data_crush_account_hint), getAdminContact()));

        KeyboardUtils.moveCursorToEnd(codeEdit);

        leftButton.setOnClickListener(this::onCancelClick);
        rightButton.setOnClickListener(this::onConfirmClick);
        sendSmsButton.setOnClickListener(this::onSendCodeClick);

        codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed characters, so "  12 " has length 2 and keeps confirm disabled;
                // four or more characters enable it.
                rightButton.setEnabled(s.toString().trim().length() >= 4);
            }
        });
        // Starts disabled because the watcher only runs on later edits.
        rightButton.setEnabled(false);
    }

    private void onSendCodeClick(View view) {
        if (sendCodeListener != null) {
            sendCodeListener.onSendCode();
        }
    }

    /**
     * Restores the send button only when no countdown is running; during a countdown the tick and
     * complete callbacks own the label.
     */
    public void refreshSendButton() {
        if (countDownSeconds > 0) {
            return;
        }
        sendSmsButton.setEnabled(true);
        sendSmsButton.setText(R.string.send_sms_code);
    }

    /**
     * The label shows 60 at once. The interval's first tick arrives one second later as tick 0 and
     * gives 59, and the last of the 60 ticks, tick 59, gives 0; after that onCountDownComplete
     * re-enables the button.
     */
    public void startCountDown() {
        // Disposing any running timer first keeps two intervals from writing the label at once
        // when send is pressed again.
        if (countDownSubscription != null && !countDownSubscription.isDisposed()) {
            countDownSubscription.dispose();
        }

        countDownSeconds = 60;
        sendSmsButton.setEnabled(false);
        sendSmsButton.setText(countDownSeconds + getContext().getString(R.string.send_again));

        //倒计时
        countDownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountDownTick, MultiSpecStorageLocationDialog::onCountDownError, this::onCountDownComplete);
    }

    private void onCountDownTick(Long tick) throws Exception {
        // Maps tick n to 60 - n - 1 seconds remaining, so tick 10 shows 49.
        countDownSeconds = (int) (60 - tick - 1);
        sendSmsButton.setText(countDownSeconds + getContext().getString(R.string.send_again));
    }

    private static void onCountDownError(Throwable throwable) throws Exception {

    }

    /**
     * Runs after the 60th tick; resetting to 0 lets refreshSendButton and updateSendButton treat
     * the countdown as finished.
     */
    private void onCountDownComplete() throws Exception {
        countDownSeconds = 0;
        sendSmsButton.setEnabled(true);
        sendSmsButton.setText(R.string.send_sms_code);
    }

    /**
     * Stops the timer and zeroes the counter but leaves the button label as it is; a following
     * refreshSendButton or show() puts the send label back.
     */
    public void cancelCountDown() {
        if (countDownSubscription != null && !countDownSubscription.isDisposed()) {
            countDownSubscription.dispose();
        }
        countDownSubscription = null;
        countDownSeconds = 0;
    }

    private String getAdminContact() {
        // Dereferences the corporation directly, so the sale manager must already hold one. The
        // phone wins, the email is the fallback, and the result is empty when neither is set.
        Corporation corp = DIProvider.getShopManager().getSaleManager().getCorporation();
        String account = corp.adminPhone;
        if (TextUtils.isEmpty(account)) {
            account = corp.adminEmail;
        }
        return account;
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            // Passes the text untrimmed, even though the enable check trimmed it.
            confirmListener.onConfirm(Objects.requireNonNull(codeEdit.getText()).toString());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setConfirmListener(CodeConfirmListener listener) {
        confirmListener = listener;
    }

    public void setSendCodeListener(SendCodeListener listener) {
        sendCodeListener = listener;
    }

    /**
     * Refuses to open when there is no contact to send the code to and shows a toast instead.
     * Otherwise it re-syncs the send button, so a countdown still running from an earlier showing
     * is displayed correctly.
     */
    @Override
    public void show() {
        String adminContact = getAdminContact();
        if (TextUtils.isEmpty(adminContact)) {
            Toast.makeText(getContext(), R.string.please_input_iphone_or_email, Toast.LENGTH_SHORT).show();
            return;
        }
        updateSendButton();
        super.show();
    }

    private void updateSendButton() {
        if (countDownSeconds > 0) {
            sendSmsButton.setEnabled(false);
            sendSmsButton.setText(countDownSeconds + getContext().getString(R.string.send_again));
        } else {
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText(R.string.send_sms_code);
        }
    }

    public interface SendCodeListener {
        void onSendCode();
    }

    public interface CodeConfirmListener {
        void onConfirm(String code);
    }
}
