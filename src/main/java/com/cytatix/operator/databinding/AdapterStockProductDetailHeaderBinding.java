/*
 * Builds a typed handle on the adapter_stock_product_detail_header layout, made up of a
 * LinearLayout root, two ImageViews and five TextViews. Creation always runs through bind, whether
 * a caller inflates via the inflate methods or passes an existing view. bind checks seven ids in
 * turn and hands the found views to the private constructor in the same order.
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

/**
 * Binds adapter_stock_product_detail_header; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockProductDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * from View to LinearLayout so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockAssist;

  @NonNull
  public final TextView tvStockFlow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional: the two ImageViews, and likewise the five TextViews, can be swapped
   * without a compile error, so match the order of the fields and of the call in bind.
   */
  private AdapterStockProductDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull TextView tvProductAttr,
      @NonNull TextView tvStock, @NonNull TextView tvStockAssist, @NonNull TextView tvStockFlow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvProductAttr = tvProductAttr;
    this.tvStock = tvStock;
    this.tvStockAssist = tvStockAssist;
    this.tvStockFlow = tvStockFlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here holds even when the caller asks to attach. The attach happens on the next line,
    // which keeps this method's result the header root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The lookups run in the same order as the fields, so if both iv_close and tv_title were
    // absent the message would name iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_assist;
      TextView tvStockAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAssist == null) {
        break missingId;
      }

      id = R.id.tv_stock_flow;
      TextView tvStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFlow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailHeaderBinding((LinearLayout) rootView, ivClose, ivImage,
          tvProductAttr, tvStock, tvStockAssist, tvStockFlow, tvTitle);
    }
    // Exceptions thrown here also propagate out of both inflate methods, since they return bind's
    // result directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
