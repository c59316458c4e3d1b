/*
 * Holds direct references to the views of the split-order product item layout, so they can be
 * filled in without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which inflate R.layout.adapter_split_order_product and pass the result to bind, or they call
 * bind on a view that was already inflated. bind looks up every required child by id and stops
 * with a NullPointerException naming the first absent id. Only when all lookups succeed does it
 * run the private constructor, so every public field on a returned instance is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubEditView;

/**
 * <pre>
 *  @des         描述:拆单页面商品
 * </pre>
 */
public final class AdapterSplitOrderProductBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same object here and to root, so both refer to the
   * outer ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final AddSubEditView addSubViewAux;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlAuxQuantity;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchStatus;

  @NonNull
  public final TextView tvOriginalQty;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSpecTotalCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCheck;

  private AdapterSplitOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull AddSubEditView addSubViewAux,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlAuxQuantity, @NonNull ConstraintLayout root,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvBatch, @NonNull TextView tvBatchStatus,
      @NonNull TextView tvOriginalQty, @NonNull TextView tvProductAttr,
      @NonNull TextView tvSpecTotalCount, @NonNull TextView tvTitle, @NonNull View vCheck) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.rlAuxQuantity = rlAuxQuantity;
    this.root = root;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatch = tvBatch;
    this.tvBatchStatus = tvBatchStatus;
    this.tvOriginalQty = tvOriginalQty;
    this.tvProductAttr = tvProductAttr;
    this.tvSpecTotalCount = tvSpecTotalCount;
    this.tvTitle = tvTitle;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent's layout params are needed.
   */
  @NonNull
  public static AdapterSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // always false here, so the attach happens below and bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_split_order_product, parent, false);
    // attachToParent set to true requires a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, since it is cast to ConstraintLayout; a view of
   * another type raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static AdapterSplitOrderProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the exception below.
    // Checks run in the order written, so if both add_sub_view and tv_title are absent, only
    // add_sub_view is reported.
    missingId: {
      id = R.id.add_sub_view;
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubEditView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_aux_quantity;
      RelativeLayout rlAuxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQuantity == null) {
        break missingId;
      }

      // The root view itself fills the root field, so no findChildViewById call and no null check
      // are needed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_status;
      TextView tvBatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_original_qty;
      TextView tvOriginalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalQty == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_spec_total_count;
      TextView tvSpecTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new AdapterSplitOrderProductBinding((ConstraintLayout) rootView, addSubView,
          addSubViewAux, ivCheck, ivImage, rlAuxQuantity, root, tvAuxUnit, tvBatch, tvBatchStatus,
          tvOriginalQty, tvProductAttr, tvSpecTotalCount, tvTitle, vCheck);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // tv_batch yields a message ending in its ":id/tv_batch" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
