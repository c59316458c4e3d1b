/*
 * Binds the merge-delivery task screen. The constructor looks up required views under the root and
 * stores them on the activity, and three views get debouncing click listeners that all call
 * onViewClicked, which has to branch on the clicked view's id. unbind, allowed once, nulls those
 * activity fields and removes the listeners.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MergeDeliveryTaskActivity_ViewBinding implements Unbinder {
  private MergeDeliveryTaskActivity target;

  /**
   * Kept so unbind can remove the listener; tv_print and tv_complete_picking have no activity
   * field, so these are the only references to them.
   */
  private View llFilterView;

  private View tvPrintView;

  private View tvCompletePickingView;

  public MergeDeliveryTaskActivity_ViewBinding(final MergeDeliveryTaskActivity target,
      View source) {
    this.target = target;

    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing ll_filter fails with a
    // message covering both uses.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field refreshLayout maps to the ptr_layout id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_picking, "method 'onViewClicked'");
    tvCompletePickingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MergeDeliveryTaskActivity target = this.target;
    // A second call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterTitle = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.ivDrop = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching drops each anonymous listener's captured reference to the activity.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvCompletePickingView.setOnClickListener(null);
    tvCompletePickingView = null;
  }
}
