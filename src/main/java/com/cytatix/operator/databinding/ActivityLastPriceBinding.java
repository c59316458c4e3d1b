/*
 * Wraps the activity_last_price layout: a ConstraintLayout root with a ProductDetailView, a
 * SmartRefreshLayout, a RecyclerView, a SimpleActionBar and a TextView. Either inflate overload
 * produces the tree and calls bind. bind resolves the five ids one after another and passes them
 * to the private constructor. The first id that yields null stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLastPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductDetailView pdView;

  /**
   * Typed as the SmartRefreshLayout class from the imported refresh library, so the view under
   * refreshLayout must be of that class or the lookup cast fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvTotal;

  private ActivityLastPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductDetailView pdView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecycler, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.pdView = pdView;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.simpleActionBar = simpleActionBar;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_last_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If pd_view is absent, id is R.id.pd_view at the break, so the
      // error names pd_view even when other views are also missing.
      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      // Ids mix naming styles (refreshLayout, simple_action_bar); they are used exactly as the
      // layout declares them.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.simple_action_bar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLastPriceBinding((ConstraintLayout) rootView, pdView, refreshLayout,
          rvRecycler, simpleActionBar, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
