/*
 * Gives field access to the eight child views of the dialog_filter_right layout: a loading image,
 * two LinearLayouts, a recycler, three text views and a plain view. inflate produces the tree and
 * calls bind. bind resolves the ids in declared order and builds the binding only when none is
 * missing, so the public final fields are never null once returned.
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

/**
 * Binds dialog_filter_right; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogFilterRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Filled from the ll_root lookup in bind, while getRoot returns rootView; the two fields come
   * from different sources.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and it passes views already cast to the declared types.
   */
  private DialogFilterRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching by hand keeps root the layout's top view, which
    // bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_filter_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRightBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The lookups stop at the first null, so a layout missing both ll_bottom and view reports
    // ll_bottom.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view message.
      return new DialogFilterRightBinding((LinearLayout) rootView, ivLoading, llBottom, llRoot,
          recyclerView, tvClear, tvConfirm, tvTitle, view);
    }
    // With ll_bottom missing, this gives a name such as com.cytatix.operator:id/ll_bottom, which
    // is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
