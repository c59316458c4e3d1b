/*
 * Gives typed access to the views of the dialog_multi_price_editor layout, so callers need no
 * findViewById calls or casts of their own. Control always ends in bind: both inflate overloads
 * build the view tree and hand its root to bind. Bind looks up nineteen required children and
 * either returns a binding holding them or throws. The binding holds only final references set
 * once in the private constructor, so every field points into the same tree that getRoot returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Instances come only from bind, because the constructor is private; a caller that already has an
 * inflated tree of this layout calls bind directly instead of inflate.
 */
public final class DialogMultiPriceEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberEditTextView etFixPrice;

  @NonNull
  public final EditText etPriceName;

  @NonNull
  public final ImageView ivFixPriceQuestion;

  @NonNull
  public final ImageView ivQuoteCustomerLastPriceQuestion;

  @NonNull
  public final ImageView ivQuoteCustomerLastPriceSwitch;

  @NonNull
  public final ImageView ivRecordLastPrice;

  @NonNull
  public final ImageView ivRecordLastPriceSwitch;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View linePriceTimesAuxQuantity;

  @NonNull
  public final LinearLayout llFixPrice;

  @NonNull
  public final LinearLayout llRecordLastPrice;

  @NonNull
  public final RadioButton rbByOrderPriceType;

  @NonNull
  public final RadioButton rbPriceTimesAuxQuantity;

  @NonNull
  public final RadioButton rbPriceTimesQuantity;

  @NonNull
  public final RadioButton rbPriceTimesWeight;

  @NonNull
  public final RadioButton rbPriceTimesWeightTimesQuantity;

  @NonNull
  public final RadioGroup rgPricingMethod;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Receives views that bind has already found to be non-null, so once construction finishes no
   * public field is null.
   */
  private DialogMultiPriceEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberEditTextView etFixPrice, @NonNull EditText etPriceName,
      @NonNull ImageView ivFixPriceQuestion, @NonNull ImageView ivQuoteCustomerLastPriceQuestion,
      @NonNull ImageView ivQuoteCustomerLastPriceSwitch, @NonNull ImageView ivRecordLastPrice,
      @NonNull ImageView ivRecordLastPriceSwitch, @NonNull View linePriceTimesAuxQuantity,
      @NonNull LinearLayout llFixPrice, @NonNull LinearLayout llRecordLastPrice,
      @NonNull RadioButton rbByOrderPriceType, @NonNull RadioButton rbPriceTimesAuxQuantity,
      @NonNull RadioButton rbPriceTimesQuantity, @NonNull RadioButton rbPriceTimesWeight,
      @NonNull RadioButton rbPriceTimesWeightTimesQuantity, @NonNull RadioGroup rgPricingMethod,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvConfirm,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etFixPrice = etFixPrice;
    this.etPriceName = etPriceName;
    this.ivFixPriceQuestion = ivFixPriceQuestion;
    this.ivQuoteCustomerLastPriceQuestion = ivQuoteCustomerLastPriceQuestion;
    this.ivQuoteCustomerLastPriceSwitch = ivQuoteCustomerLastPriceSwitch;
    this.ivRecordLastPrice = ivRecordLastPrice;
    this.ivRecordLastPriceSwitch = ivRecordLastPriceSwitch;
    this.linePriceTimesAuxQuantity = linePriceTimesAuxQuantity;
    this.llFixPrice = llFixPrice;
    this.llRecordLastPrice = llRecordLastPrice;
    this.rbByOrderPriceType = rbByOrderPriceType;
    this.rbPriceTimesAuxQuantity = rbPriceTimesAuxQuantity;
    this.rbPriceTimesQuantity = rbPriceTimesQuantity;
    this.rbPriceTimesWeight = rbPriceTimesWeight;
    this.rbPriceTimesWeightTimesQuantity = rbPriceTimesWeightTimesQuantity;
    this.rgPricingMethod = rgPricingMethod;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; placing it is left to the caller.
   */
  @NonNull
  public static DialogMultiPriceEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static DialogMultiPriceEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so a non-null parent only supplies layout
    // params here and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_multi_price_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so this overload never returns a partial binding; if
    // attachToParent was true, the root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the cast at the end throws ClassCastException; that cast
   * is reached only after every lookup has succeeded.
   */
  @NonNull
  public static DialogMultiPriceEditorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the view that was
      // absent rather than the last one found.
      id = R.id.et_fix_price;
      // The generic return type is cast to the declared class on assignment, so a view with this
      // ID but of another class fails here with ClassCastException instead of yielding null.
      NumberEditTextView etFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (etFixPrice == null) {
        break missingId;
      }

      // Lookups run in field-name order, and only the first missing view is reported: with both
      // et_price_name and tv_title absent, the message names et_price_name.
      id = R.id.et_price_name;
      EditText etPriceName = ViewBindings.findChildViewById(rootView, id);
      if (etPriceName == null) {
        break missingId;
      }

      id = R.id.iv_fix_price_question;
      ImageView ivFixPriceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivFixPriceQuestion == null) {
        break missingId;
      }

      id = R.id.iv_quote_customer_last_price_question;
      ImageView ivQuoteCustomerLastPriceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteCustomerLastPriceQuestion == null) {
        break missingId;
      }

      id = R.id.iv_quote_customer_last_price_switch;
      ImageView ivQuoteCustomerLastPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteCustomerLastPriceSwitch == null) {
        break missingId;
      }

      id = R.id.iv_record_last_price;
      ImageView ivRecordLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLastPrice == null) {
        break missingId;
      }

      id = R.id.iv_record_last_price_switch;
      ImageView ivRecordLastPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLastPriceSwitch == null) {
        break missingId;
      }

      id = R.id.line_price_times_aux_quantity;
      View linePriceTimesAuxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (linePriceTimesAuxQuantity == null) {
        break missingId;
      }

      id = R.id.ll_fix_price;
      LinearLayout llFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFixPrice == null) {
        break missingId;
      }

      id = R.id.ll_record_last_price;
      LinearLayout llRecordLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRecordLastPrice == null) {
        break missingId;
      }

      id = R.id.rb_by_order_price_type;
      RadioButton rbByOrderPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rbByOrderPriceType == null) {
        break missingId;
      }

      id = R.id.rb_price_times_aux_quantity;
      RadioButton rbPriceTimesAuxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceTimesAuxQuantity == null) {
        break missingId;
      }

      id = R.id.rb_price_times_quantity;
      RadioButton rbPriceTimesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceTimesQuantity == null) {
        break missingId;
      }

      id = R.id.rb_price_times_weight;
      RadioButton rbPriceTimesWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceTimesWeight == null) {
        break missingId;
      }

      id = R.id.rb_price_times_weight_times_quantity;
      RadioButton rbPriceTimesWeightTimesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceTimesWeightTimesQuantity == null) {
        break missingId;
      }

      id = R.id.rg_pricing_method;
      RadioGroup rgPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgPricingMethod == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the block returns here, so the
      // code after it runs only after a break.
      return new DialogMultiPriceEditorBinding((RelativeLayout) rootView, etFixPrice, etPriceName,
          ivFixPriceQuestion, ivQuoteCustomerLastPriceQuestion, ivQuoteCustomerLastPriceSwitch,
          ivRecordLastPrice, ivRecordLastPriceSwitch, linePriceTimesAuxQuantity, llFixPrice,
          llRecordLastPrice, rbByOrderPriceType, rbPriceTimesAuxQuantity, rbPriceTimesQuantity,
          rbPriceTimesWeight, rbPriceTimesWeightTimesQuantity, rgPricingMethod, tvCancel, tvConfirm,
          tvTitle);
    }
    // getResourceName turns the integer ID into package:type/entry form, so a missing tv_title
    // gives com.cytatix.operator:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with absent views; the
    // message then reads Missing required view with ID: com.cytatix.operator:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
