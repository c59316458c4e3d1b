/*
 * Gathers 34 typed child views of fragment_stock_orderplacing into one object with a public final
 * field per view. They include EditText and NumberEditTextView fields, ImageViews, LinearLayout
 * and RelativeLayout containers, TextViews and an OrderPlacingSpecView. inflate builds the tree
 * and hands it to bind. bind resolves each id in alphabetical order of id name and stops at the
 * first one that is missing, throwing an error. Otherwise it passes all views by position to the
 * private constructor. The binding only holds references set once; reading or changing the views
 * is left to callers.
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
 * Binds fragment_stock_orderplacing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockOrderplacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying R.id.batch_empty satisfies the check.
   */
  @NonNull
  public final View batchEmpty;

  /**
   * One of five fields typed NumberEditTextView. If a view has this id but an unrelated class,
   * bind throws ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * etBatch and etEmpty accept any EditText, including subclasses, because the cast checks only
   * assignability.
   */
  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  /**
   * The five ImageView ids run alphabetically from iv_history to iv_qty_unit, so a missing iv_ id
   * is reported only after every et_ id has resolved.
   */
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivQtyUnit;

  /**
   * LinearLayout containers. Like every field here, the reference is fixed at construction, so
   * re-inflating the layout requires a new binding.
   */
  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  /**
   * The four RelativeLayout fields are looked up right after the LinearLayout ones, following the
   * alphabetical id order.
   */
  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * Only field typed OrderPlacingSpecView. Its lookup sits between rl_price and tv_aux_qty_title
   * in the check order.
   */
  @NonNull
  public final OrderPlacingSpecView spec;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCost;

  /**
   * tvInvalidDate and tvProductionDate are typed NumberTextView, which is stricter than the plain
   * TextView used by the other tv fields.
   */
  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final TextView tvOriginPriceUnit;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyUnit;

  /**
   * tvRemark and tvSelectBatch are the last two ids checked, so their absence is reported only
   * when every other view has resolved.
   */
  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectBatch;

  /**
   * The nine TextView parameters share one type, as do the five NumberEditTextView and five
   * ImageView ones. Swapping two arguments in the call from bind would still compile but wire
   * fields to the wrong views, so keep the argument order matched to these parameters.
   */
  private FragmentStockOrderplacingBinding(@NonNull LinearLayout rootView, @NonNull View batchEmpty,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etDiscount, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etOriginPrice, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivHistory, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivPriceUnit, @NonNull ImageView ivProduction, @NonNull ImageView ivQtyUnit,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llOriginPrice,
      @NonNull LinearLayout llPriceUnit, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyUnit, @NonNull RelativeLayout rlAuxQty,
      @NonNull RelativeLayout rlBatch, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlPrice, @NonNull OrderPlacingSpecView spec,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull TextView tvCost,
      @NonNull NumberTextView tvInvalidDate, @NonNull TextView tvOriginPriceUnit,
      @NonNull TextView tvPriceUnit, @NonNull NumberTextView tvProductionDate,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark, @NonNull TextView tvSelectBatch) {
    // Plain assignments with no checks. Each field is non-null only because bind rejects missing
    // views before it calls this constructor.
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etDiscount = etDiscount;
    this.etEmpty = etEmpty;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivInvalid = ivInvalid;
    this.ivPriceUnit = ivPriceUnit;
    this.ivProduction = ivProduction;
    this.ivQtyUnit = ivQtyUnit;
    this.llBatchDate = llBatchDate;
    this.llOriginPrice = llOriginPrice;
    this.llPriceUnit = llPriceUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.spec = spec;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCost = tvCost;
    this.tvInvalidDate = tvInvalidDate;
    this.tvOriginPriceUnit = tvOriginPriceUnit;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvSelectBatch = tvSelectBatch;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached, and its layout params are not derived
   * from any container.
   */
  @NonNull
  public static FragmentStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_stock_orderplacing, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every id below rootView and stops at the first missing one. Nothing is built or
   * stored on failure, so callers never see a partly bound object.
   */
  @NonNull
  public static FragmentStockOrderplacingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Checks run in alphabetical order of id name. For example, if both et_batch and tv_remark
      // are absent, the error names et_batch because it is reached first.
      id = R.id.batch_empty;
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      // Each step sets id before searching. A new view added without that assignment would be
      // reported under the previous view's id.
      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_origin_price;
      NumberEditTextView etOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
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

      id = R.id.iv_price_unit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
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

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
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

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // If tv_invalid_date points to a plain TextView, the assignment to NumberTextView throws
      // ClassCastException here rather than the missing-view NullPointerException.
      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_unit;
      TextView tvOriginPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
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

      // Last lookup; reaching the return means all 34 child views were found.
      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child check, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view error.
      return new FragmentStockOrderplacingBinding((LinearLayout) rootView, batchEmpty, etAuxQty,
          etBatch, etDiscount, etEmpty, etOriginPrice, etPrice, etQty, ivHistory, ivInvalid,
          ivPriceUnit, ivProduction, ivQtyUnit, llBatchDate, llOriginPrice, llPriceUnit, llQty,
          llQtyUnit, rlAuxQty, rlBatch, rlDiscount, rlPrice, spec, tvAuxQtyTitle, tvAuxQtyUnit,
          tvBatchTitle, tvCost, tvInvalidDate, tvOriginPriceUnit, tvPriceUnit, tvProductionDate,
          tvQtyUnit, tvRemark, tvSelectBatch);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so in the example
    // above the message ends in id/et_batch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
