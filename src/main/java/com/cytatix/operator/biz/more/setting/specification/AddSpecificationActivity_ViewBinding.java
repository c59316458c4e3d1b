/*
 * Binds the action bar, specification-name editor and swipe list of AddSpecificationActivity, and
 * sends clicks on the add-attribute view to onViewClicked. unbind nulls those fields and removes
 * the listener, and a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddSpecificationActivity_ViewBinding implements Unbinder {
  private AddSpecificationActivity target;

  private View viewAddAttribute;

  public AddSpecificationActivity_ViewBinding(final AddSpecificationActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.seSpecificationName = Utils.findRequiredViewAsType(source, R.id.se_specification_name, "field 'seSpecificationName'", SettingEditItem.class);
    // The field is bound to R.id.recycler and must be a SwipeMenuRecyclerView there, not a plain
    // RecyclerView, or the lookup throws.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attribute, "method 'onViewClicked'");
    viewAddAttribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddSpecificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.seSpecificationName = null;
    target.mRecycleView = null;

    viewAddAttribute.setOnClickListener(null);
    viewAddAttribute = null;
  }
}
