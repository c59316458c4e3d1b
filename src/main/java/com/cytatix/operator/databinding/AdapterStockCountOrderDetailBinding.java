/*
 * Inflates adapter_stock_count_order_detail and exposes its LinearLayout root, a nested
 * LayoutCountBinding for the view under R.id.count, and eight further required views. bind first
 * resolves the count view by id and binds it with LayoutCountBinding.bind, then looks up the
 * remaining ids in order. A null at any step ends in a NullPointerException naming that id. Only a
 * full pass reaches the private constructor, so every field is set.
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
import com.cytatix.operator.widget.SwipeMenuLayout;

/**
 * Binds adapter_stock_count_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterStockCountOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding built from the view found under R.id.count, not the raw view; that view's children are
   * reached through it.
   */
  @NonNull
  public final LayoutCountBinding count;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDel;

  /**
   * A child LinearLayout with id root, separate from rootView; getRoot returns rootView, not this
   * field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private AdapterStockCountOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCountBinding count, @NonNull ImageView ivImage, @NonNull LinearLayout llDel,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvProductAttr, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.count = count;
    this.ivImage = ivImage;
    this.llDel = llDel;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_count_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.count;
      // Looked up as a plain View because it is handed to another binding class rather than cast
      // here.
      View count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      // Called before the remaining lookups, so LayoutCountBinding.bind always runs before
      // iv_image through tv_title are looked up.
      LayoutCountBinding binding_count = LayoutCountBinding.bind(count);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.root;
      // This local holds the child with id root, while rootView is the parameter; the constructor
      // call below takes both in distinct slots.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes binding_count, not the raw count view, and casts rootView last, after all nine id
      // lookups.
      return new AdapterStockCountOrderDetailBinding((LinearLayout) rootView, binding_count,
          ivImage, llDel, root, swipeLayout, tvLocation, tvProductAttr, tvRemark, tvTitle);
    }
    // Example: with swipe_layout missing, id stays R.id.swipe_layout and the message ends in
    // package:id/swipe_layout; an absent count view reports package:id/count instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
