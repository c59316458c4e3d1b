/*
 * Wraps the activity_procedure layout, holding its LinearLayout root, a ClearableEditText, a
 * SmartRefreshLayout, a RecyclerView and a SimpleActionBar. bind finds the four children by id and
 * builds the binding only when all exist. inflate just creates the tree and delegates to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProcedureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlowable;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityProcedureBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFlowable, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.refreshLayout = refreshLayout;
    this.rvFlowable = rvFlowable;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is neither given container layout
    // params nor added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_procedure, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcedureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookup order is cet_search, refreshLayout, rv_flowable, top_bar. If refreshLayout and
    // top_bar are both missing, id still holds refreshLayout's id at the break, so only that one
    // is reported.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_flowable;
      RecyclerView rvFlowable = ViewBindings.findChildViewById(rootView, id);
      if (rvFlowable == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityProcedureBinding((LinearLayout) rootView, cetSearch, refreshLayout,
          rvFlowable, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
