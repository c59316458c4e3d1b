/*
 * Binds the drawer layout of StatisticActivity2 through Butter Knife. The constructor finds
 * drawer_layout in source and stores it on the target, and unbind nulls it again, throwing
 * IllegalStateException if the binding was already cleared.
 */
package com.cytatix.operator.biz.statistic;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StatisticActivity2_ViewBinding implements Unbinder {
    private StatisticActivity2 target;

    public StatisticActivity2_ViewBinding(StatisticActivity2 target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        StatisticActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawerLayout = null;
    }
}
