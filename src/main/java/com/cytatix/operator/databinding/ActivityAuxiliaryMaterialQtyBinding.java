/*
 * Collects fifteen required child views of one layout into final public fields on a binding rooted
 * at a LinearLayout. The fifteen are two EditText, two NumberEditTextView, a ProductDetailView,
 * three ImageView, four TextView, two LinearLayout and one RelativeLayout. Callers use either
 * inflate overload, which inflates the layout and hands the result to bind. bind looks the views
 * up in a fixed order and stops at the first one that is absent; only when all fifteen resolve
 * does it call the private constructor. After construction the binding holds only these
 * references, and none of them is ever reassigned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds activity_auxiliary_material_qty; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityAuxiliaryMaterialQtyBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuxLossRatio;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etLossRatio;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlStock;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * The constructor is private, so an instance can only come from bind, after every lookup has
   * succeeded. Arguments are stored as given, in the same order as the fields.
   */
  private ActivityAuxiliaryMaterialQtyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuxLossRatio, @NonNull NumberEditTextView etAuxQty,
      @NonNull EditText etLossRatio, @NonNull NumberEditTextView etQty, @NonNull ImageView ivDel,
      @NonNull ImageView ivDrop, @NonNull ImageView ivQtyUnit, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llQtyUnit, @NonNull ProductDetailView pdView,
      @NonNull RelativeLayout rlStock, @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvSave, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.etAuxLossRatio = etAuxLossRatio;
    this.etAuxQty = etAuxQty;
    this.etLossRatio = etLossRatio;
    this.etQty = etQty;
    this.ivDel = ivDel;
    this.ivDrop = ivDrop;
    this.ivQtyUnit = ivQtyUnit;
    this.llAuxQty = llAuxQty;
    this.llQtyUnit = llQtyUnit;
    this.pdView = pdView;
    this.rlStock = rlStock;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuxiliaryMaterialQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuxiliaryMaterialQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root instead of
    // parent. addView then attaches it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auxiliary_material_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuxiliaryMaterialQtyBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path below. Only a
    // run in which every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.et_aux_loss_ratio;
      // findChildViewById searches the root's descendants, not the root itself. A null result
      // means no descendant carries this id.
      EditText etAuxLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (etAuxLossRatio == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // The generic lookup is cast on assignment, so a view with this id of another class raises
      // ClassCastException here rather than returning null.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_loss_ratio;
      EditText etLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (etLossRatio == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      // ProductDetailView is a project widget; as with the others, only its presence under this id
      // is checked.
      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // is reported. For example, if both rl_stock and tv_save are missing, the error names
      // rl_stock.
      id = R.id.rl_stock;
      RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
      if (rlStock == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityAuxiliaryMaterialQtyBinding((LinearLayout) rootView, etAuxLossRatio,
          etAuxQty, etLossRatio, etQty, ivDel, ivDrop, ivQtyUnit, llAuxQty, llQtyUnit, pdView,
          rlStock, tvAuxQtyUnit, tvQtyUnit, tvSave, tvTotalStock);
    }
    // Example: if the first fourteen lookups succeed and tv_total_stock is absent, id is
    // R.id.tv_total_stock and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
