/*
 * Binds the summary screen layout to typed fields: a tab bar, a frame container, an app bar, a
 * stock row, a refresh container, a custom action bar and three included sub-layouts. The inflate
 * overloads build the tree from R.layout.fragment_summary and pass it to bind. bind resolves each
 * view by ID in order and, for an included layout, wraps the found view in that layout's own
 * binding before the private constructor stores everything. A missing view stops binding with an
 * exception that names its ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final AppBarLayout llSearch;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a nested binding object, not a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutSummaryInStockBinding summaryInStock;

  @NonNull
  public final LayoutSummarySaleBinding summarySale;

  @NonNull
  public final LayoutSummaryWarningBinding summaryWarning;

  @NonNull
  public final SimpleActionBar topBar;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FrameLayout flSummary,
      @NonNull AppBarLayout llSearch, @NonNull LinearLayout llStock,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutSummaryInStockBinding summaryInStock,
      @NonNull LayoutSummarySaleBinding summarySale,
      @NonNull LayoutSummaryWarningBinding summaryWarning, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.flSummary = flSummary;
    this.llSearch = llSearch;
    this.llStock = llStock;
    this.refreshLayout = refreshLayout;
    this.summaryInStock = summaryInStock;
    this.summarySale = summarySale;
    this.summaryWarning = summaryWarning;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is added to explicitly below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing view's ID ends up in the exception. For
   * example, if R.id.fl_summary is absent, the break fires after commonTabLayout is found, and the
   * message names fl_summary.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_summary;
      FrameLayout flSummary = ViewBindings.findChildViewById(rootView, id);
      if (flSummary == null) {
        break missingId;
      }

      id = R.id.ll_search;
      AppBarLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.summary_in_stock;
      View summaryInStock = ViewBindings.findChildViewById(rootView, id);
      if (summaryInStock == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own exception if
      // one is missing, without passing through the missingId label. Because this runs before
      // top_bar is looked up, such a failure is reported even when top_bar is also missing.
      LayoutSummaryInStockBinding binding_summaryInStock = LayoutSummaryInStockBinding.bind(summaryInStock);

      id = R.id.summary_sale;
      View summarySale = ViewBindings.findChildViewById(rootView, id);
      if (summarySale == null) {
        break missingId;
      }
      LayoutSummarySaleBinding binding_summarySale = LayoutSummarySaleBinding.bind(summarySale);

      id = R.id.summary_warning;
      View summaryWarning = ViewBindings.findChildViewById(rootView, id);
      if (summaryWarning == null) {
        break missingId;
      }
      LayoutSummaryWarningBinding binding_summaryWarning = LayoutSummaryWarningBinding.bind(summaryWarning);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws a
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentSummaryBinding((LinearLayout) rootView, commonTabLayout, flSummary,
          llSearch, llStock, refreshLayout, binding_summaryInStock, binding_summarySale,
          binding_summaryWarning, topBar);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
