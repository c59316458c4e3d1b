/*
 * Gives typed access to the item_of_ai_product layout: a ConstraintLayout top view holding a check
 * image, a product image and two text views. inflate builds the tree and hands its root to bind.
 * bind finds cb_check, iv_image, tv_reference_price and tv_title in that order and builds the
 * holder only when all four exist. The clProduct field is the top view itself, so it and getRoot
 * return the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemOfAiProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the cb prefix this is an ImageView, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView cbCheck;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvTitle;

  private ItemOfAiProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbCheck,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivImage,
      @NonNull TextView tvReferencePrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clProduct = clProduct;
    this.ivImage = ivImage;
    this.tvReferencePrice = tvReferencePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_ai_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAiProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cb_check;
      ImageView cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so no missing-view error can name this
      // field. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      // Example: cb_check, iv_image and tv_reference_price are found but tv_title is not. Then id
      // holds tv_title when the block is left, and the exception names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfAiProductBinding((ConstraintLayout) rootView, cbCheck, clProduct, ivImage,
          tvReferencePrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
