/*
 * Supplies the tip shown above the settings icon in DrawerMenuFragment's guide, and wires its two
 * buttons and the surrounding guide layer to remove the guide through the fragment's controller.
 */
package com.cytatix.operator.biz;

import app.callback.TaskDispatcher;

import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.SpUtil;

import com.app.hubert.guide.core.GuideLayout;

import com.app.hubert.guide.model.RelativeGuide;

class SettingGuideTip extends RelativeGuide {
    final DrawerMenuFragment fragment;

    SettingGuideTip(DrawerMenuFragment fragment, int layoutResId, int gravity, int yOffset) {
        super(layoutResId, gravity, yOffset);
        this.fragment = fragment;
    }

    /**
     * The empty listener makes the tip clickable, so taps on it do not reach the guide layer. The
     * parent listener is attached 300 ms later, once the tip sits in its GuideLayout.
     */
    @Override
    protected void onLayoutInflated(View component) {

        TextView jump = component.findViewById(R.id.tv_setting_guide_jump);
        TextView know = component.findViewById(R.id.tv_setting_guide_know);

        component.setOnClickListener(v -> {

        });
        jump.setOnClickListener(v -> onJumpClick(v));
        know.setOnClickListener(v -> onKnowClick(v));

        fragment.addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> attachParentClick(component), 300L));
    }

    /**
     * Also marks three other guides as seen, so skipping here skips them too.
     */
    private void onJumpClick(View v) {
        SpUtil.getDefaultPreferences().edit()
                .putBoolean("guide_product_record", true)
                .apply();

        SpUtil.getDefaultPreferences().edit()
                .putBoolean("guide_customer_info", true)
                .apply();

        SpUtil.getDefaultPreferences().edit()
                .putBoolean("guide_main_product_list", true)
                .apply();
        fragment.getGuideController().remove();
    }

    private void onKnowClick(View v) {
        fragment.getGuideController().remove();
    }

    private void onParentClick(View v) {
        fragment.getGuideController().remove();
    }

    /**
     * Casts the parent to GuideLayout, so the tip must already be attached to one when this runs.
     */
    private void attachParentClick(View component) {
        GuideLayout parent = (GuideLayout) component.getParent();
        parent.setOnClickListener(v -> onParentClick(v));
    }
}
