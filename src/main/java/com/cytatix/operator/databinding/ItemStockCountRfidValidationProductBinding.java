/*
 * Binds the item_stock_count_rfid_validation_product row: a LinearLayout root carrying an image
 * and name, barcode and attribute text. inflate creates the views and hands them to bind. bind
 * checks iv_image, tv_attr, tv_barcode and tv_name in that order and exposes the root both through
 * getRoot and through the root field. Any absent child aborts construction, so a binding never
 * holds a null view.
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

public final class ItemStockCountRfidValidationProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView; bind takes it from the root by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  private ItemStockCountRfidValidationProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout root, @NonNull TextView tvAttr,
      @NonNull TextView tvBarcode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.root = root;
    this.tvAttr = tvAttr;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockCountRfidValidationProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockCountRfidValidationProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false applies the parent's layout params without attaching. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_count_rfid_validation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockCountRfidValidationProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast sits between lookups without touching id, so a root that is not a LinearLayout
      // throws ClassCastException after iv_image has been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      // For example, if tv_attr is present but tv_barcode is not, id holds R.id.tv_barcode at the
      // break and the error reports that name.
      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStockCountRfidValidationProductBinding((LinearLayout) rootView, ivImage, root,
          tvAttr, tvBarcode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
