/*
 * Binds activity_batch_print_label to a LinearLayout root plus nine required descendants,
 * including one SelectUnitView and one OrderPlacingSpecView. inflate creates the tree, optionally
 * adds it to a parent, then delegates to bind. bind resolves each id in turn, leaves the labeled
 * block at the first null, and turns that id into a resource name for a NullPointerException. On
 * success the public fields point straight at the live views.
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
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;

/**
 * Binds activity_batch_print_label; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityBatchPrintLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Must be a SelectUnitView, or a subclass, in the layout; a view of another type with this id
   * makes bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final SelectUnitView selectUnitView;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvClearQty;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores references only; nothing here inflates or checks the views, since bind has already done
   * the checks.
   */
  private ActivityBatchPrintLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull SelectUnitView selectUnitView, @NonNull OrderPlacingSpecView specView,
      @NonNull TextView tvClearQty, @NonNull TextView tvPrice, @NonNull TextView tvProductAttr,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.selectUnitView = selectUnitView;
    this.specView = specView;
    this.tvClearQty = tvClearQty;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent and must be attached
   * by the caller.
   */
  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches on its own. Attaching
    // happens only in the branch below, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout with every id below among its descendants; a ViewGroup
   * root of another type finds its children but fails the cast at the end.
   */
  @NonNull
  public static ActivityBatchPrintLabelBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.select_unit_view;
      SelectUnitView selectUnitView = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitView == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_clear_qty;
      TextView tvClearQty = ViewBindings.findChildViewById(rootView, id);
      if (tvClearQty == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      // tv_save is checked after tv_product_attr and before tv_title; with all three missing, the
      // error would name tv_product_attr.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityBatchPrintLabelBinding((LinearLayout) rootView, ivImage, selectUnitView,
          specView, tvClearQty, tvPrice, tvProductAttr, tvSave, tvTitle, tvTotal);
    }
    // Only reached through a break, when id holds the first required id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
