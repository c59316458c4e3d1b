/*
 * Binds the font-size screen's action bar, option list and info label from the root view into the
 * activity, and nulls all three on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class FontSizeActivity_ViewBinding implements Unbinder {
  private FontSizeActivity target;

  public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.lvFontSize = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvFontSize'", ListView.class);
    // tv_info is required like the others. A layout without it makes the constructor throw
    // IllegalStateException, so binding fails as a whole.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FontSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.lvFontSize = null;
    target.tvInfo = null;
  }
}
