/*
 * Gives typed access to the eighteen required views of dialog_specific_batches. These are ten
 * TextViews, three plain Views, two LinearLayouts, an ImageView, a RecyclerView and a
 * SmartRefreshLayout from the com.scwang.smartrefresh library. Both inflate overloads end in bind,
 * which looks the ids up beneath the LinearLayout root in alphabetical order and builds the
 * binding only when all eighteen are present. A single missing id aborts construction with an
 * exception naming it, so no partly bound instance is returned.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds dialog_specific_batches; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogSpecificBatchesBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * empty, line and lineBottom are plain Views, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a
   * subclass; anything else fails in bind with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllocatedQty;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchFilter;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Nineteen positional parameters with nine TextViews adjacent. Keep this order aligned with the
   * call at the end of bind, since swapping two TextViews compiles and mislabels views.
   */
  private DialogSpecificBatchesBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull TextView hint, @NonNull ImageView ivCancel, @NonNull View line,
      @NonNull View lineBottom, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAllocatedQty, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvBatchFilter, @NonNull TextView tvClear, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTotalQty,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.empty = empty;
    this.hint = hint;
    this.ivCancel = ivCancel;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllocatedQty = tvAllocatedQty;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchFilter = tvBatchFilter;
    this.tvClear = tvClear;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalQty = tvTotalQty;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes produce no LayoutParams, and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the LinearLayout root rather than parent;
    // passing parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_specific_batches, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificBatchesBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Eighteen sequential checks. If both line and tv_warehouse are missing, the break at line
    // leaves id at R.id.line and the message names only that view; the next absent one appears
    // only after that one is resolved.
    missingId: {
      id = R.id.empty;
      // Lookups search rootView's descendants, not rootView itself. If rootView is not a
      // ViewGroup, this first lookup returns null and the error names empty.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic result is cast unchecked, so a view under refresh_layout of a different class
      // throws here instead of returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_allocated_qty;
      TextView tvAllocatedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_filter;
      TextView tvBatchFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, reached only when all eighteen children exist.
      return new DialogSpecificBatchesBinding((LinearLayout) rootView, empty, hint, ivCancel, line,
          lineBottom, llBottom, llFilter, recyclerView, refreshLayout, tvAllocatedQty, tvAuxUnit,
          tvBatchFilter, tvClear, tvQtyUnit, tvSave, tvTitle, tvTotalQty, tvWarehouse);
    }
    // id still holds the failing lookup's id; getResourceName expands it to package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, for a layout that lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
