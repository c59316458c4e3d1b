/*
 * Hides ivGuide in ChooseSupplierDebtActivity once the newbie guide is removed, reading the
 * activity's binding directly; nothing happens when the guide is shown.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;

import com.app.hubert.guide.listener.OnGuideChangedListener;

class GuideStepListener implements OnGuideChangedListener {
    final ChooseSupplierDebtActivity activity;

    GuideStepListener(ChooseSupplierDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(com.app.hubert.guide.core.Controller controller) {
    }

    @Override
    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
        activity.binding.ivGuide.setVisibility(View.GONE);
    }
}
