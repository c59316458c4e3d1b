/*
 * Holds typed references to the four required views of the fragment_customer_rank layout, under a
 * LinearLayout root. The inflate overloads build the tree and bind fills the fields, looking up
 * each child by id and stopping at the first one absent. That failure is a NullPointerException
 * naming the id, so any binding returned has all its fields non-null.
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

public final class FragmentCustomerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCustomerRank;

  private FragmentCustomerRankBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryView historyView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCustomerRank) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvCustomerRank = rvCustomerRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; attaching, if asked, is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: if history_view is found but iv_empty is not, id still holds R.id.iv_empty on
    // break, and refreshLayout and rv_customer_rank are never looked up.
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

      id = R.id.rv_customer_rank;
      RecyclerView rvCustomerRank = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCustomerRankBinding((LinearLayout) rootView, historyView, ivEmpty,
          refreshLayout, rvCustomerRank);
    }
    // The numeric id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
