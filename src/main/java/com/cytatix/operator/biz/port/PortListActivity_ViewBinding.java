/*
 * Binds the port list screen's action bar, RecyclerView and loading indicator into
 * PortListActivity, and nulls the three fields on unbind.
 */
package com.cytatix.operator.biz.port;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.wang.avi.AVLoadingIndicatorView;

public class PortListActivity_ViewBinding implements Unbinder {
  private PortListActivity target;

  /**
   * Each lookup throws with the field's name if the id is missing or the view has another class.
   * setupRecyclerView relies on the first two being present.
   */
  public PortListActivity_ViewBinding(PortListActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    PortListActivity target = this.target;
    // this.target is set to null just below, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.simpleTextActionBar = null;
    target.recyclerView = null;
    target.pb = null;
  }
}
