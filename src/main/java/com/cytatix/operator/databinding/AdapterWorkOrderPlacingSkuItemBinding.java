/*
 * Binds the adapter_work_order_placing_sku_item layout, a LinearLayout row with two
 * NumberEditTextView quantity inputs, unit views and spec, stock and schedule text. Both inflate
 * overloads inflate unattached, optionally add the view to parent, then call bind. bind finds
 * eleven required descendants in a fixed order and throws for the first one missing. A returned
 * binding has every field non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterWorkOrderPlacingSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAuxiliaryQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final RoundedImageView ivSpecImage;

  /**
   * RelativeLayout despite the ll prefix. The view with this ID in the layout must be one, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAuxiliaryQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final TextView tvAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvSkuStock;

  @NonNull
  public final TextView tvSpec;

  /**
   * Only bind calls this, once every child has been found.
   */
  private AdapterWorkOrderPlacingSkuItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAuxiliaryQty, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivQtyUnit, @NonNull RoundedImageView ivSpecImage,
      @NonNull RelativeLayout llAuxiliaryQty, @NonNull LinearLayout llQtyUnit,
      @NonNull TextView tvAuxiliaryQtyUnit, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvScheduleStatus, @NonNull TextView tvSkuStock, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.etAuxiliaryQty = etAuxiliaryQty;
    this.etQty = etQty;
    this.ivQtyUnit = ivQtyUnit;
    this.ivSpecImage = ivSpecImage;
    this.llAuxiliaryQty = llAuxiliaryQty;
    this.llQtyUnit = llQtyUnit;
    this.tvAuxiliaryQtyUnit = tvAuxiliaryQtyUnit;
    this.tvQtyUnit = tvQtyUnit;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvSkuStock = tvSkuStock;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view as the layout root for bind. parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_work_order_placing_sku_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    // After a break, id still holds the ID whose lookup returned null. For instance, with
    // et_auxiliary_qty present and et_qty absent, it is R.id.et_qty.
    missingId: {
      id = R.id.et_auxiliary_qty;
      // Searches only the descendants of rootView, never rootView itself, and returns null for a
      // missing ID. The assignment throws ClassCastException if the found view has another class.
      NumberEditTextView etAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.iv_spec_image;
      RoundedImageView ivSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecImage == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_qty;
      RelativeLayout llAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_qty_unit;
      TextView tvAuxiliaryQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_sku_stock;
      TextView tvSkuStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuStock == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterWorkOrderPlacingSkuItemBinding((LinearLayout) rootView, etAuxiliaryQty,
          etQty, ivQtyUnit, ivSpecImage, llAuxiliaryQty, llQtyUnit, tvAuxiliaryQtyUnit, tvQtyUnit,
          tvScheduleStatus, tvSkuStock, tvSpec);
    }
    // getResourceName gives the full package:type/name, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
