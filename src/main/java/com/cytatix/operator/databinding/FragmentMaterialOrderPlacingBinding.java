/*
 * Gives typed, non-null access to the views of the fragment_material_order_placing layout, whose
 * root is a NestedScrollView. Callers get an instance from either inflate overload, which inflates
 * and then calls bind, or from bind on an existing root. bind fetches twenty-four required child
 * views in a fixed order. The first absent view stops the lookups and raises an exception carrying
 * its resource name, while success yields an instance whose fields are final.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class FragmentMaterialOrderPlacingBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to NestedScrollView only after every
   * child lookup succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Three fields use NumberEditTextView, and bind requests that type for their IDs. The layout
   * must declare that class or a subclass there, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * A plain EditText, unlike the three NumberEditTextView fields, yet required like every other
   * view here.
   */
  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final NumberEditTextView etTotalLength;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivWarehouseDrop;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llTotalLength;

  @NonNull
  public final TextView tvAuxLengthTip;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyTotal;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalLengthTitle;

  @NonNull
  public final TextView tvTotalLengthUnit;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTotalWeight;

  /**
   * Private and reached only from bind once all lookups are non-null, so no instance can hold a
   * missing view.
   */
  private FragmentMaterialOrderPlacingBinding(@NonNull NestedScrollView rootView,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etQty, @NonNull NumberEditTextView etTotalLength,
      @NonNull ImageView ivHistory, @NonNull ImageView ivQtyUnit,
      @NonNull ImageView ivWarehouseDrop, @NonNull LinearLayout llAddRemark,
      @NonNull LinearLayout llAuxQty, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyUnit, @NonNull LinearLayout llStock,
      @NonNull LinearLayout llTotalLength, @NonNull TextView tvAuxLengthTip,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalLengthTitle,
      @NonNull TextView tvTotalLengthUnit, @NonNull TextView tvTotalStock,
      @NonNull TextView tvTotalWeight) {
    this.rootView = rootView;
    this.etAuxQty = etAuxQty;
    this.etEmpty = etEmpty;
    this.etQty = etQty;
    this.etTotalLength = etTotalLength;
    this.ivHistory = ivHistory;
    this.ivQtyUnit = ivQtyUnit;
    this.ivWarehouseDrop = ivWarehouseDrop;
    this.llAddRemark = llAddRemark;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.llStock = llStock;
    this.llTotalLength = llTotalLength;
    this.tvAuxLengthTip = tvAuxLengthTip;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvTotalLengthTitle = tvTotalLengthTitle;
    this.tvTotalLengthUnit = tvTotalLengthUnit;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalWeight = tvTotalWeight;
  }

  /**
   * Returns the same view bind received, typed as NestedScrollView through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout parameters and is left detached.
   */
  @NonNull
  public static FragmentMaterialOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself. The parent, when
    // given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_material_order_placing, parent, false);
    // Manual attach. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, then casts rootView. It also accepts a root
   * inflated by other means, as long as it is this layout.
   */
  @NonNull
  public static FragmentMaterialOrderPlacingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below. Only a run where every view
    // is found reaches the return.
    missingId: {
      id = R.id.et_aux_qty;
      // The generic lookup takes its type from the variable, so a mismatched view class surfaces
      // as ClassCastException here, not as null.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.et_total_length;
      NumberEditTextView etTotalLength = ViewBindings.findChildViewById(rootView, id);
      if (etTotalLength == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_drop;
      ImageView ivWarehouseDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseDrop == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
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

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_total_length;
      LinearLayout llTotalLength = ViewBindings.findChildViewById(rootView, id);
      if (llTotalLength == null) {
        break missingId;
      }

      id = R.id.tv_aux_length_tip;
      TextView tvAuxLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxLengthTip == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_length_title;
      TextView tvTotalLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLengthTitle == null) {
        break missingId;
      }

      // Example: if tv_total_length_unit is absent, twenty-one earlier lookups succeed, id holds
      // R.id.tv_total_length_unit, and the last two lookups never run.
      id = R.id.tv_total_length_unit;
      TextView tvTotalLengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLengthUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // Reached only when all twenty-four views exist. The root cast is the final check and fails
      // with ClassCastException for a root that is not a NestedScrollView.
      return new FragmentMaterialOrderPlacingBinding((NestedScrollView) rootView, etAuxQty, etEmpty,
          etQty, etTotalLength, ivHistory, ivQtyUnit, ivWarehouseDrop, llAddRemark, llAuxQty, llQty,
          llQtyUnit, llStock, llTotalLength, tvAuxLengthTip, tvAuxQtyTitle, tvAuxQtyUnit,
          tvQtyTitle, tvQtyTotal, tvQtyUnit, tvRemark, tvTotalLengthTitle, tvTotalLengthUnit,
          tvTotalStock, tvTotalWeight);
    }
    // id still holds the failed lookup's ID, so the message shows its full resource name, such as
    // package:id/tv_total_length_unit in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
