/*
 * Holds typed references to the five required children of an inflated activity_stock_find_order
 * tree, plus its LinearLayout root. inflate builds the tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind looks the ids up in order and throws on the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

/**
 * Binds activity_stock_find_order; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockFindOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearableEditText is a project widget; bind only checks that the view with this id can be
   * assigned to it.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvSave;

  private ActivityStockFindOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivBack, @NonNull ImageView ivScan,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.llEmpty = llEmpty;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockFindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockFindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_stock_find_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockFindOrderBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break from this block skips the return and falls through to the error, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.cet_search;
      // If the view under cet_search is not a ClearableEditText, this assignment throws
      // ClassCastException instead of a missing-view error.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityStockFindOrderBinding((LinearLayout) rootView, cetSearch, ivBack, ivScan,
          llEmpty, tvSave);
    }
    // Example: if ll_empty and tv_save are both absent, the search stops at ll_empty and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
