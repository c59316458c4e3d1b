package com.cytatix.operator.biz.customer.clearadebt;

import android.view.View;

import com.cytatix.operator.databinding.ActivityChooseCustomerDebtBinding;

import AiProductNavigator.GuideController;

/**
 * Hides the ivGuide placeholder when the guide closes, so it only shows together with the guide.
 */
class GuideListener implements presenter.GuideListener {
    final ChooseCustomerDebtActivity activity;

    GuideListener(ChooseCustomerDebtActivity chooseCustomerDebtActivity) {
        this.activity = chooseCustomerDebtActivity;
    }

    @Override
    public void onShowed(GuideController controller) {
    }

    @Override
    public void onDismissed(GuideController controller) {
        ((ActivityChooseCustomerDebtBinding) activity.binding).ivGuide.setVisibility(View.GONE);
    }
}
