/*
 * Binds the activity_out_stock layout to six typed fields: an action bar, a RecyclerView, a
 * SmartRefreshLayout, two TextViews and a ClearableEditText. inflate creates the views and calls
 * bind. bind checks each id in turn and throws NullPointerException naming the first missing one,
 * so a returned binding never holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOutStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabActionBar actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ClearableEditText tvSearch;

  @NonNull
  public final TextView tvTopText;

  /**
   * Private, with bind as the only caller; tvCancel and tvTopText share the TextView type, so
   * their argument positions must stay matched with the call in bind.
   */
  private ActivityOutStockBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabActionBar actionbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel,
      @NonNull ClearableEditText tvSearch, @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; parent only supplies layout
    // params here, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_out_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Six lookups run in sequence; the first null breaks out with id still set to that view's id,
    // so later views are never searched.
    missingId: {
      id = R.id.actionbar;
      CommonTabActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ClearableEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // Only reached when all six views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityOutStockBinding((LinearLayout) rootView, actionbar, recyclerView,
          refreshLayout, tvCancel, tvSearch, tvTopText);
    }
    // Example: with tv_cancel absent, the break leaves id at R.id.tv_cancel, and the thrown
    // message ends in a name of the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
