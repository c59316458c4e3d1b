/*
 * Binds NumberDecimalActivity's list and top bar fields to views in the given layout root, and
 * unbind sets them back to null; calling unbind a second time throws IllegalStateException.
 */
package com.cytatix.operator.biz.more.setting.systemsetting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class NumberDecimalActivity_ViewBinding implements Unbinder {
  private NumberDecimalActivity target;

  public NumberDecimalActivity_ViewBinding(NumberDecimalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.rvNumberDecimal = Utils.findRequiredViewAsType(source, R.id.rv_number_decimal, "field 'rvNumberDecimal'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  public void unbind() {
    NumberDecimalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNumberDecimal = null;
    target.topBar = null;
  }
}
