/*
 * Builds a typed handle on the activity_cloud_label_template view tree: the root plus a
 * RecyclerView, an action bar and three TextViews. Both inflate overloads create the tree detached
 * and hand its root to bind, which looks the children up by id one after another. Either every
 * lookup succeeds and the private constructor fills the final fields, or the first failure stops
 * the search and an exception names that id.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_cloud_label_template; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCloudLabelTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTip;

  private ActivityCloudLabelTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvNoData,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvNoData = tvNoData;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no layout parameters for the root; whoever adds it later
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs;
    // passing true would return parent instead. Because the root is added by hand afterwards,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_label_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLabelTemplateBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById returns null when no view below rootView carries the id. Its generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException even
      // though all five lookups passed.
      return new ActivityCloudLabelTemplateBinding((LinearLayout) rootView, recyclerView, topBar,
          tvContactCustomerService, tvNoData, tvTip);
    }
    // getResourceName renders the failed id as package:id/name, so a tree lacking only tv_tip
    // yields a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
