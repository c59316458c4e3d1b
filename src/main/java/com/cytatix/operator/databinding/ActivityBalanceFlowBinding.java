/*
 * Gathers eight required child views of a layout rooted at a LinearLayout into one holder whose
 * fields never change. The eight are a SmartRefreshLayout, a RecyclerView, two LinearLayout
 * containers, a RelativeLayout and three TextViews. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves the ids one by one and builds the holder only when none is
 * missing; otherwise it throws NullPointerException naming the first id that is absent. getRoot
 * returns the very view bind was given, so the binding and its caller share that tree.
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
 * Binds activity_balance_flow; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityBalanceFlowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvBalanceFlow;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Private, so every instance comes from bind with all eight views already checked as present.
   */
  private ActivityBalanceFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSummary, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvBalanceFlow,
      @NonNull TextView tvNoData, @NonNull TextView tvTotalExpense,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.llData = llData;
    this.llSummary = llSummary;
    this.refreshLayout = refreshLayout;
    this.rlFilter = rlFilter;
    this.rvBalanceFlow = rvBalanceFlow;
    this.tvNoData = tvNoData;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; addView attaches it
    // afterwards. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_balance_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceFlowBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each lookup that returns null jumps past the constructor call to the error path.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to SmartRefreshLayout on assignment, so a view of another type under this id throws
      // ClassCastException instead of yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_balance_flow;
      RecyclerView rvBalanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBalanceFlowBinding((LinearLayout) rootView, llData, llSummary,
          refreshLayout, rlFilter, rvBalanceFlow, tvNoData, tvTotalExpense, tvTotalIncome);
    }
    // Example: if ll_data and ll_summary are found but refresh_layout is not, id is
    // R.id.refresh_layout. The message then ends with that entry in package:type/entry form, and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
