/*
 * Looks up the tab strip, view pager and remaining-width label in a ColumnSettingFragment's view
 * by resource id and stores them in the fragment's fields; unbind later drops those references.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

public class ColumnSettingFragment_ViewBinding implements Unbinder {
  private ColumnSettingFragment target;

  public ColumnSettingFragment_ViewBinding(ColumnSettingFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRemainWidth = Utils.findRequiredViewAsType(source, R.id.tv_remain_width, "field 'tvRemainWidth'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnSettingFragment target = this.target;
    // Clearing this.target before nulling the fields makes unbind one-shot: a second call finds
    // null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvRemainWidth = null;
  }
}
