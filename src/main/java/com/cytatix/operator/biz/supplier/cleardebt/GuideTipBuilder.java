/*
 * Places the guide tip for ChooseSupplierDebtActivity just below the highlighted view, with a
 * fixed dp_222 distance from the right edge of the screen.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class GuideTipBuilder extends RelativeGuide {
    final ChooseSupplierDebtActivity activity;

    @Override
    protected void offsetMargin(MarginInfo position, ViewGroup parent, View highLight) {
        // super.offsetMargin runs first, and then top and left are overwritten. Top is the
        // highlight's bottom plus half of padding, e.g. bottom 300 with padding -24 gives 288.
        // Left is the screen width minus dp_222, e.g. 1080 minus 666 gives 414.
        super.offsetMargin(position, parent, highLight);
        position.topMargin = (int) (this.highLight.getRectF(parent).bottom + padding / 2);
        position.leftMargin = ScreenUtils.getScreenWidth(activity.hostActivity) - activity.getResources().getDimensionPixelOffset(R.dimen.dp_222);
    }

    GuideTipBuilder(ChooseSupplierDebtActivity activity, int layoutRes, int gravity, int margin) {
        super(layoutRes, gravity, margin);
        this.activity = activity;
    }
}
