/*
 * Stores the element-order screen's action bar and its ListView, found under the id listview, in
 * the activity's fields, and clears them on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ElementOrderActivity_ViewBinding implements Unbinder {
  private ElementOrderActivity target;

  public ElementOrderActivity_ViewBinding(ElementOrderActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    // The ListView found under listview is assigned to the field lvFontSize, so that is the name
    // the activity must use for it.
    target.lvFontSize = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvFontSize'", ListView.class);
  }

  @Override
  public void unbind() {
    ElementOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.lvFontSize = null;
  }
}
