/*
 * Binds the bottom product-detail dialog layout, a LinearLayout with a product RecyclerView,
 * cancel, count and title labels, and a plain View. Both inflate overloads inflate
 * R.layout.dialog_product_detail_bottom and end in bind, which finds all five children or throws.
 * Each field therefore points into the same tree that getRoot returns.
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

public final class DialogProductDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup; callers get only
   * View methods on it.
   */
  @NonNull
  public final View vEmpty;

  private DialogProductDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProductList, @NonNull TextView tvCancel,
      @NonNull TextView tvProductCount, @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rvProductList = rvProductList;
    this.tvCancel = tvCancel;
    this.tvProductCount = tvProductCount;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so it can build layout params; attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one sets id first, so the id at a break
    // identifies the first missing view.
    missingId: {
      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogProductDetailBottomBinding((LinearLayout) rootView, rvProductList, tvCancel,
          tvProductCount, tvTitle, vEmpty);
    }
    // If rv_product_list is the view that is missing, id is R.id.rv_product_list and the exception
    // names it, even though the remaining four views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
