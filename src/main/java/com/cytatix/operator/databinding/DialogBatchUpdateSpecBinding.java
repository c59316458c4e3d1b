/*
 * Inflates the dialog_batch_update_spec layout and binds its LinearLayout root plus twenty-three
 * child views to final public fields. Creation goes inflate then bind, or straight to bind for a
 * view tree that already exists; bind checks each ID in a fixed order and stops at the first
 * missing one. The result is all-or-nothing: either every field refers to a live child of the same
 * root, or an exception names the ID that was not found.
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

public final class DialogBatchUpdateSpecBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which keeps the concrete LinearLayout type for
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View batchEmpty;

  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * Typed as plain EditText rather than NumberEditTextView, so the et_batch view only has to be
   * assignable to EditText.
   */
  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  /**
   * Both date fields are NumberTextView, so the views at tv_invalid_date and tv_production_date
   * must be of that widget type or a subclass.
   */
  @NonNull
  public final NumberTextView tvInvalidDate;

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
  public final TextView tvTitle;

  /**
   * The arguments are positional and several share a type (View, TextView, LinearLayout), so
   * swapping two of the same type would still compile but bind the wrong views; the order must
   * match the call in bind.
   */
  private DialogBatchUpdateSpecBinding(@NonNull LinearLayout rootView, @NonNull View batchEmpty,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivClose, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivProduction, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQty, @NonNull RelativeLayout rlAuxQty,
      @NonNull RelativeLayout rlBatch, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvBatchTitle,
      @NonNull NumberTextView tvInvalidDate, @NonNull NumberTextView tvProductionDate,
      @NonNull TextView tvQtyTitle, @NonNull TextView tvQtyUnit, @NonNull TextView tvSave,
      @NonNull TextView tvSelectBatch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBatchDate = llBatchDate;
    this.llBottom = llBottom;
    this.llQty = llQty;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that bind received, cast once to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_batch_update_spec, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose IDs match, and the lookups search only under rootView, so the
   * same ID name used in other layouts cannot be picked up by mistake.
   */
  @NonNull
  public static DialogBatchUpdateSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before every lookup; at a break it therefore holds the
      // first ID that was not found, and the lookups after it are skipped.
      id = R.id.batch_empty;
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      // findChildViewById is generic, so if et_batch exists but is not an EditText, the assignment
      // throws ClassCastException instead of taking the missing-ID path.
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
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

      // keyboard_bottom_line also appears in other dialog bindings, which is harmless because only
      // this root's subtree is searched.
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
      // A view found under this ID that is not a NumberTextView throws ClassCastException at this
      // assignment, before the null check.
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed; the cast requires a LinearLayout root.
      return new DialogBatchUpdateSpecBinding((LinearLayout) rootView, batchEmpty, etAuxQty, etBatch,
          etQty, ivClose, ivInvalid, ivProduction, keyboardBottomLine, llBatchDate, llBottom, llQty,
          rlAuxQty, rlBatch, tvAuxQtyTitle, tvAuxQtyUnit, tvBatchTitle, tvInvalidDate,
          tvProductionDate, tvQtyTitle, tvQtyUnit, tvSave, tvSelectBatch, tvTitle);
    }
    // Builds the error text from the resource name rather than the raw integer, so the failing
    // view can be identified by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
