/*
 * Binds a ListView and a SimpleActionBar from the screen's root view into
 * MediaPartOrReplicaActivity, and nulls both on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class MediaPartOrReplicaActivity_ViewBinding implements Unbinder {
  private MediaPartOrReplicaActivity target;

  public MediaPartOrReplicaActivity_ViewBinding(MediaPartOrReplicaActivity target, View source) {
    this.target = target;

    // The list is looked up first, so a layout missing both ids reports listView in the exception
    // before actionBar is tried.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
  }

  @Override
  public void unbind() {
    MediaPartOrReplicaActivity target = this.target;
    // Guards against a second unbind, which would find this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.actionBar = null;
  }
}
