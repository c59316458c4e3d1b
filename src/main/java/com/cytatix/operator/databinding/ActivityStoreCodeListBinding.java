/*
 * Binds the store-code list layout, made up of an image view, a SmartRefreshLayout, a RecyclerView
 * and two text views. inflate builds the tree and hands its root to bind. Bind requires each of
 * the five ids and throws on the first absent one; otherwise it fills the private constructor.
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
 * Binds activity_store_code_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStoreCodeListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers skip the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind's checked lookups, so it is never null after construction.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStoreCode;

  @NonNull
  public final TextView tvScanBind;

  @NonNull
  public final TextView tvTotalStoreCode;

  private ActivityStoreCodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStoreCode,
      @NonNull TextView tvScanBind, @NonNull TextView tvTotalStoreCode) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvStoreCode = rvStoreCode;
    this.tvScanBind = tvScanBind;
    this.tvTotalStoreCode = tvTotalStoreCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityStoreCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_store_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCodeListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Example: if rv_store_code is absent, the break happens with id set to it, and tv_scan_bind
    // and tv_total_store_code are never looked up.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store_code;
      RecyclerView rvStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_scan_bind;
      TextView tvScanBind = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBind == null) {
        break missingId;
      }

      id = R.id.tv_total_store_code;
      TextView tvTotalStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStoreCode == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind got a view of another type.
      return new ActivityStoreCodeListBinding((LinearLayout) rootView, ivEmpty, refreshLayout,
          rvStoreCode, tvScanBind, tvTotalStoreCode);
    }
    // Builds the error text from the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
