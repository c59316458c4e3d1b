/*
 * Binds the order-placing spec layout, giving typed access to its drop icon, containers, a
 * SpecElementView, an ExpandableTextView and several text views. Both inflate overloads end in
 * bind, which finds eleven child views in a fixed order. The instance is built only when all
 * eleven are present, and callers then work with the fields and getRoot.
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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;

public final class OrderplacingSpecViewBinding implements ViewBinding {
  /**
   * Root LinearLayout of the tree; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as SpecElementView, so the view at spec3_view must be that class, or the assignment from
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SpecElementView spec3View;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQtyTotalSpec;

  @NonNull
  public final TextView tvQtyUnit;

  /**
   * Declared as ExpandableTextView rather than TextView, so a plain TextView at this id would fail
   * the lookup's cast in bind.
   */
  @NonNull
  public final ExpandableTextView tvSelectedSpec;

  @NonNull
  public final TextView tvTotalAuxQty;

  @NonNull
  public final TextView tvTotalQty;

  private OrderplacingSpecViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llQtyUnit, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlBottom, @NonNull SpecElementView spec3View,
      @NonNull TextView tvClear, @NonNull TextView tvQtyTotalSpec, @NonNull TextView tvQtyUnit,
      @NonNull ExpandableTextView tvSelectedSpec, @NonNull TextView tvTotalAuxQty,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.llQtyUnit = llQtyUnit;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.spec3View = spec3View;
    this.tvClear = tvClear;
    this.tvQtyTotalSpec = tvQtyTotalSpec;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSelectedSpec = tvSelectedSpec;
    this.tvTotalAuxQty = tvTotalAuxQty;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static OrderplacingSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to shape layout parameters. Attaching
   * happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static OrderplacingSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orderplacing_spec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderplacingSpecViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id set to the missing view. For example,
    // if rl_bottom is absent, iv_drop, ll_qty_unit and rl_body are found, id is R.id.rl_bottom at
    // the break, and the later ids are never checked.
    missingId: {
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.spec3_view;
      SpecElementView spec3View = ViewBindings.findChildViewById(rootView, id);
      if (spec3View == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_qty_total_spec;
      TextView tvQtyTotalSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotalSpec == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_selected_spec;
      ExpandableTextView tvSelectedSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_aux_qty;
      TextView tvTotalAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAuxQty == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new OrderplacingSpecViewBinding((LinearLayout) rootView, ivDrop, llQtyUnit, rlBody,
          rlBottom, spec3View, tvClear, tvQtyTotalSpec, tvQtyUnit, tvSelectedSpec, tvTotalAuxQty,
          tvTotalQty);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
