/*
 * Gives typed references to the 11 child views of the dialog_storage_location_sku_selector layout,
 * whose root must be a LinearLayout. inflate builds that layout and passes it to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks the children up in a fixed order and
 * throws on the first absent one, so every field of a returned instance is set.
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
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogStorageLocationSkuSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The product image uses RoundedImageView from the makeramen library; a plain ImageView under
   * iv_product_image fails in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProductImage;

  /**
   * rvSku and the two spec views are the app's own widget classes, and bind requires exactly those
   * types under their ids.
   */
  @NonNull
  public final ScrollRecyclerView rvSku;

  @NonNull
  public final SpecElementView spec2View;

  @NonNull
  public final SpecElementView spec3View;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectedSkus;

  @NonNull
  public final TextView tvSelectedTitle;

  /**
   * The first spec has only this title TextView here, while the second and third are bound as
   * SpecElementView.
   */
  @NonNull
  public final TextView tvSpec1Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after every argument has been found non-null.
   */
  private DialogStorageLocationSkuSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivProductImage,
      @NonNull ScrollRecyclerView rvSku, @NonNull SpecElementView spec2View,
      @NonNull SpecElementView spec3View, @NonNull TextView tvConfirm,
      @NonNull TextView tvProductName, @NonNull TextView tvSelectedSkus,
      @NonNull TextView tvSelectedTitle, @NonNull TextView tvSpec1Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.rvSku = rvSku;
    this.spec2View = spec2View;
    this.spec3View = spec3View;
    this.tvConfirm = tvConfirm;
    this.tvProductName = tvProductName;
    this.tvSelectedSkus = tvSelectedSkus;
    this.tvSelectedTitle = tvSelectedTitle;
    this.tvSpec1Title = tvSpec1Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageLocationSkuSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageLocationSkuSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds root to parent by hand when asked; attachToParent true
    // therefore needs a non-null parent, and root stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.dialog_storage_location_sku_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorageLocationSkuSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    // id outlives the block so that a break leaves it set to the failed lookup's id; if, say,
    // rv_sku is missing, iv_close and iv_product_image were found and the error names rv_sku.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      RoundedImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      ScrollRecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.spec2_view;
      SpecElementView spec2View = ViewBindings.findChildViewById(rootView, id);
      if (spec2View == null) {
        break missingId;
      }

      id = R.id.spec3_view;
      SpecElementView spec3View = ViewBindings.findChildViewById(rootView, id);
      if (spec3View == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_selected_skus;
      TextView tvSelectedSkus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSkus == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec1_title;
      TextView tvSpec1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all 11 lookups pass; another root type throws
      // ClassCastException here.
      return new DialogStorageLocationSkuSelectorBinding((LinearLayout) rootView, ivClose,
          ivProductImage, rvSku, spec2View, spec3View, tvConfirm, tvProductName, tvSelectedSkus,
          tvSelectedTitle, tvSpec1Title, tvTitle);
    }
    // The full resource name of the missing id goes into the message, and the NullPointerException
    // means no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
