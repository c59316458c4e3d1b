/*
 * Holds the views of the activity_combine_stock_flow layout. These are a filter LinearLayout with
 * three RelativeLayout rows, six TextViews including two dates, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which resolves the twelve child ids one
 * at a time. It returns a fully populated binding only when every lookup succeeds; otherwise it
 * throws naming the first id that failed. No partially filled instance can be created, because the
 * constructor is private and only bind calls it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_combine_stock_flow; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCombineStockFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed as the SmartRefreshLayout class, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilterDate;

  @NonNull
  public final RelativeLayout rlFilterType;

  @NonNull
  public final RelativeLayout rlFilterWarehouse;

  @NonNull
  public final RecyclerView rvStockFlow;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Receives views that bind has already checked non-null. Being private, it leaves bind as the
   * only way to create an instance.
   */
  private ActivityCombineStockFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFilterDate, @NonNull RelativeLayout rlFilterType,
      @NonNull RelativeLayout rlFilterWarehouse, @NonNull RecyclerView rvStockFlow,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvSingle,
      @NonNull TextView tvSummary, @NonNull TextView tvType, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rlFilterDate = rlFilterDate;
    this.rlFilterType = rlFilterType;
    this.rlFilterWarehouse = rlFilterWarehouse;
    this.rvStockFlow = rvStockFlow;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSingle = tvSingle;
    this.tvSummary = tvSummary;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_combine_stock_flow, parent, false);
    if (attachToParent) {
      // Because inflation used attach false, the root is added here as parent's last child. parent
      // must not be null in this case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineStockFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. Moving a step changes which view is
      // reported when several are missing.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_date;
      RelativeLayout rlFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_type;
      RelativeLayout rlFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterType == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout rlFilterWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_stock_flow;
      RecyclerView rvStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvStockFlow == null) {
        break missingId;
      }

      // Example: if tv_date1 and tv_summary are both absent, the block breaks here with id =
      // R.id.tv_date1, and tv_summary is never looked up.
      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast throws
      // ClassCastException if the root is some other ViewGroup.
      return new ActivityCombineStockFlowBinding((LinearLayout) rootView, llFilter, refreshLayout,
          rlFilterDate, rlFilterType, rlFilterWarehouse, rvStockFlow, tvDate1, tvDate2, tvSingle,
          tvSummary, tvType, tvWarehouse);
    }
    // Runs only after a break, when id holds the first failing id. The NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
