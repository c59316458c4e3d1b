/*
 * Binds the fragment_product_rank layout, a LinearLayout root holding five views. These include
 * the project's HistoryView, a SmartRefreshLayout and a RecyclerView. Either inflate overload
 * inflates the layout and calls bind, which finds each child by id in a fixed order. bind throws
 * as soon as one child is missing. Otherwise it builds the instance through the private
 * constructor, so every public field is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.HistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProductRank;

  private FragmentProductRankBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryView historyView, @NonNull ImageView ivEmpty, @NonNull LinearLayout llData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProductRank) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.ivEmpty = ivEmpty;
    this.llData = llData;
    this.refreshLayout = refreshLayout;
    this.rvProductRank = rvProductRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the last
    // id tried, so if history_view is found but iv_empty is not, the exception reports iv_empty.
    missingId: {
      id = R.id.history_view;
      HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_rank;
      RecyclerView rvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (rvProductRank == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout.
      return new FragmentProductRankBinding((LinearLayout) rootView, historyView, ivEmpty, llData,
          refreshLayout, rvProductRank);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
