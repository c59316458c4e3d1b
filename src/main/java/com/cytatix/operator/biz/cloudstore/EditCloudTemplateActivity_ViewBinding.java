/*
 * Binds the template editing screen's action bar, segment tabs, view pager and template-style
 * radio group into the target. Each required lookup throws if its id is absent or has another
 * type; unbind clears all four fields once and throws on a second call.
 */
package com.cytatix.operator.biz.cloudstore;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public class EditCloudTemplateActivity_ViewBinding implements Unbinder {
  private EditCloudTemplateActivity target;

  public EditCloudTemplateActivity_ViewBinding(EditCloudTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SubTitleActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rgTemplateStyle=Utils.findRequiredViewAsType(source,R.id.rg_template_style,"field 'rgTemplateStyle'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EditCloudTemplateActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind is rejected
    // with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rgTemplateStyle=null;
  }
}
