/*
 * Gives typed access to the child views of R.layout.activity_offline_order_receipt, including the
 * project's numeric input and text widgets. The inflate overloads inflate the layout, add it to a
 * parent when asked, and pass the root to bind. bind looks up each id in turn and jumps to a
 * NullPointerException at the first absent one; otherwise it casts the root to LinearLayout and
 * calls the private constructor. Instances therefore exist only with every field set.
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
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;

/**
 * Binds activity_offline_order_receipt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOfflineOrderReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, which bind establishes by casting before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Project NumberEditTextView; bind's cast requires the et_money view to be that class or a
   * subclass, not just any EditText.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Declared as NumberTextView rather than TextView, so tv_debt must be that widget for bind to
   * succeed; tvDiscount and tvNeedPay beside it accept any TextView.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  /**
   * tv_ok must be a BoldTextView; a plain TextView under that id fails bind's cast with
   * ClassCastException.
   */
  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Only bind calls this. Argument order must follow the parameter list exactly, because several
   * adjacent parameters share a type and a mismatch would compile silently.
   */
  private ActivityOfflineOrderReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClear,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llStore, @NonNull TextView tvCustomerName,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDiscount, @NonNull TextView tvNeedPay,
      @NonNull BoldTextView tvOk, @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivClear = ivClear;
    this.ivHistory = ivHistory;
    this.llDiscount = llDiscount;
    this.llPayTypeName = llPayTypeName;
    this.llRemark = llRemark;
    this.llStore = llStore;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvOk = tvOk;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, with LayoutParams taken
    // from parent when one is given. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_offline_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOrderReceiptBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id at the failed
    // resource. The first lookup is cb_print, so a root with no matching children reports that id
    // first.
    missingId: {
      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      // Generic lookup cast to NumberEditTextView: a view found with the right id but the wrong
      // class throws ClassCastException instead of the missing-view error.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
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

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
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

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout is only detected after
      // all child lookups succeed.
      return new ActivityOfflineOrderReceiptBinding((LinearLayout) rootView, cbPrint, etMoney,
          ivClear, ivHistory, llDiscount, llPayTypeName, llRemark, llStore, tvCustomerName, tvDebt,
          tvDiscount, tvNeedPay, tvOk, tvPayTypeName, tvRemark, tvStoreName);
    }
    // id names the lookup that returned null; getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
