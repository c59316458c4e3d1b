/*
 * Holds direct references to the child views of a product row laid out in a ConstraintLayout, so
 * list code can fill the row without calling findViewById each time. inflate creates the layout
 * unattached, optionally adds it to a parent, and defers to bind. bind looks up seven children in
 * a fixed order and throws on the first one that is absent. The field named root is a nested
 * LinearLayout found by id, distinct from the ConstraintLayout returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStorageLocationProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * A child LinearLayout located by the id root, not the outer view; code that wants the whole row
   * must use getRoot instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagFlowLayout tfSkuInfo;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  private ItemStorageLocationProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivMultiple, @NonNull LinearLayout root, @NonNull TagFlowLayout tfSkuInfo,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.root = root;
    this.tfSkuInfo = tfSkuInfo;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLocationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLocationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attaching is done separately so the
    // returned view is always the row root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_storage_location_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLocationProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each lookup stores its id before searching, and any null breaks out of this labeled block to
    // the throw below, skipping construction.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      // Found by lookup, unlike the cast used for roots in the sibling bindings, because here the
      // id root names an inner LinearLayout.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tf_sku_info;
      TagFlowLayout tfSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tfSkuInfo == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; another type throws
      // ClassCastException here, after every child was found.
      return new ItemStorageLocationProductBinding((ConstraintLayout) rootView, ivDelete, ivImage,
          ivMultiple, root, tfSkuInfo, tvProductAttr, tvProductName);
    }
    // Example: if iv_delete, iv_image and iv_multiple exist but root is absent, id is still
    // R.id.root and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
