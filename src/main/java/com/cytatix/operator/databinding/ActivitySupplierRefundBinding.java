/*
 * Collects the views of the activity_supplier_refund layout into public final fields, thirteen
 * children plus the LinearLayout root, so callers reach them without repeated id searches. Control
 * runs from inflate to bind to the private constructor. bind alone creates instances, and only
 * after all thirteen lookups succeed, so no field of a returned object is null. The set of fields
 * matches ActivitySupplierRechargeBinding except that ll_balance, tv_balance and tv_max_hint take
 * the place of ll_debt and tv_debt, and the balance view is a plain TextView.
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
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Binds activity_supplier_refund; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivitySupplierRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Parameters are positional; five are TextView and five are LinearLayout counting the root, so
   * misordering two of the same type compiles and silently binds a field to the wrong view.
   */
  private ActivitySupplierRefundBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivClose, @NonNull ImageView ivHistory,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llReceiptHint, @NonNull LinearLayout llRemark,
      @NonNull TextView tvBalance, @NonNull TextView tvMaxHint, @NonNull BoldTextView tvOk,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.llBalance = llBalance;
    this.llPayTypeName = llPayTypeName;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.tvBalance = tvBalance;
    this.tvMaxHint = tvMaxHint;
    this.tvOk = tvOk;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the root that was passed to bind, which is the same object the inflate methods
    // produced.
    return rootView;
  }

  @NonNull
  public static ActivitySupplierRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand means bind always sees the layout root; passing
    // true to the inflater would return parent instead. When attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_supplier_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierRefundBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break exits to the message code with id still holding the failed lookup. If only
    // tv_max_hint is absent, the first eight lookups succeed, the ninth breaks with id equal to
    // R.id.tv_max_hint, and the text ends in id/tv_max_hint. A new lookup must set id before its
    // null check, or the error would name the previous view.
    missingId: {
      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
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

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_max_hint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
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

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Reached only when all thirteen locals are non-null; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySupplierRefundBinding((LinearLayout) rootView, etMoney, ivClose, ivHistory,
          llBalance, llPayTypeName, llReceiptHint, llRemark, tvBalance, tvMaxHint, tvOk,
          tvPayTypeName, tvRemark, tvSupplierName);
    }
    // The local shares the label's name, which compiles because labels and variables live in
    // separate namespaces; getResourceName turns the int id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
