/*
 * Wraps the adapter_copy_product_list layout and exposes its two image views and five text views
 * as non-null fields. inflate creates the tree and passes it to bind. bind resolves the seven
 * children by id in declaration order and throws on the first one that is missing. Only after that
 * does it build the binding around the LinearLayout root.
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
 * Binds adapter_copy_product_list; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class AdapterCopyProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields all point to descendants of this view, never to the
   * view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvStoreOffline;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private AdapterCopyProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvPrice, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductUnit, @NonNull TextView tvStoreOffline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductUnit = tvProductUnit;
    this.tvStoreOffline = tvStoreOffline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root keeps the layout params it declares, or none at all,
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params; when
    // attachToParent is true the next line adds the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_copy_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductListBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // id is overwritten before each lookup, so when control breaks out of this block it names the
    // view that failed.
    missingId: {
      id = R.id.iv_image;
      // Returns null when rootView has no children, so an empty or non-group root fails here with
      // the iv_image id.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_offline;
      TextView tvStoreOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOffline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type is reported as ClassCastException, not
      // as a missing view.
      return new AdapterCopyProductListBinding((LinearLayout) rootView, ivImage, ivSelect, tvPrice,
          tvProductAttr, tvProductUnit, tvStoreOffline, tvTitle);
    }
    // For example, if tv_price is the first absent view, id still holds R.id.tv_price and the
    // message ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
