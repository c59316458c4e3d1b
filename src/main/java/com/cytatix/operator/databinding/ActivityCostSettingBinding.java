/*
 * Binds the cost-setting screen's ten id-bearing views (three scrolling lists, containers, a top
 * bar and text labels) under a ConstraintLayout root. The inflate overloads create the layout and
 * delegate to bind. bind looks up each child and builds the instance only when none is missing, so
 * every public field is non-null from then on. If any lookup fails, it stops at that view and
 * throws, and getRoot exposes the root for display.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCostSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCostDetail;

  @NonNull
  public final ScrollRecyclerView rvCostDetail;

  @NonNull
  public final ScrollRecyclerView rvList;

  @NonNull
  public final ScrollRecyclerView rvModeList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddCostDetail;

  @NonNull
  public final TextView tvAllocationHint;

  @NonNull
  public final TextView tvAllocationTitle;

  /**
   * Reachable only from bind, after every lookup has returned a view.
   */
  private ActivityCostSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCostDetail,
      @NonNull ScrollRecyclerView rvCostDetail, @NonNull ScrollRecyclerView rvList,
      @NonNull ScrollRecyclerView rvModeList, @NonNull NestedScrollView scrollView,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddCostDetail,
      @NonNull TextView tvAllocationHint, @NonNull TextView tvAllocationTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llCostDetail = llCostDetail;
    this.rvCostDetail = rvCostDetail;
    this.rvList = rvList;
    this.rvModeList = rvModeList;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvAddCostDetail = tvAddCostDetail;
    this.tvAllocationHint = tvAllocationHint;
    this.tvAllocationTitle = tvAllocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not applied until the caller places
    // the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root itself and not the parent.
    // That is the view bind expects to search and cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_cost_setting, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Falling out of this labeled block means a lookup failed, and id then holds the resource id
    // that failed. Success returns before the block ends.
    missingId: {
      // Checks run in declaration order. When several ids are absent, the first one reached, for
      // example ll_bottom before top_bar, is the one reported.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cost_detail;
      LinearLayout llCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCostDetail == null) {
        break missingId;
      }

      id = R.id.rv_cost_detail;
      ScrollRecyclerView rvCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCostDetail == null) {
        break missingId;
      }

      id = R.id.rv_list;
      ScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_mode_list;
      ScrollRecyclerView rvModeList = ViewBindings.findChildViewById(rootView, id);
      if (rvModeList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_cost_detail;
      TextView tvAddCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCostDetail == null) {
        break missingId;
      }

      id = R.id.tv_allocation_hint;
      TextView tvAllocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationHint == null) {
        break missingId;
      }

      id = R.id.tv_allocation_title;
      TextView tvAllocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityCostSettingBinding((ConstraintLayout) rootView, llBottom, llCostDetail,
          rvCostDetail, rvList, rvModeList, scrollView, topBar, tvAddCostDetail, tvAllocationHint,
          tvAllocationTitle);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
