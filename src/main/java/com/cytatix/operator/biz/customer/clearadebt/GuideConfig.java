/*
 * Places the guide tip just below the highlighted view, at a fixed width in from the screen's
 * right edge, overriding the margins the base relative guide computed.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class GuideConfig extends RelativeGuide {
    final ChooseCustomerDebtActivity activity;

    GuideConfig(ChooseCustomerDebtActivity chooseCustomerDebtActivity, int layoutId, int gravity, int marginLeft) {
        super(layoutId, gravity, marginLeft);
        this.activity = chooseCustomerDebtActivity;
    }

    @Override
    protected void offsetMargin(MarginInfo position, ViewGroup viewGroup, View component) {
        super.offsetMargin(position, viewGroup, component);
        // Example: with the highlight bottom at 300 px and padding 20, the top margin is 310. On a
        // 1080 px screen where dp_222 resolves to 666 px, the left margin is 414.
        position.topMargin = (int) (highLight.getRectF(viewGroup).bottom + padding / 2);
        int i = ScreenUtils.getScreenWidth(activity.hostActivity) -
                activity.getResources().getDimensionPixelOffset(R.dimen.dp_222);
        position.leftMargin = i;
    }
}
