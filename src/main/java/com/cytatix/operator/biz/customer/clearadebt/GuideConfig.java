package com.cytatix.operator.biz.customer.clearadebt;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import offlineDataRepository.GuideComponent;

import categoryPopup.ScreenUtils2;

/**
 * Places the guide layout under the highlighted view. It anchors the layout a fixed dp_222 from
 * the screen's right edge.
 */
class GuideConfig extends GuideComponent {
    final ChooseCustomerDebtActivity activity;

    GuideConfig(ChooseCustomerDebtActivity chooseCustomerDebtActivity, int layoutId, int gravity, int marginLeft) {
        super(layoutId, gravity, marginLeft);
        this.activity = chooseCustomerDebtActivity;
    }

    @Override
    protected void onLayout(Position position, ViewGroup viewGroup, View component) {
        super.onLayout(position, viewGroup, component);
        // Both coordinates overwrite what super.onLayout computed. y uses half the margin, and x
        // ignores it.
        position.y = (int) (highLight.getAnchorRect(viewGroup).bottom + margin / 2);
        int i = ScreenUtils2.getScreenWidth(activity.hostActivity) -
                activity.getResources().getDimensionPixelOffset(R.dimen.dp_222);
        position.x = i;
    }
}
