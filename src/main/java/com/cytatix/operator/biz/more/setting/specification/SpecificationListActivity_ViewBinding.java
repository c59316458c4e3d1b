/*
 * Assigns SpecificationListActivity's action bar, specification layout, switch and list from
 * source by ID, with no click handling, and clears all four in unbind.
 */
package com.cytatix.operator.biz.more.setting.specification;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class SpecificationListActivity_ViewBinding implements Unbinder {
  private SpecificationListActivity target;

  public SpecificationListActivity_ViewBinding(SpecificationListActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.llSpecification = Utils.findRequiredViewAsType(source, R.id.ll_specification, "field 'llSpecification'", LinearLayout.class);
    target.switchSpecification = Utils.findRequiredViewAsType(source, R.id.switch_specification, "field 'switchSpecification'", SwitchCompat.class);
    // Typed as a plain RecyclerView here, while the add-specification binding expects a
    // SwipeMenuRecyclerView at the same R.id.recycler; each check runs only against its own source
    // view.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copy to a local, then null the field: the local lets the fields below be cleared, while a
    // repeated call sees null and throws.
    SpecificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.llSpecification = null;
    target.switchSpecification = null;
    target.mRecycleView = null;
  }
}
