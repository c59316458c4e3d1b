/*
 * Looks up the action bar and the swipe-menu recycler view in the source view by id and assigns
 * them to the activity's fields; Butter Knife's Utils fails if either is missing or has the wrong
 * type. unbind nulls both fields, and because it nulls target first, a second call throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GraphicDetailsActivity_ViewBinding implements Unbinder {
  private GraphicDetailsActivity target;

  public GraphicDetailsActivity_ViewBinding(GraphicDetailsActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    GraphicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.mRecyclerView = null;
  }
}
