/*
 * Wraps activity_stock_order_pay as 21 typed view references plus its LinearLayout root. inflate
 * builds the tree, bind resolves each required id in alphabetical field order and calls the
 * private constructor, and getRoot hands the root back. Besides plain TextView and layout types,
 * bind expects project widgets (NumberEditTextView, NumberTextView, BoldTextView,
 * ScrollRecyclerView) and an AppCompat SwitchCompat under fixed ids, so the classes declared here
 * and in the layout must stay in step.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;

/**
 * Binds activity_stock_order_pay; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderPayBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind casts it only after all 21 child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * Declared as AppCompat's SwitchCompat, so the layout must use that class or a subclass under
   * sc_balance; the framework Switch would fail the cast.
   */
  @NonNull
  public final SwitchCompat scBalance;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierBalance;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierPhone;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Only bind calls this, after checking each of the 21 views; the parameter order must match the
   * argument list in bind's return.
   */
  private ActivityStockOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SwitchCompat scBalance, @NonNull TextView tvClear, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDiscount, @NonNull TextView tvNeedPay, @NonNull BoldTextView tvOk,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvSupplierBalance, @NonNull TextView tvSupplierName,
      @NonNull TextView tvSupplierPhone, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.llBalance = llBalance;
    this.llDiscount = llDiscount;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llWarehouse = llWarehouse;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.scBalance = scBalance;
    this.tvClear = tvClear;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvOk = tvOk;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvSupplierBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the XML root's layout_ attributes are not applied until the view is placed in
   * a container.
   */
  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater derive LayoutParams from it while returning
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_stock_order_pay, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and the local variable's declared type decides the
   * cast, so a view with the right id but the wrong class throws ClassCastException rather than
   * taking the missing-view path.
   */
  @NonNull
  public static ActivityStockOrderPayBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // Example: if the layout lacked ll_pay_time, then et_money, ll_balance and ll_discount
      // resolve, id becomes R.id.ll_pay_time and the break skips the constructor. The message
      // names that id even if later ids are missing too.
      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sc_balance;
      SwitchCompat scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      // tv_ok is declared as BoldTextView, so a plain TextView with this id fails on the cast.
      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      id = R.id.tv_supplier_balance;
      TextView tvSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_phone;
      TextView tvSupplierPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierPhone == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Several arguments are TextView, so a reordering here still compiles but binds the wrong
      // views; the LinearLayout cast throws if the root is another type.
      return new ActivityStockOrderPayBinding((LinearLayout) rootView, etMoney, llBalance,
          llDiscount, llPayTime, llPayTypeName, llWarehouse, rlRemark, rvRemarkImage, scBalance,
          tvClear, tvDebt, tvDiscount, tvNeedPay, tvOk, tvPayTime, tvPayTypeName, tvRemark,
          tvSupplierBalance, tvSupplierName, tvSupplierPhone, tvWarehouseName);
    }
    // Reached only by a break, with id still holding the id that was not found; getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
