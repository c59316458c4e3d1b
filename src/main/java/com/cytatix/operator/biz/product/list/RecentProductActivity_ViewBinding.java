/*
 * Binds RecentProductActivity's action bar, date label, drop icon, date chooser row and search box
 * from a root view, and sends clicks on the date chooser row to the activity's onViewClicked. The
 * constructor must run once the activity's layout is in place. Each lookup is required, so a
 * missing id or a view of another type throws. unbind reverses every step and refuses a second
 * call.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class RecentProductActivity_ViewBinding implements Unbinder {
  private RecentProductActivity target;

  /**
   * Kept apart from target.llChooseDate so that unbind can still detach the click listener after
   * the target's fields are nulled.
   */
  private View llChooseDateView;

  public RecentProductActivity_ViewBinding(RecentProductActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SimpleActionBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onViewClicked'");
    target.llChooseDate = Utils.castView(view, R.id.ll_choose_date, "field 'llChooseDate'", LinearLayout.class);
    llChooseDateView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the next frame,
    // then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    RecentProductActivity target = this.target;
    // Clearing target just below makes any later call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvDate = null;
    target.ivDrop = null;
    target.llChooseDate = null;
    target.tvSearch = null;

    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
  }
}
