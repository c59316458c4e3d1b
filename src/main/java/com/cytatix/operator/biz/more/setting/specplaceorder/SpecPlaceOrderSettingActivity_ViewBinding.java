/*
 * Binds SpecPlaceOrderSettingActivity's general and table style check boxes, and forwards clicks
 * on the ll_general_style and ll_table_style views, not on the check boxes, to the same onClick
 * method with the tapped view as argument. unbind clears fields and listeners once.
 */
package com.cytatix.operator.biz.more.setting.specplaceorder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SpecPlaceOrderSettingActivity_ViewBinding implements Unbinder {
  private SpecPlaceOrderSettingActivity target;

  /**
   * viewGeneralStyle and viewTableStyle keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View viewGeneralStyle;

  private View viewTableStyle;

  public SpecPlaceOrderSettingActivity_ViewBinding(final SpecPlaceOrderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.cbGeneralStyle = Utils.findRequiredViewAsType(source, R.id.cb_general_style, "field 'cbGeneralStyle'", CheckBox.class);
    target.cbTableStyle = Utils.findRequiredViewAsType(source, R.id.cb_table_style, "field 'cbTableStyle'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_general_style, "method 'onClick'");
    viewGeneralStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the row view and must switch on its ID to decide which of
        // cbGeneralStyle or cbTableStyle to check.
        target.onClick(p0);
      }
    });
    // The local view is reused for the second lookup; the first view stays reachable through
    // viewGeneralStyle.
    view = Utils.findRequiredView(source, R.id.ll_table_style, "method 'onClick'");
    viewTableStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecPlaceOrderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbGeneralStyle = null;
    target.cbTableStyle = null;

    // Each anonymous listener holds target, so removing them keeps the views from holding on to
    // the activity.
    viewGeneralStyle.setOnClickListener(null);
    viewGeneralStyle = null;
    viewTableStyle.setOnClickListener(null);
    viewTableStyle = null;
  }
}
