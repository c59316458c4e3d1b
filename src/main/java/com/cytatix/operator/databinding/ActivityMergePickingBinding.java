/*
 * Wraps an activity_merge_picking view tree and gives typed access to its filter row, refresh
 * container, list and eight text views. inflate creates the tree and calls bind. bind checks ten
 * ids in a fixed order and builds the object through the private constructor only when all of them
 * are present. A missing id becomes a NullPointerException that names it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_merge_picking; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMergePickingBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by ll_filter, separate from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBatchDeliveryOrder;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCompletePicking;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so only bind, after all ten views are found, can create an instance; the fields never
   * change after this.
   */
  private ActivityMergePickingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBatchDeliveryOrder,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvCompletePicking,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterTitle, @NonNull TextView tvPrint,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvBatchDeliveryOrder = tvBatchDeliveryOrder;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCompletePicking = tvCompletePicking;
    this.tvFilter = tvFilter;
    this.tvFilterTitle = tvFilterTitle;
    this.tvPrint = tvPrint;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergePickingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergePickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the inflater from adding the view, while parent still supplies
    // layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.activity_merge_picking, parent, false);
    // This branch calls parent.addView directly, so passing true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMergePickingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Leaving this block through break skips the return and reaches the error code, with id set to
    // the first id that was not found.
    missingId: {
      id = R.id.ll_filter;
      // The result is cast to LinearLayout when it is assigned; a view with this id but another
      // class throws ClassCastException here.
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_batch_delivery_order;
      TextView tvBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_complete_picking;
      TextView tvCompletePicking = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePicking == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Checked last, so if only tv_total_amount is missing, the nine views before it have already
      // been found and are discarded when the block is exited.
      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityMergePickingBinding((LinearLayout) rootView, llFilter, ptrLayout,
          recyclerView, tvBatchDeliveryOrder, tvCloudPrint, tvCompletePicking, tvFilter,
          tvFilterTitle, tvPrint, tvTotalAmount);
    }
    // getResourceName produces text such as package:id/tv_total_amount, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
