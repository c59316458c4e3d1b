/*
 * Holds direct, typed references to the views of the fragment_transfer_order_placing layout so
 * callers skip repeated id lookups. Calls flow from either inflate overload into bind and then
 * into the private constructor. bind must find all twenty-five required child views before it
 * builds an instance around the LinearLayout root. The first absent id aborts with a
 * NullPointerException that names it, so a partly bound object can never exist. After construction
 * nothing changes: every field is final and getRoot only exposes the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Binds fragment_transfer_order_placing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentTransferOrderPlacingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that type; it is private and
   * read only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor and is never null,
   * since bind rejects any missing view before construction.
   */
  @NonNull
  public final RecyclerView batchRecyclerView;

  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * A plain EditText, unlike etQty and etAuxQty, which are the app's NumberEditTextView. The
   * generic lookup in bind assigns into locals of these exact types, so if the layout's widget
   * class changes, bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final ImageView ivSpecStock;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llBatchCount;

  @NonNull
  public final LinearLayout llQty;

  /**
   * A descendant LinearLayout separate from rootView. The child lookup searches only below the
   * root and never matches the root itself, so this is a different view even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlSpecStock;

  @NonNull
  public final RelativeLayout rlStock;

  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvClearBatch;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAuxQty;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSpecStock;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Private, so bind is the only way to create an instance. Arguments must follow the field order
   * exactly; four ImageViews and nine TextViews sit in runs, and swapping two of them would
   * compile silently.
   */
  private FragmentTransferOrderPlacingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView batchRecyclerView, @NonNull NumberEditTextView etAuxQty,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etQty, @NonNull ImageView ivDrop,
      @NonNull ImageView ivHistory, @NonNull ImageView ivQtyUnit, @NonNull ImageView ivSpecStock,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llBatchCount, @NonNull LinearLayout llQty, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlSpecStock, @NonNull RelativeLayout rlStock,
      @NonNull OrderPlacingSpecView spec, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvClearBatch, @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalAuxQty, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalSpecStock, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.batchRecyclerView = batchRecyclerView;
    this.etAuxQty = etAuxQty;
    this.etEmpty = etEmpty;
    this.etQty = etQty;
    this.ivDrop = ivDrop;
    this.ivHistory = ivHistory;
    this.ivQtyUnit = ivQtyUnit;
    this.ivSpecStock = ivSpecStock;
    this.llAddRemark = llAddRemark;
    this.llAuxQty = llAuxQty;
    this.llBatchCount = llBatchCount;
    this.llQty = llQty;
    this.llRoot = llRoot;
    this.rlSpecStock = rlSpecStock;
    this.rlStock = rlStock;
    this.spec = spec;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvClearBatch = tvClearBatch;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvTotalAuxQty = tvTotalAuxQty;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSpecStock = tvTotalSpecStock;
    this.tvTotalStock = tvTotalStock;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout attributes are not turned into layout params
   * and nothing is attached.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params, always with attach
   * set to false, then adds the view itself when asked. This keeps the returned root the inflated
   * layout rather than the parent. A true attachToParent needs a non-null parent, because addView
   * is called on it.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_order_placing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, keeping each result in a local and leaving the labeled block
   * at the first null. Example: if iv_drop is absent, the four checks before it pass, id still
   * holds R.id.iv_drop at the break, and the twenty later ids are never searched.
   */
  @NonNull
  public static FragmentTransferOrderPlacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking out of this label skips the return and falls through to the error path; the block's
    // only normal exit is the return.
    missingId: {
      id = R.id.batch_recycler_view;
      // Searches the root's descendants only; a view with this id outside rootView, or the root
      // itself, is not found.
      RecyclerView batchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (batchRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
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

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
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

      id = R.id.iv_spec_stock;
      ImageView ivSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecStock == null) {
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

      id = R.id.ll_batch_count;
      LinearLayout llBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCount == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_spec_stock;
      RelativeLayout rlSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecStock == null) {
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

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_clear_batch;
      TextView tvClearBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvClearBatch == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      id = R.id.tv_total_spec_stock;
      TextView tvTotalSpecStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpecStock == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup succeeds. Because rootView arrives as a
      // plain View, a root of another type throws ClassCastException instead of the missing-view
      // error.
      return new FragmentTransferOrderPlacingBinding((LinearLayout) rootView, batchRecyclerView,
          etAuxQty, etEmpty, etQty, ivDrop, ivHistory, ivQtyUnit, ivSpecStock, llAddRemark,
          llAuxQty, llBatchCount, llQty, llRoot, rlSpecStock, rlStock, spec, tvAuxQtyUnit,
          tvClearBatch, tvQtyTitle, tvQtyUnit, tvRemark, tvTotalAuxQty, tvTotalQty,
          tvTotalSpecStock, tvTotalStock);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, for example
    // ending in id/iv_drop, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the caller never receives a binding whose non-null fields could be empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
