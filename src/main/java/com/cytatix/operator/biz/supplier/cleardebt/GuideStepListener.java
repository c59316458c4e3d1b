package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;

import q.b_2;

class GuideStepListener implements b_2 {
    final ChooseSupplierDebtActivity activity;

    GuideStepListener(ChooseSupplierDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o.b_2 controller) {
    }

    /**
     * Hides the guide icon when callback b runs; callback a does nothing.
     */
    @Override
    public void b(o.b_2 controller) {
        activity.binding.ivGuide.setVisibility(View.GONE);
    }
}
