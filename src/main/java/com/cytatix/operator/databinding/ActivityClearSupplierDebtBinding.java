/*
 * Wraps the inflated clear-supplier-debt layout and exposes its 24 required descendant views as
 * typed fields: two check boxes, a number input, a discount image, row containers, a remark image
 * list and supplier, debt and balance text views. Both inflate overloads only create the tree and
 * delegate to bind. bind resolves the ids in a fixed order, stops at the first absent one, and
 * only then casts the root and calls the private constructor. Each field is assigned once, so a
 * fresh inflation needs a fresh binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cytatix.operator.widget.ScrollRecyclerView;

/**
 * Binds activity_clear_supplier_debt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityClearSupplierDebtBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is the descendant found under its matching id, final and set once in
   * the constructor.
   */
  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Must be a NumberEditTextView; the typed assignment in bind throws ClassCastException for
   * another class under et_money.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llUseBalance;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * The remark image list must be a ScrollRecyclerView to pass the typed lookup in bind.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvChooseOrder;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The debt amount uses the NumberTextView subclass, while the balance and pay views are plain
   * TextViews.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueBalance;

  @NonNull
  public final TextView tvSupplierBalance;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvUseBalance;

  /**
   * Only bind calls this, and only once all 24 views are found. Several arguments share a type,
   * such as tvSupplierBalance and tvSupplierName, so a swapped pair would compile but bind the
   * wrong views.
   */
  private ActivityClearSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney,
      @NonNull ImageView ivDiscount, @NonNull LinearLayout llBalance, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llUseBalance, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull TextView tvChooseOrder,
      @NonNull TextView tvConfirm, @NonNull NumberTextView tvDebt, @NonNull TextView tvNeedPay,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark,
      @NonNull TextView tvResidueBalance, @NonNull TextView tvSupplierBalance,
      @NonNull TextView tvSupplierName, @NonNull TextView tvUseBalance) {
    // Direct assignments with no checks; non-null values come from bind's lookups.
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivDiscount = ivDiscount;
    this.llBalance = llBalance;
    this.llClear = llClear;
    this.llDiscount = llDiscount;
    this.llOrder = llOrder;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llUseBalance = llUseBalance;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.tvChooseOrder = tvChooseOrder;
    this.tvConfirm = tvConfirm;
    this.tvDebt = tvDebt;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSupplierBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvUseBalance = tvUseBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at construction, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, only shapes layout params, and adding the
    // view is handled below.
    View root = inflater.inflate(R.layout.activity_clear_supplier_debt, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation passes through bind, so a layout lacking a required id throws instead of
    // yielding a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Leaving this labeled block early is the only route to the error below. Completing it returns
    // a full binding.
    missingId: {
      // The order of these checks decides which id the error names. For example, if both ll_order
      // and tv_supplier_name are missing, the scan breaks at ll_order and never checks the later
      // one.
      id = R.id.cb_balance;
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      // The typed assignment adds a cast, so a wrong widget class under et_money raises
      // ClassCastException instead of reaching the missing-id path.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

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

      id = R.id.ll_use_balance;
      LinearLayout llUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (llUseBalance == null) {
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

      id = R.id.tv_choose_order;
      TextView tvChooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOrder == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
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

      id = R.id.tv_residue_balance;
      TextView tvResidueBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueBalance == null) {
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

      // This is the last of the 24 lookups. Passing it means every required view was found.
      id = R.id.tv_use_balance;
      TextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type. A root of another class with all children present fails here with
      // ClassCastException.
      return new ActivityClearSupplierDebtBinding((LinearLayout) rootView, cbBalance, cbPrint,
          etMoney, ivDiscount, llBalance, llClear, llDiscount, llOrder, llPayTime, llPayTypeName,
          llUseBalance, rlRemark, rvRemarkImage, tvChooseOrder, tvConfirm, tvDebt, tvNeedPay,
          tvPayTime, tvPayTypeName, tvRemark, tvResidueBalance, tvSupplierBalance, tvSupplierName,
          tvUseBalance);
    }
    // id still holds the value from the failed lookup, so the name resolved is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null upholds the NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
