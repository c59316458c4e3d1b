/*
 * Gives typed, non-null handles to twenty child views of a layout whose root is a RelativeLayout,
 * among them an app bar, three filter groups with their icons and labels, date views, a refresh
 * layout, a recycler, an empty-state container and a SummaryView. Callers get an instance through
 * inflate, which builds the tree from the layout resource and forwards it to bind, or by calling
 * bind on a tree they already hold. bind checks each of the twenty ids in a fixed order and calls
 * the private constructor only when all are present, so every public field is set exactly once and
 * is never null. Any missing view ends binding with a NullPointerException naming that view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.summary.SummaryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRepairOrderListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type fixes the root as a RelativeLayout for callers
   * of this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProcessFilter;

  @NonNull
  public final ConstraintLayout clStatusFilter;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivProcessFilter;

  @NonNull
  public final ImageView ivStatusFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as ConstraintLayout, so code that reads this field must treat it as that class; a layout
   * that declares another view class under ll_filter fails at the cast inside findChildViewById.
   */
  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFilterType;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Typed with the project's own SummaryView class, so the layout must declare that exact class
   * (or a subclass) under summary_view.
   */
  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProcessFilter;

  @NonNull
  public final TextView tvStatusFilter;

  /**
   * Called only from bind once all twenty lookups have succeeded; the parameter order must match
   * the argument order in bind, because several parameters share a type and a swap would still
   * compile.
   */
  private FragmentRepairOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProcessFilter,
      @NonNull ConstraintLayout clStatusFilter, @NonNull ImageView ivDate,
      @NonNull ImageView ivProcessFilter, @NonNull ImageView ivStatusFilter,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout llFilter, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlFilterType,
      @NonNull RecyclerView rvRecycler, @NonNull SummaryView summaryView, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvFilter,
      @NonNull TextView tvProcessFilter, @NonNull TextView tvStatusFilter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProcessFilter = clProcessFilter;
    this.clStatusFilter = clStatusFilter;
    this.ivDate = ivDate;
    this.ivProcessFilter = ivProcessFilter;
    this.ivStatusFilter = ivStatusFilter;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llTwoDate = llTwoDate;
    this.refreshLayout = refreshLayout;
    this.rlFilterType = rlFilterType;
    this.rvRecycler = rvRecycler;
    this.summaryView = summaryView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvFilter = tvFilter;
    this.tvProcessFilter = tvProcessFilter;
    this.tvStatusFilter = tvStatusFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately below so
    // that bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_repair_order_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id pointing at the view that was not found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_process_filter;
      ConstraintLayout clProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (clProcessFilter == null) {
        break missingId;
      }

      id = R.id.cl_status_filter;
      ConstraintLayout clStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (clStatusFilter == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_process_filter;
      ImageView ivProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessFilter == null) {
        break missingId;
      }

      id = R.id.iv_status_filter;
      ImageView ivStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFilter == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // A failed lookup stops the block at once; for example, if ll_empty is missing, the seven
      // views found before it are dropped, ll_filter and everything after it are never searched,
      // and the exception names ll_empty.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_type;
      RelativeLayout rlFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterType == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // tv_date, tv_date1 and tv_date2 are three separate required ids, so the layout must define
      // all three even if only some are shown at a time.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_process_filter;
      TextView tvProcessFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessFilter == null) {
        break missingId;
      }

      id = R.id.tv_status_filter;
      TextView tvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout,
      // which can happen when bind is called directly on some other tree.
      return new FragmentRepairOrderListBinding((RelativeLayout) rootView, appBarLayout,
          clProcessFilter, clStatusFilter, ivDate, ivProcessFilter, ivStatusFilter, llDate, llEmpty,
          llFilter, llTwoDate, refreshLayout, rlFilterType, rvRecycler, summaryView, tvDate, tvDate1,
          tvDate2, tvFilter, tvProcessFilter, tvStatusFilter);
    }
    // getResourceName turns the failing id into its package-qualified form, package:id/entry, so
    // the message shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
