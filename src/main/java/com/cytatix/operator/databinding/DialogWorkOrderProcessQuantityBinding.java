/*
 * Binds the dialog_work_order_process_quantity layout: a main quantity input and an auxiliary
 * quantity row, each with a unit label, plus title, cancel and commit text views. inflate builds
 * the view tree and then calls bind. bind looks up all nine children in a fixed order and fails on
 * the first absent one, so a returned binding always holds every field non-null. The two quantity
 * inputs are the project's NumberEditTextView widget, so the layout must declare that exact class
 * for those ids.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Instances come only from bind, which is reached through either inflate overload or directly on
 * an already inflated root.
 */
public final class DialogWorkOrderProcessQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditTextView etAuxiliaryQty;

  @NonNull
  public final NumberEditTextView etQty;

  /**
   * The auxiliary row's container is a required child like the rest; bind throws if the layout
   * omits it, even though the auxiliary views inside it are looked up separately.
   */
  @NonNull
  public final LinearLayout llAuxiliaryQty;

  @NonNull
  public final TextView tvAuxiliaryQtyUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvTitle;

  private DialogWorkOrderProcessQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etAuxiliaryQty, @NonNull NumberEditTextView etQty,
      @NonNull LinearLayout llAuxiliaryQty, @NonNull TextView tvAuxiliaryQtyUnit,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAuxiliaryQty = etAuxiliaryQty;
    this.etQty = etQty;
    this.llAuxiliaryQty = llAuxiliaryQty;
    this.tvAuxiliaryQtyUnit = tvAuxiliaryQtyUnit;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkOrderProcessQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkOrderProcessQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams; attaching is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_work_order_process_quantity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkOrderProcessQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; changing the order only changes which id
      // is reported when several are absent at once.
      id = R.id.et_auxiliary_qty;
      NumberEditTextView etAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_qty;
      LinearLayout llAuxiliaryQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryQty == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_qty_unit;
      TextView tvAuxiliaryQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliaryQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; another root type fails with
      // ClassCastException after all lookups passed.
      return new DialogWorkOrderProcessQuantityBinding((ConstraintLayout) rootView, etAuxiliaryQty,
          etQty, llAuxiliaryQty, tvAuxiliaryQtyUnit, tvCancel, tvCommit, tvQtyTitle, tvQtyUnit,
          tvTitle);
    }
    // Example: with et_qty absent, id was last set to R.id.et_qty, so the message names et_qty
    // even if later ids such as tv_commit are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
