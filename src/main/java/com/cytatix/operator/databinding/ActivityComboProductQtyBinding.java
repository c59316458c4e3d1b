/*
 * Holds typed references to the LinearLayout root of R.layout.activity_combo_product_qty and
 * seventeen child views: a number input, three icons, four linear rows, a product detail view, two
 * relative rows, a spec view and five labels. Both inflate overloads end in bind, which looks up
 * every id in a fixed order and calls the private constructor only after all of them are found.
 * All fields are final and set once, so a binding always points at the views that existed when
 * bind ran.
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
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Binds activity_combo_product_qty; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityComboProductQtyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the lookup for et_qty. A view of another class under that id fails the implicit
   * generic cast in bind with ClassCastException, so this field never holds the wrong type.
   */
  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivDrop;

  /**
   * The layout has paired views: ivDrop and ivDrop1, llTotalStock and llTotalStock1, tvTotalStock
   * and tvTotalStock1. Each one is found under its own id, so removing either member of a pair
   * breaks bind.
   */
  @NonNull
  public final ImageView ivDrop1;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llTotalStock;

  @NonNull
  public final LinearLayout llTotalStock1;

  /**
   * Custom ProductDetailView from the app's widget package; bind only looks it up and does not
   * configure it.
   */
  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final RelativeLayout rlSpecStorage;

  @NonNull
  public final RelativeLayout rlStock;

  /**
   * OrderPlacingSpecView found under id spec. Like every field here, it is stored exactly as
   * found.
   */
  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvQtyTotal;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTotalStock1;

  /**
   * Private so that instances come only from bind, which has already ensured that every argument
   * is non-null before it is stored.
   */
  private ActivityComboProductQtyBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivDrop, @NonNull ImageView ivDrop1,
      @NonNull ImageView ivQtyUnit, @NonNull LinearLayout llQty, @NonNull LinearLayout llQtyUnit,
      @NonNull LinearLayout llTotalStock, @NonNull LinearLayout llTotalStock1,
      @NonNull ProductDetailView pdView, @NonNull RelativeLayout rlSpecStorage,
      @NonNull RelativeLayout rlStock, @NonNull OrderPlacingSpecView spec,
      @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit, @NonNull TextView tvSave,
      @NonNull TextView tvTotalStock, @NonNull TextView tvTotalStock1) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.ivDrop = ivDrop;
    this.ivDrop1 = ivDrop1;
    this.ivQtyUnit = ivQtyUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.llTotalStock = llTotalStock;
    this.llTotalStock1 = llTotalStock1;
    this.pdView = pdView;
    this.rlSpecStorage = rlSpecStorage;
    this.rlStock = rlStock;
    this.spec = spec;
    this.tvQtyTotal = tvQtyTotal;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalStock1 = tvTotalStock1;
  }

  /**
   * Returns the LinearLayout that bind cast from the View it was given. The narrowed return type
   * lets callers use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityComboProductQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboProductQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it. Passing false for
    // attach makes inflate return the layout's own root rather than the parent, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_combo_product_qty, parent, false);
    // When attachToParent is true, addView is called on parent, so a parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_qty through tv_total_stock1 in declaration order and stops at the first null. For
   * example, if et_qty and iv_drop resolve but iv_drop1 does not, id still holds R.id.iv_drop1
   * when the block is left, and the exception names that id.
   */
  @NonNull
  public static ActivityComboProductQtyBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every break jumps past the return to the error path below. Only a run in which all seventeen
    // checks pass reaches the constructor.
    missingId: {
      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_drop1;
      ImageView ivDrop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop1 == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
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

      id = R.id.ll_total_stock;
      LinearLayout llTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStock == null) {
        break missingId;
      }

      id = R.id.ll_total_stock1;
      LinearLayout llTotalStock1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStock1 == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.rl_spec_storage;
      RelativeLayout rlSpecStorage = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecStorage == null) {
        break missingId;
      }

      id = R.id.rl_stock;
      RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
      if (rlStock == null) {
        break missingId;
      }

      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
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

      id = R.id.tv_total_stock1;
      TextView tvTotalStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; none of the child lookups above check
      // that.
      return new ActivityComboProductQtyBinding((LinearLayout) rootView, etQty, ivDrop, ivDrop1,
          ivQtyUnit, llQty, llQtyUnit, llTotalStock, llTotalStock1, pdView, rlSpecStorage, rlStock,
          spec, tvQtyTotal, tvQtyUnit, tvSave, tvTotalStock, tvTotalStock1);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // com.cytatix.operator:id/iv_drop1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a complete binding or nothing, never one with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
