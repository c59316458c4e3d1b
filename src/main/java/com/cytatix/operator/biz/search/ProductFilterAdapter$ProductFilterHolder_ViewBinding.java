/*
 * Binds ProductFilterHolder's two background views, divider line and SettingJumpItem from its row
 * layout and nulls them on unbind; no click listeners are set here.
 */
package com.cytatix.operator.biz.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public class ProductFilterAdapter$ProductFilterHolder_ViewBinding implements Unbinder {
  private ProductFilterAdapter.ProductFilterHolder target;

  public ProductFilterAdapter$ProductFilterHolder_ViewBinding(ProductFilterAdapter.ProductFilterHolder target,
      View source) {
    this.target = target;

    target.bgTop = Utils.findRequiredView(source, R.id.bg_top, "field 'bgTop'");
    target.bgBottom = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bgBottom'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Throws if sj_tag is missing or is not a SettingJumpItem; the three Views above are only
    // checked for presence.
    target.settingJumpItem = Utils.findRequiredViewAsType(source, R.id.sj_tag, "field 'settingJumpItem'", SettingJumpItem.class);
  }

  @Override
  public void unbind() {
    ProductFilterAdapter.ProductFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind throws instead of repeating.
    this.target = null;

    target.bgTop = null;
    target.bgBottom = null;
    target.line = null;
    target.settingJumpItem = null;
  }
}
