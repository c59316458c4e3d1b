/*
 * Confirm handler for the log-off dialog, holding the activity, the entered code and the dialog.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.TwoButtonDialog;

class LogOffConfirmListener extends TwoButtonDialog.TwoButtonDialogAdapter {

    final LogOffActivity activity;

    final String code;

    final TwoButtonDialog dialog;

    @Override
    public void onConfirmClick(View view) {
        String phone = LogOffActivity.getCorporation(activity).adminPhone;
        // Uses the admin phone, or the admin email when the phone is empty.
        String account = TextUtils.isEmpty(phone) ? LogOffActivity.getCorporation(activity).adminEmail : phone;
        // With both contacts empty the dialog stays open and only a message is shown.
        if (TextUtils.isEmpty(account)) {
            activity.showMessage(R.string.please_input_iphone_or_email);
            return;
        }
        activity.mvpPresenter.logOff(code, LogOffActivity.getCorporation(activity).corpId, account, LogOffActivity.getStaff(activity).staffName);
        // Dismissed only after the request is handed to the presenter.
        dialog.dismiss();
    }

    LogOffConfirmListener(LogOffActivity activity, String code, TwoButtonDialog dialog) {
        this.activity = activity;
        this.code = code;
        this.dialog = dialog;
    }
}
