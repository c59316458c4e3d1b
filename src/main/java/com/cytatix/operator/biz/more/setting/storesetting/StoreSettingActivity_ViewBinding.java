/*
 * Puts StoreSettingActivity's topBar and recyclerView from source into its @BindView fields, which
 * initView uses right after setContentView, and nulls them again in unbind.
 */
package com.cytatix.operator.biz.more.setting.storesetting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class StoreSettingActivity_ViewBinding implements Unbinder {
  private StoreSettingActivity target;

  public StoreSettingActivity_ViewBinding(StoreSettingActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSettingActivity target = this.target;
    // A target already nulled means unbind ran before; this guard makes the second call throw
    // IllegalStateException rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}
