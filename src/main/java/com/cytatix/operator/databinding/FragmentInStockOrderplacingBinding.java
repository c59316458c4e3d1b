/*
 * Collects typed references to twenty-four child views of the fragment_in_stock_orderplacing
 * layout and to its root. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing root to bind, and every path ends in bind. bind checks the children one by
 * one in a fixed order and either throws for the first absent id or builds the instance. The
 * instance has only final fields, set once in the private constructor, so it reflects the view
 * tree as found at bind time and never looks up views again.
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
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

/**
 * Binds fragment_in_stock_orderplacing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentInStockOrderplacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the batch_empty id is accepted here.
   */
  @NonNull
  public final View batchEmpty;

  /**
   * NumberEditTextView and NumberTextView fields use classes from this app's widget package. A
   * view with the right id but another class fails with ClassCastException in bind rather than
   * being skipped.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etBatch;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueStock;

  @NonNull
  public final TextView tvSelectBatch;

  /**
   * Private, so bind is the only way to build an instance. The arguments follow the same order as
   * the lookups in bind and are stored without checks.
   */
  private FragmentInStockOrderplacingBinding(@NonNull LinearLayout rootView,
      @NonNull View batchEmpty, @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull EditText etEmpty, @NonNull NumberEditTextView etQty, @NonNull ImageView ivHistory,
      @NonNull ImageView ivInvalid, @NonNull ImageView ivProduction, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llSelectAll, @NonNull RelativeLayout rlAuxQty,
      @NonNull RelativeLayout rlBatch, @NonNull OrderPlacingSpecView spec,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull NumberTextView tvInvalidDate,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvRemark, @NonNull TextView tvResidueStock,
      @NonNull TextView tvSelectBatch) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etEmpty = etEmpty;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.ivSelectAll = ivSelectAll;
    this.llBatchDate = llBatchDate;
    this.llQty = llQty;
    this.llSelectAll = llSelectAll;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.spec = spec;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvResidueStock = tvResidueStock;
    this.tvSelectBatch = tvSelectBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make the inflater return the
    // parent instead of the inflated root, and bind needs the root. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_in_stock_orderplacing, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is added
    // before bind runs, so if bind throws, the root has already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere. That root must contain views with all
   * twenty-four ids, each of the class declared for its field.
   */
  @NonNull
  public static FragmentInStockOrderplacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, not layout order. With both et_qty
      // and tv_remark absent, the first break happens at et_qty, and that is the id named.
      id = R.id.batch_empty;
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // The generic lookup result is cast to NumberEditTextView at this assignment. A differently
      // typed view with this id therefore throws ClassCastException instead of breaking out.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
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

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = ViewBindings.findChildViewById(rootView, id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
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

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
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

      id = R.id.tv_residue_stock;
      TextView tvResidueStock = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      // Last lookup: getting past this check means all twenty-four views were found and no id is
      // left to report.
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so an absent child is reported by id
      // even when the root type is also wrong. A non-LinearLayout root with all children present
      // throws ClassCastException.
      return new FragmentInStockOrderplacingBinding((LinearLayout) rootView, batchEmpty, etAuxQty,
          etBatch, etEmpty, etQty, ivHistory, ivInvalid, ivProduction, ivSelectAll, llBatchDate,
          llQty, llSelectAll, rlAuxQty, rlBatch, spec, tvAuxQtyTitle, tvAuxQtyUnit, tvBatchTitle,
          tvInvalidDate, tvProductionDate, tvQtyUnit, tvRemark, tvResidueStock, tvSelectBatch);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName gives the
    // qualified form; for example, an absent tv_select_batch yields a message ending in
    // id/tv_select_batch.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException, so the resource name in the message is the only thing identifying
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
