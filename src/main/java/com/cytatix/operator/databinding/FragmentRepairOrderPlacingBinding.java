/*
 * Maps the fragment_repair_order_placing layout onto one object whose final fields point at twenty
 * of its views, with the root kept behind getRoot. Callers either inflate the layout through an
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which looks
 * up the ids in field order and creates the object only after all twenty lookups succeed. The
 * fields are final, so the view references never change after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Binds fragment_repair_order_placing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentRepairOrderPlacingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so outside code sees the root only through the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id. Because the fields
   * are final, binding again means calling bind and using the new object it returns.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivReasonHistory;

  @NonNull
  public final ImageView ivRequirementHistory;

  @NonNull
  public final LinearLayout llAddReason;

  @NonNull
  public final LinearLayout llAddRequirement;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RecyclerView rvRequirementImage;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvQtyTotal;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRequirement;

  private FragmentRepairOrderPlacingBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etPrice, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivQtyUnit, @NonNull ImageView ivReasonHistory,
      @NonNull ImageView ivRequirementHistory, @NonNull LinearLayout llAddReason,
      @NonNull LinearLayout llAddRequirement, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llQty,
      @NonNull RecyclerView rvRequirementImage, @NonNull OrderPlacingSpecView specView,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvPriceUnit, @NonNull TextView tvQtyTotal,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvReason, @NonNull TextView tvRequirement) {
    this.rootView = rootView;
    this.etAuxQty = etAuxQty;
    this.etEmpty = etEmpty;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivQtyUnit = ivQtyUnit;
    this.ivReasonHistory = ivReasonHistory;
    this.ivRequirementHistory = ivRequirementHistory;
    this.llAddReason = llAddReason;
    this.llAddRequirement = llAddRequirement;
    this.llAuxQty = llAuxQty;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.rvRequirementImage = rvRequirementImage;
    this.specView = specView;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvReason = tvReason;
    this.tvRequirement = tvRequirement;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and no attachment, so the root gets no layout params from a
   * parent and is added nowhere.
   */
  @NonNull
  public static FragmentRepairOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent but still return the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_repair_order_placing, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout and searches the views under rootView. A
   * missing view or a wrong type ends the call with an exception, never with a partly filled
   * object.
   */
  @NonNull
  public static FragmentRepairOrderPlacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the error path with id still set to the id that failed.
    missingId: {
      id = R.id.et_aux_qty;
      // The generic result is cast to the local's type, so a view under et_aux_qty that is not a
      // NumberEditTextView throws ClassCastException here instead of producing null.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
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

      id = R.id.iv_reason_history;
      ImageView ivReasonHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonHistory == null) {
        break missingId;
      }

      id = R.id.iv_requirement_history;
      ImageView ivRequirementHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivRequirementHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_reason;
      LinearLayout llAddReason = ViewBindings.findChildViewById(rootView, id);
      if (llAddReason == null) {
        break missingId;
      }

      id = R.id.ll_add_requirement;
      LinearLayout llAddRequirement = ViewBindings.findChildViewById(rootView, id);
      if (llAddRequirement == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rv_requirement_image;
      RecyclerView rvRequirementImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirementImage == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_total;
      TextView tvQtyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotal == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentRepairOrderPlacingBinding((LinearLayout) rootView, etAuxQty, etEmpty,
          etPrice, etQty, ivQtyUnit, ivReasonHistory, ivRequirementHistory, llAddReason,
          llAddRequirement, llAuxQty, llPrice, llQty, rvRequirementImage, specView, tvAuxQtyUnit,
          tvPriceUnit, tvQtyTotal, tvQtyUnit, tvReason, tvRequirement);
    }
    // Turns the numeric id back into its resource name for the message. For example, if et_price
    // and tv_reason are both absent, the lookups stop at et_price and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
