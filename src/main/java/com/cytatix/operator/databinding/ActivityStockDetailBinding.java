/*
 * Turns an inflated activity_stock_detail view tree into a holder of twenty typed child
 * references, so callers avoid repeated findViewById calls. inflate always inflates unattached,
 * optionally adds the root to the parent, then delegates to bind. bind looks up each id in a fixed
 * order and either builds the instance or throws for the first id it could not find. The binding
 * only holds the views; it reads or changes none of them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds activity_stock_detail; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llBatchUpdateStock;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView rvSkuStock;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchUpdateStock;

  @NonNull
  public final TextView tvRealityStock;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  /**
   * Typed as plain View, so whatever widget carries this id passes the lookup without a type
   * check.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * arguments is null.
   */
  private ActivityStockDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llBatch,
      @NonNull LinearLayout llBatchUpdateStock, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2, @NonNull LinearLayout llSpec3,
      @NonNull RecyclerView rvSkuStock, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvBatch,
      @NonNull TextView tvBatchUpdateStock, @NonNull TextView tvRealityStock,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llAvailableStock = llAvailableStock;
    this.llBatch = llBatch;
    this.llBatchUpdateStock = llBatchUpdateStock;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.rvSkuStock = rvSkuStock;
    this.topBar = topBar;
    this.tvAvailableStock = tvAvailableStock;
    this.tvBatch = tvBatch;
    this.tvBatchUpdateStock = tvBatchUpdateStock;
    this.tvRealityStock = tvRealityStock;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent while still returning the root itself, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a pass
    // through all twenty checks reaches the return.
    missingId: {
      id = R.id.iv_spec1;
      // findChildViewById searches below the root, not the root itself; if the view under this id
      // is of another class, the assignment throws ClassCastException rather than reporting a
      // missing view.
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, every lookup returns null, so the error names iv_spec1,
      // the first id checked.
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_batch_update_stock;
      LinearLayout llBatchUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (llBatchUpdateStock == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rv_sku_stock;
      RecyclerView rvSkuStock = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuStock == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_stock;
      TextView tvBatchUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdateStock == null) {
        break missingId;
      }

      id = R.id.tv_reality_stock;
      TextView tvRealityStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityStock == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      // The last of the twenty checks; lookups run in alphabetical order of the ids, and that
      // order decides which id the error reports when several are absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child was found, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ActivityStockDetailBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3,
          llAvailableStock, llBatch, llBatchUpdateStock, llFilter, llSpec1, llSpec2, llSpec3,
          rvSkuStock, topBar, tvAvailableStock, tvBatch, tvBatchUpdateStock, tvRealityStock,
          tvSpec1, tvSpec2, tvSpec3, view);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to these
    // Resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tv_batch and view fails with a message naming tv_batch, since that
    // id is checked first and the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
