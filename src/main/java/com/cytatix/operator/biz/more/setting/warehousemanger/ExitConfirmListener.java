/*
 * Handles the edit screen's leave-confirmation dialog: confirming finishes the host activity,
 * while cancelling does nothing and leaves the form open.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class ExitConfirmListener implements TwoButtonDialog.TwoButtonDialogListener {
    final EditWarehouseActivity activity;

    ExitConfirmListener(EditWarehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(View v) {
    }

    @Override
    public void onConfirm(View v) {
        activity.hostActivity.finish();
    }
}
