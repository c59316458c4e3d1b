/*
 * Wraps a view tree inflated from layout activity_customer_recharge and exposes its 25 required
 * child views, plus the LinearLayout root, as typed final fields. Control runs one way: either
 * inflate builds the tree and hands it to bind, or a caller passes an existing tree straight to
 * bind. bind looks up every id in a fixed order and stops at the first one it cannot find;
 * otherwise it passes all results to the private constructor. After that the object only holds
 * references and neither reads nor changes anything in the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_customer_recharge; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCustomerRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the public fields, it is not found by id: it is the view handed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never again, so a binding always
   * refers to the tree it was built from; a freshly inflated tree needs a new bind call.
   */
  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final CheckBox cbPrintLanguage;

  /**
   * etGive and etMoney are NumberEditTextView widgets from the app's widget package, not plain
   * EditText; if the layout declares another class for these ids, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberEditTextView etGive;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llPrintLanguage;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Among the tv fields only tvDebt is typed as NumberTextView; the rest are plain TextView, so
   * the layout must keep this one as that widget class.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvPrintConfig;

  @NonNull
  public final TextView tvRechargeTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  /**
   * Private so that instances come only from bind, which has already made sure every argument is
   * non-null before this runs.
   */
  private ActivityCustomerRechargeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrint,
      @NonNull CheckBox cbPrintLanguage, @NonNull NumberEditTextView etGive,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llDebt, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llPrintLanguage, @NonNull LinearLayout llReceiptHint,
      @NonNull LinearLayout llRemark, @NonNull SettingJumpItem sjiStore,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCustomerName,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDiscount, @NonNull TextView tvNeedPay,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvPrintConfig,
      @NonNull TextView tvRechargeTotal, @NonNull TextView tvRemark, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.cbPrintLanguage = cbPrintLanguage;
    this.etGive = etGive;
    this.etMoney = etMoney;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.llDebt = llDebt;
    this.llDiscount = llDiscount;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llPrintLanguage = llPrintLanguage;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.sjiStore = sjiStore;
    this.topBar = topBar;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTypeName = tvPayTypeName;
    this.tvPrintConfig = tvPrintConfig;
    this.tvRechargeTotal = tvRechargeTotal;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has nothing to
   * build LayoutParams from, so layout_ attributes on the root element are ignored.
   */
  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets LayoutParams suited to it, but attach is false: attaching
    // here would make inflate return parent instead of the layout root, and bind would then run
    // against the wrong view.
    View root = inflater.inflate(R.layout.activity_customer_recharge, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a failed lookup still leaves root attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a binding over an already inflated tree. Ids are checked in alphabetical order of
   * their names, from cb_print to tv_store, and the checks stop at the first null; with both
   * cb_print and tv_store absent, the error names cb_print.
   */
  @NonNull
  public static ActivityCustomerRechargeBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The labeled block has one normal exit, the return at its end. Any break skips that return
    // and lands on the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.cb_print;
      // findChildViewById is generic, so its result is cast to the declared local type here; a
      // view with this id but an incompatible class throws ClassCastException on this line.
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.cb_print_language;
      CheckBox cbPrintLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintLanguage == null) {
        break missingId;
      }

      id = R.id.et_give;
      NumberEditTextView etGive = ViewBindings.findChildViewById(rootView, id);
      if (etGive == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_print_language;
      LinearLayout llPrintLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llPrintLanguage == null) {
        break missingId;
      }

      id = R.id.ll_receipt_hint;
      LinearLayout llReceiptHint = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptHint == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_print_config;
      TextView tvPrintConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintConfig == null) {
        break missingId;
      }

      id = R.id.tv_recharge_total;
      TextView tvRechargeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTotal == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityCustomerRechargeBinding((LinearLayout) rootView, cbPrint, cbPrintLanguage,
          etGive, etMoney, ivClear, ivClose, ivHistory, llDebt, llDiscount, llPayTypeName, llPrint,
          llPrintLanguage, llReceiptHint, llRemark, sjiStore, topBar, tvCustomerName, tvDebt,
          tvDiscount, tvNeedPay, tvPayTypeName, tvPrintConfig, tvRechargeTotal, tvRemark, tvStore);
    }
    // getResourceName turns the int id back into a "package:id/name" string, so a missing cb_print
    // yields a message ending in ":id/cb_print". The String local can share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
