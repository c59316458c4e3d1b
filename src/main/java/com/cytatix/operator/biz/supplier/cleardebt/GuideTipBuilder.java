package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import r.a_2;

import s.b_2;

/**
 * Places the guide tip for the guide icon on the choose-debt screen.
 */
class GuideTipBuilder extends a_2 {
    final ChooseSupplierDebtActivity activity;

    @Override
    protected void c(a_2.a_3 position, ViewGroup parent, View highLight) {
        super.c(position, parent, highLight);
        // Replaces the position from super.c with one derived from the highlight rectangle and
        // dp_222.
        position.b = (int) (a.a(parent).bottom + c / 2);
        position.a = b_2.a(activity.hostActivity) - activity.getResources().getDimensionPixelOffset(R.dimen.dp_222);
    }

    GuideTipBuilder(ChooseSupplierDebtActivity activity, int layoutRes, int gravity, int margin) {
        super(layoutRes, gravity, margin);
        this.activity = activity;
    }
}
