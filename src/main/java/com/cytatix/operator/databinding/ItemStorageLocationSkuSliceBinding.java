/*
 * Keeps references to the views of one selectable SKU spec row whose root is a LinearLayout, so
 * list code can set the image, SKU number and spec name directly. Inflation goes through inflate,
 * which may attach the row to a parent and always ends in bind. bind looks up the four named
 * children in order and throws a NullPointerException naming the first one missing; the root field
 * is simply the outer view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStorageLocationSkuSliceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundedImageView ivSpecImage;

  /**
   * Same object as getRoot; it is assigned from the cast root, not found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSkuNo;

  @NonNull
  public final TextView tvSpecName;

  private ItemStorageLocationSkuSliceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RoundedImageView ivSpecImage,
      @NonNull LinearLayout root, @NonNull TextView tvSkuNo, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSpecImage = ivSpecImage;
    this.root = root;
    this.tvSkuNo = tvSkuNo;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLocationSkuSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLocationSkuSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind's input the row view itself; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_storage_location_sku_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLocationSkuSliceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Ids are checked in the order iv_select, iv_spec_image, tv_sku_no, tv_spec_name, so when
    // several are absent the first in that order is reported.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_spec_image;
      RoundedImageView ivSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecImage == null) {
        break missingId;
      }

      // No lookup is needed for root, so id keeps its previous value; if the root is not a
      // LinearLayout, this cast throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_sku_no;
      TextView tvSkuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNo == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ItemStorageLocationSkuSliceBinding((LinearLayout) rootView, ivSelect, ivSpecImage,
          root, tvSkuNo, tvSpecName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
