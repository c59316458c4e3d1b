/*
 * Confirm-button handler for a two-button dialog: when the user confirms, it asks the held
 * SpecificationTemplateActivity to open the specification template list screen.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class GoEditListener implements TwoButtonDialog.ButtonClickListener2 {
    final SpecificationTemplateActivity activity;

    GoEditListener(SpecificationTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View v) {
        SpecificationTemplateActivity.goToSpecificationList(activity);
    }
}
