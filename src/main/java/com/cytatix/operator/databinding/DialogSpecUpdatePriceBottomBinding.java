/*
 * Binds the fourteen required views of dialog_spec_update_price_bottom under a LinearLayout root,
 * among them two NumberEditTextView fields, a RelativeLayout and eight TextViews. Whichever
 * inflate overload is used, the inflated tree passes through bind. bind resolves the ids in
 * alphabetical order and either returns a fully populated binding or throws for the first id it
 * cannot find. The binding holds no state beyond these final references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds dialog_spec_update_price_bottom; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class DialogSpecUpdatePriceBottomBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  /**
   * Plain View; callers get only View methods without a cast.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llPriceWarning;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvLastSpecPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Positional parameters in the same order as bind's final call. Two NumberEditTextView and eight
   * TextView parameters are adjacent, so a swap would still compile and mislabel views.
   */
  private DialogSpecUpdatePriceBottomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull ImageView ivClose, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llPriceWarning, @NonNull RelativeLayout rlOriginalPrice,
      @NonNull TextView tvLastSpecPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPriceType, @NonNull TextView tvPriceUnit, @NonNull TextView tvSave,
      @NonNull TextView tvSpecName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llPriceWarning = llPriceWarning;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvLastSpecPrice = tvLastSpecPrice;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
    this.tvSpecName = tvSpecName;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override returning LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent for LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_spec_update_price_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Order matters for diagnosis. If et_price and tv_title are both absent, id is left at
    // R.id.et_price and the message names only that view.
    missingId: {
      id = R.id.et_discount;
      // The generic result is cast unchecked, so a view under et_discount that is not a
      // NumberEditTextView fails with ClassCastException on this assignment rather than with the
      // missing-view error.
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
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

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_price_warning;
      LinearLayout llPriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWarning == null) {
        break missingId;
      }

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_spec_price;
      TextView tvLastSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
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

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Last lookup; passing this check means every required view exists.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all fourteen lookups succeed. The cast to LinearLayout is the last check
      // and throws ClassCastException for any other root type.
      return new DialogSpecUpdatePriceBottomBinding((LinearLayout) rootView, etDiscount, etPrice,
          ivClose, keyboardBottomLine, llPriceWarning, rlOriginalPrice, tvLastSpecPrice, tvPrice,
          tvPriceTitle, tvPriceType, tvPriceUnit, tvSave, tvSpecName, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
