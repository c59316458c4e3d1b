/*
 * Binds the order fragment's top area from the given root view into the fragment's fields: menu
 * and voice icons, the tab layout, the top bar container and the pager. No listeners are attached
 * here, so tab or pager behaviour is wired by the fragment. unbind clears all five fields once and
 * throws if called a second time.
 */
package com.cytatix.operator.biz.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomScrollViewPager;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing from source or its view has a
        // different type, naming the quoted field in the error.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    }

    @Override
    public void unbind() {
        com.cytatix.operator.biz.order.OrderFragment target = this.target;
        // Once this.target is null the binding counts as released, so a repeated unbind throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu = null;
        target.ivVoice = null;
        target.commonTabLayout = null;
        target.rlTop = null;
        target.viewPager = null;
    }
}
