/*
 * Responds to the guide's lifecycle: it does nothing when the guide shows, and on removal hides
 * the activity's ivGuide image, which initViews made visible for the guide.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.view.View;

import com.app.hubert.guide.core.Controller;

class GuideListener implements com.app.hubert.guide.listener.OnGuideChangedListener {
    final ChooseCustomerDebtActivity activity;

    GuideListener(ChooseCustomerDebtActivity chooseCustomerDebtActivity) {
        this.activity = chooseCustomerDebtActivity;
    }

    @Override
    public void onShowed(Controller controller) {
    }

    @Override
    public void onRemoved(Controller controller) {
        activity.binding.ivGuide.setVisibility(View.GONE);
    }
}
