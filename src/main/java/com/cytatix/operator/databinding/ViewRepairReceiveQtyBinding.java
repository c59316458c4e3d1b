/*
 * Holds typed references to a quantity-entry layout: two NumberEditTextView inputs, four
 * ImageViews, a LinearLayout section llAux, four TextViews and the LinearLayout root. The fields
 * pair a main widget with an aux one: etQty/etAuxQty, ivAdd/ivAuxAdd, ivSub/ivAuxSub and
 * tvUnit/tvAuxUnit. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and passes it to bind. ViewRepairReceiveSkuBinding also calls bind directly on two child
 * views it finds by id, and each call yields a separate binding.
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
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * A view binding for the `view_repair_receive_qty.xml` layout file.
 */
public final class ViewRepairReceiveQtyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. When bound from ViewRepairReceiveSkuBinding,
   * this is the child view found there, not that layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSub;

  @NonNull
  public final ImageView ivSub;

  /**
   * Found by id like the other children, so it is a LinearLayout below the root and a different
   * object from rootView.
   */
  @NonNull
  public final LinearLayout llAux;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvQtySummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ViewRepairReceiveQtyBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAuxQty, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSub,
      @NonNull ImageView ivSub, @NonNull LinearLayout llAux, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvQtySummary, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etAuxQty = etAuxQty;
    this.etQty = etQty;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSub = ivAuxSub;
    this.ivSub = ivSub;
    this.llAux = llAux;
    this.tvAuxUnit = tvAuxUnit;
    this.tvQtySummary = tvQtySummary;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepairReceiveQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepairReceiveQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_repair_receive_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called from inflate and from ViewRepairReceiveSkuBinding.bind. When called from the outer
   * bind, a missing inner view throws from here, and the message names an id of this layout.
   */
  @NonNull
  public static ViewRepairReceiveQtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Eleven lookups run in order. For example, with et_qty absent, et_aux_qty is found first, id
    // becomes R.id.et_qty, and the block exits before iv_add is searched.
    missingId: {
      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_add;
      ImageView ivAuxAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_sub;
      ImageView ivAuxSub = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxSub == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_aux;
      LinearLayout llAux = ViewBindings.findChildViewById(rootView, id);
      if (llAux == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_summary;
      TextView tvQtySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // eleven children exist.
      return new ViewRepairReceiveQtyBinding((LinearLayout) rootView, etAuxQty, etQty, ivAdd,
          ivAuxAdd, ivAuxSub, ivSub, llAux, tvAuxUnit, tvQtySummary, tvTitle, tvUnit);
    }
    // Turns the failed id into its resource name. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
