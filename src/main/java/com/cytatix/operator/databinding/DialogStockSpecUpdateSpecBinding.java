/*
 * Gives typed, ready-made references to the child views of the dialog_stock_spec_update_spec
 * layout, whose root must be a LinearLayout. An instance comes either from inflate, which builds
 * that layout and passes the new tree to bind, or from bind on a tree inflated elsewhere. bind
 * resolves 39 children in a fixed order and throws on the first absent one, so no instance is ever
 * made with a field left unset. Beyond these references the object holds no state.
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

public final class DialogStockSpecUpdateSpecBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as the LinearLayout that bind cast it to; getRoot hands back
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View references such as this one and empty expose only View methods; bind checks them
   * for presence but not for any subtype.
   */
  @NonNull
  public final View batchEmpty;

  @NonNull
  public final View empty;

  /**
   * The numeric entry fields use the app's NumberEditTextView; a layout that declares et_aux_qty
   * as a different class fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * Unlike the other et fields, the batch field is a plain EditText, so NumberEditTextView methods
   * are not available on it.
   */
  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final View keyboardBottomLine;

  /**
   * The ll and rl fields are typed as the container classes themselves, so LinearLayout or
   * RelativeLayout methods can be called on them without a cast.
   */
  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscountSymbol;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvGift;

  /**
   * The two date fields, this one and tvProductionDate, are NumberTextView rather than TextView,
   * and bind requires that type for both.
   */
  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final TextView tvLastSpecPrice;

  @NonNull
  public final TextView tvOriginPriceUnit;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvSpecName;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null; the constructor itself does no checking and only stores them.
   */
  private DialogStockSpecUpdateSpecBinding(@NonNull LinearLayout rootView,
      @NonNull View batchEmpty, @NonNull View empty, @NonNull NumberEditTextView etAuxQty,
      @NonNull EditText etBatch, @NonNull NumberEditTextView etDiscount,
      @NonNull NumberEditTextView etOriginPrice, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull ImageView ivInvalid, @NonNull ImageView ivProduction,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBatchDate,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOriginPrice,
      @NonNull LinearLayout llQty, @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlBatch,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull TextView tvCost, @NonNull TextView tvDiscountSymbol,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvGift,
      @NonNull NumberTextView tvInvalidDate, @NonNull TextView tvLastSpecPrice,
      @NonNull TextView tvOriginPriceUnit, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPriceUnit, @NonNull NumberTextView tvProductionDate,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyUnit, @NonNull TextView tvSave,
      @NonNull TextView tvSelectBatch, @NonNull TextView tvSpecName) {
    // Every field is final, so these references are fixed for the life of the binding; views later
    // removed from the tree are still held here.
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.empty = empty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etDiscount = etDiscount;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBatchDate = llBatchDate;
    this.llBottom = llBottom;
    this.llOriginPrice = llOriginPrice;
    this.llQty = llQty;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCost = tvCost;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGift = tvGift;
    this.tvInvalidDate = tvInvalidDate;
    this.tvLastSpecPrice = tvLastSpecPrice;
    this.tvOriginPriceUnit = tvOriginPriceUnit;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvSpecName = tvSpecName;
  }

  /**
   * Returns the root as a LinearLayout rather than View, a covariant override of the ViewBinding
   * method, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with no parent the inflater cannot build LayoutParams for the root,
   * so layout_ attributes on the root element are dropped.
   */
  @NonNull
  public static DialogStockSpecUpdateSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockSpecUpdateSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root instead
    // of parent; parent is passed only so the inflater can build the root's LayoutParams from its
    // layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_stock_spec_update_spec, parent, false);
    // Attaching is done by hand after inflation, appending root as parent's last child;
    // attachToParent true with a null parent fails at addView, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view throws here with root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogStockSpecUpdateSpecBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    // id lives outside the labelled block so that after a break it still holds the id whose lookup
    // failed. Example: if et_batch is absent, the lookups of batch_empty, empty and et_aux_qty
    // succeed, id equals R.id.et_batch at the break, and the error names that entry.
    missingId: {
      // Each id assignment must precede its lookup; a lookup added without one would be reported
      // under the previous view's id.
      id = R.id.batch_empty;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right id but another class throws ClassCastException.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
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

      id = R.id.tv_discount_symbol;
      TextView tvDiscountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // Lookups follow the same order as the fields; reordering them changes only which missing
      // view is reported when several are absent.
      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_last_spec_price;
      TextView tvLastSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_unit;
      TextView tvOriginPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The last required lookup; passing it means all 39 children were found.
      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type throws ClassCastException here even if every child exists.
      return new DialogStockSpecUpdateSpecBinding((LinearLayout) rootView, batchEmpty, empty,
          etAuxQty, etBatch, etDiscount, etOriginPrice, etPrice, etQty, ivClose, ivImage, ivInvalid,
          ivProduction, keyboardBottomLine, llBatchDate, llBottom, llOriginPrice, llQty, rlAuxQty,
          rlBatch, rlDiscount, rlPrice, tvAuxQtyTitle, tvAuxQtyUnit, tvBatchTitle, tvCost,
          tvDiscountSymbol, tvDiscountTitle, tvGift, tvInvalidDate, tvLastSpecPrice,
          tvOriginPriceUnit, tvPriceTitle, tvPriceUnit, tvProductionDate, tvQtyTitle, tvQtyUnit,
          tvSave, tvSelectBatch, tvSpecName);
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
