/*
 * Wraps the inflated choose-warehouse layout so callers reach its RecyclerView and SimpleActionBar
 * through typed fields. Both inflate overloads build the view tree and pass it to bind, which
 * looks up the two children in order before constructing the binding. The constructor is private,
 * so bind is the only way an instance is created.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_choose_warehouse; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityChooseWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWarehouse;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityChooseWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWarehouse, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvWarehouse = rvWarehouse;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. The add happens below, so when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_choose_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWarehouseBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rv_warehouse;
      RecyclerView rvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rvWarehouse == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new ActivityChooseWarehouseBinding((LinearLayout) rootView, rvWarehouse, topBar);
    }
    // getResourceName turns the saved int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
