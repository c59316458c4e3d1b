/*
 * Holds typed references to the views of one receive-order product row, whose root is a
 * LinearLayout. inflate creates the row from its layout and passes the result to bind. bind looks
 * up nine child views by id and throws, naming the first one that is absent. The root layout is
 * exposed twice, through getRoot and through the public root field, and both refer to the same
 * object.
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

public final class AdapterReceiveOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Same object as rootView: bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvQualifiedQty;

  @NonNull
  public final TextView tvUnqualifiedQty;

  /**
   * Private; only bind constructs instances, and only after every lookup has found its view.
   */
  private AdapterReceiveOrderProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo,
      @NonNull LinearLayout root, @NonNull TextView tvLocation, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSort,
      @NonNull TextView tvQualifiedQty, @NonNull TextView tvUnqualifiedQty) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.root = root;
    this.tvLocation = tvLocation;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvQualifiedQty = tvQualifiedQty;
    this.tvUnqualifiedQty = tvUnqualifiedQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceiveOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceiveOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is done by hand below, so the returned
    // binding wraps the row itself rather than parent.
    View root = inflater.inflate(R.layout.adapter_receive_order_product_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveOrderProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, breaks out with the id of the missing view.
    int id;
    // id tracks the current lookup, so the throw below can name whichever view was missing first
    // in this order.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The cast runs after the three image lookups but before the text lookups. A root that is
      // not a LinearLayout therefore fails with ClassCastException only when those first three
      // views were found.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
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

      // rootView is cast a second time here, so the rootView and root arguments are the same
      // LinearLayout.
      return new AdapterReceiveOrderProductItemBinding((LinearLayout) rootView, ivNext,
          ivProductImage, ivVideo, root, tvLocation, tvProductAttr, tvProductName, tvProductSort,
          tvQualifiedQty, tvUnqualifiedQty);
    }
    // Converts the failed id into its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
