/*
 * Provides the views of the receive-order SKU layout: a product image, a RecyclerView and five
 * TextViews, all under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_receive_order_sku and delegates to bind. bind resolves the seven ids in order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * with the first missing id's name.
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

public final class ActivityReceiveOrderSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RecyclerView rvSku;

  /**
   * tvEmpty is a separate required view; this class does not toggle its visibility against rvSku.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Private; bind calls it once all seven views have been found.
   */
  private ActivityReceiveOrderSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull RecyclerView rvSku, @NonNull TextView tvEmpty,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName,
      @NonNull TextView tvQualifiedQty, @NonNull TextView tvUnqualifiedQty) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.rvSku = rvSku;
    this.tvEmpty = tvEmpty;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because the root is then added with addView.
   */
  @NonNull
  public static ActivityReceiveOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_receive_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveOrderSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null: if tv_empty and tv_product_name were both missing, only
    // tv_empty would appear in the error.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qualified_qty;
      TextView tvQualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedQty == null) {
        break missingId;
      }

      id = R.id.tv_unqualified_qty;
      TextView tvUnqualifiedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedQty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout, even though
      // every child was found.
      return new ActivityReceiveOrderSkuBinding((LinearLayout) rootView, ivProductImage, rvSku,
          tvEmpty, tvProductAttr, tvProductName, tvQualifiedQty, tvUnqualifiedQty);
    }
    // Converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
