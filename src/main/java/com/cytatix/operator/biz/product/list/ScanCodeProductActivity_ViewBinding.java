/*
 * Looks up the SimpleActionBar under action_bar in the given root and stores it on
 * ScanCodeProductActivity. unbind clears the field and throws if called a second time.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ScanCodeProductActivity_ViewBinding implements Unbinder {
  private ScanCodeProductActivity target;

  public ScanCodeProductActivity_ViewBinding(ScanCodeProductActivity target, View source) {
    this.target = target;

    // A required, typed lookup: a missing id or a view of another class ends construction with an
    // exception.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
  }

  @Override
  public void unbind() {
    ScanCodeProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
  }
}
