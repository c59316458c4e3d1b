/*
 * Gives typed access to the salesman rank fragment layout: a LinearLayout root with a HistoryView,
 * an empty-state image, a SmartRefreshLayout and the rank list. inflate builds the hierarchy
 * unattached and passes it to bind. bind resolves the four children in a fixed order and either
 * constructs the object or throws.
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

public final class FragmentSalesmanRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSalesmanRank;

  private FragmentSalesmanRankBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryView historyView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSalesmanRank) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvSalesmanRank = rvSalesmanRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesmanRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesmanRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. When attachToParent is true, the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_salesman_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesmanRankBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the id of the missing view.
    int id;
    // Each null lookup breaks out here to the throw. A layout missing both iv_empty and
    // rv_salesman_rank reports iv_empty, because it is checked first.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_salesman_rank;
      RecyclerView rvSalesmanRank = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesmanRank == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, so a root of another type throws
      // ClassCastException here.
      return new FragmentSalesmanRankBinding((LinearLayout) rootView, historyView, ivEmpty,
          refreshLayout, rvSalesmanRank);
    }
    // The resource name replaces the raw integer in the message, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
