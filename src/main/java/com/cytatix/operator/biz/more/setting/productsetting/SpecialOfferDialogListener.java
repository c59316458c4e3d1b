package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

/**
 * Handles the buttons of the dialog shown when special offers are switched off.
 */
class SpecialOfferDialogListener implements TwoButtonDialog.ButtonClickListener {
    final ProductSettingActivity activity;

    SpecialOfferDialogListener(ProductSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(View v) {
        // Re-checking fires onSpecialOfferChecked with the bit still set, so nothing is saved.
        activity.binding.scSpecialOffer.setChecked(true); // 触发刷新ui
    }

    @Override
    public void onCancelClick(View v) {
        // Clears bit 1048576 and saves the change.
        activity.saveFlagFromListener(false, 1048576, null);
    }
}
