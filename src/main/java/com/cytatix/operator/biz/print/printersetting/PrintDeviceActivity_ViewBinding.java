/*
 * Fills the print-device screen's action bar, segment tab strip and pager fields from the given
 * root view, and clears them again on unbind. No listener or adapter is set on any of them here.
 */
package com.cytatix.operator.biz.print.printersetting;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class PrintDeviceActivity_ViewBinding implements Unbinder {
  private PrintDeviceActivity target;

  public PrintDeviceActivity_ViewBinding(PrintDeviceActivity target, View source) {
    this.target = target;

    // Each lookup fails fast with IllegalStateException naming its field, so the layout must
    // contain all three ids.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrintDeviceActivity target = this.target;
    // A second unbind call throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
  }
}
