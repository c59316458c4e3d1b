/*
 * Maps the adapter_stock_product_detail_tag layout onto fields for its LinearLayout root, a
 * TagFlowLayout and a TextView. Callers obtain it through inflate or bind, and bind refuses to
 * build it unless both children are present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

/**
 * Binds adapter_stock_product_detail_tag; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockProductDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagFlowLayout, so a layout that puts another class under tf_spec2 fails with a
   * ClassCastException during bind, not with the missing-view message.
   */
  @NonNull
  public final TagFlowLayout tfSpec2;

  /**
   * The tv_spec_title id is shared with the spec row binding; lookups are scoped to each binding's
   * root, so they never cross.
   */
  @NonNull
  public final TextView tvSpecTitle;

  private AdapterStockProductDetailTagBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfSpec2, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.tfSpec2 = tfSpec2;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root without layout params from a parent; a container that adds it later without
    // params applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tf_spec2;
      TagFlowLayout tfSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tfSpec2 == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the error names tf_spec2.
      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailTagBinding((LinearLayout) rootView, tfSpec2, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
