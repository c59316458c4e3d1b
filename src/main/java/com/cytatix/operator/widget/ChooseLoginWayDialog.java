/*
 * Shows a bottom-anchored dialog with two login choices and a cancel entry. Tapping either choice
 * dismisses the dialog and then, if a LoginWayListener has been set, reports the matching
 * ClickType. Cancel only dismisses and reports nothing. With no listener set, a choice simply
 * closes the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;

public class ChooseLoginWayDialog extends BaseDialog {
    /**
     * Values passed to LoginWayListener.onLoginWaySelected, one for each login entry.
     */
    public enum ClickType {
        PHONE_LOGIN, KP_LOGIN
    }

    private TextView phoneLoginText, kpLoginText, cancelText;
    private LoginWayListener clickListener;

    public ChooseLoginWayDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ChooseLoginWayDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        // The layout is set in the constructor, so the views looked up in onCreate already exist
        // by then.
        setContentView(R.layout.dialog_login_way);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneLoginText = findViewById(R.id.tv_phone);
        kpLoginText = findViewById(R.id.tv_kp);
        cancelText = findViewById(R.id.tv_cancel);
        phoneLoginText.setOnClickListener(this::onPhoneLoginClick);
        kpLoginText.setOnClickListener(this::onKpLoginClick);
        cancelText.setOnClickListener(this::onCancelClick);
    }

    private void onPhoneLoginClick(View v) {
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // screen does so with this one already closing.
        this.dismiss();
        if (clickListener != null) {
            clickListener.onLoginWaySelected(ClickType.PHONE_LOGIN);
        }
    }

    private void onKpLoginClick(View v) {
        this.dismiss();
        if (clickListener != null) {
            clickListener.onLoginWaySelected(ClickType.KP_LOGIN);
        }
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }

    public void setLoginWayListener(LoginWayListener listener) {
        this.clickListener = listener;
    }

    public interface LoginWayListener {
        void onLoginWaySelected(ClickType type);
    }
}
