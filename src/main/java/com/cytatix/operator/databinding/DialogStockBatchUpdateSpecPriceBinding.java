/*
 * Gives typed, final access to the six child views of the dialog_stock_batch_update_spec_price
 * layout: three NumberEditTextView inputs, a close icon and two text views. Both inflate overloads
 * end in bind, which resolves every id in a fixed order and constructs the object only when all of
 * them are found, so no instance ever holds a null field.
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
 * Binds dialog_stock_batch_update_spec_price; every view listed is required, and the root must be
 * a LinearLayout.
 */
public final class DialogStockBatchUpdateSpecPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  private DialogStockBatchUpdateSpecPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etOriginPrice,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent and still return the layout's own root, which is what bind must receive;
    // inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.dialog_stock_batch_update_spec_price, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself, and each result is cast to
   * its local's type on assignment, so a view with the right id but another class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six ids resolve, so a wrong root type is
      // reported after a missing child, never instead of one.
      return new DialogStockBatchUpdateSpecPriceBinding((LinearLayout) rootView, etDiscount,
          etOriginPrice, etPrice, ivClose, tvPriceUnit, tvSave);
    }
    // getResourceName gives the package:type/entry form; if et_price and tv_save are both absent,
    // the message ends in :id/et_price because et_price is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
