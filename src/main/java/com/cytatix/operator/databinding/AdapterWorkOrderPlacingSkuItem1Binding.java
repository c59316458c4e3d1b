/*
 * Binds the adapter_work_order_placing_sku_item1 layout, a ConstraintLayout row holding three
 * NumberEditTextView inputs plus unit, price, stock, spec and schedule views. Each inflate
 * overload creates the view tree unattached, optionally adds it to parent, and passes it to bind.
 * bind resolves seventeen required descendants in a fixed order and throws on the first missing
 * one; otherwise it builds a binding whose every field is non-null. The constructor is private, so
 * bind is the only way to get an instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterWorkOrderPlacingSkuItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clPrice is a nested ConstraintLayout found by ID, distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final NumberEditTextView etAuxiliaryQty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final RoundedImageView ivSpecImage;

  /**
   * Declared as RelativeLayout despite the ll prefix. The layout's view with this ID must be a
   * RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAuxiliaryQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final TextView tvAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvSkuStock;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private and reached only from bind, after each argument has been found, which is what makes
   * the non-null annotations hold.
   */
  private AdapterWorkOrderPlacingSkuItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull NumberEditTextView etAuxiliaryQty,
      @NonNull NumberEditTextView etPrice, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivQtyUnit, @NonNull RoundedImageView ivSpecImage,
      @NonNull RelativeLayout llAuxiliaryQty, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyUnit, @NonNull TextView tvAuxiliaryQtyUnit,
      @NonNull TextView tvLastPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvScheduleStatus, @NonNull TextView tvSkuStock,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.etAuxiliaryQty = etAuxiliaryQty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivQtyUnit = ivQtyUnit;
    this.ivSpecImage = ivSpecImage;
    this.llAuxiliaryQty = llAuxiliaryQty;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.tvAuxiliaryQtyUnit = tvAuxiliaryQtyUnit;
    this.tvLastPrice = tvLastPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvSkuStock = tvSkuStock;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_work_order_placing_sku_item1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderPlacingSkuItem1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    // Because id is reassigned before each lookup, the value left after a break is the first
    // absent ID in checking order. For example, if cl_price and et_auxiliary_qty exist but
    // et_price does not, id ends as R.id.et_price and the error names that view.
    missingId: {
      id = R.id.cl_price;
      // findChildViewById returns null when no descendant of rootView has this ID; the root itself
      // is not checked. A match of another class throws ClassCastException on assignment.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.et_auxiliary_qty;
      NumberEditTextView etAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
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

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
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

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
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

      // The root is cast, not looked up, so a layout root that is not a ConstraintLayout throws
      // ClassCastException here. The argument list must keep the constructor's order, because many
      // entries share the TextView type.
      return new AdapterWorkOrderPlacingSkuItem1Binding((ConstraintLayout) rootView, clPrice,
          etAuxiliaryQty, etPrice, etQty, ivQtyUnit, ivSpecImage, llAuxiliaryQty, llQty, llQtyUnit,
          tvAuxiliaryQtyUnit, tvLastPrice, tvPriceTitle, tvQtyTitle, tvQtyUnit, tvScheduleStatus,
          tvSkuStock, tvSpec);
    }
    // Resolves the numeric ID to its package:type/name resource name, so the NullPointerException
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
