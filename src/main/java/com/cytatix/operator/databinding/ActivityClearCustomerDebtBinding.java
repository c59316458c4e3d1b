/*
 * Wraps the inflated clear-customer-debt layout and exposes its 37 required descendant views as
 * typed public fields: check boxes, number inputs, images, row containers, a remark image list and
 * many text views. The inflate overloads only create the view tree and then call bind, so bind is
 * the single place where ids are resolved and checked. bind checks the ids one at a time in a
 * fixed order and stops at the first one it cannot find. Only when all 37 are present does it cast
 * the root and call the private constructor. Fields are assigned once, so a newly inflated tree
 * needs a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;

/**
 * Binds activity_clear_customer_debt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityClearCustomerDebtBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, which lets getRoot return the
   * narrower type without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the descendant that bind found under the matching id. All are
   * final and set once in the constructor, so they keep pointing at the tree this binding was made
   * from.
   */
  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final CheckBox cbPrintLanguage;

  /**
   * Holds the NumberEditTextView found under et_money. The lookup assigns to this widget type, so
   * a plain EditText under that id would fail with a ClassCastException rather than leave the
   * field null.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final NumberEditTextView etPoints;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivPayTime;

  @NonNull
  public final ImageView ivUserHead;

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
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llPrintLanguage;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llUseBalance;

  /**
   * Found under rl_points but typed ConstraintLayout, so the layout must use that class for the
   * id, whatever the prefix suggests.
   */
  @NonNull
  public final ConstraintLayout rlPoints;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * The remark image list uses ScrollRecyclerView, so the layout must declare that widget class
   * under rv_remark_image.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvChooseOrder;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomerBalance;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * The debt figure is a NumberTextView, while the other amount views here are plain TextViews.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDeductionMoney;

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
  public final TextView tvSelectPrint;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvUseBalance;

  /**
   * Private, so only bind can call it, and only after every view has been found. Many parameters
   * share a type; for example, tvConfirm and tvCustomerBalance are both TextView. Swapping two
   * same-typed arguments would still compile but would wire the wrong view, so bind's argument
   * order must match this list.
   */
  private ActivityClearCustomerDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbPrint, @NonNull CheckBox cbPrintLanguage,
      @NonNull NumberEditTextView etMoney, @NonNull NumberEditTextView etPoints,
      @NonNull ImageView ivDiscount, @NonNull ImageView ivPayTime, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llPrintLanguage,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llUseBalance,
      @NonNull ConstraintLayout rlPoints, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull TextView tvChooseOrder,
      @NonNull TextView tvConfirm, @NonNull TextView tvCustomerBalance,
      @NonNull TextView tvCustomerName, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDeduction, @NonNull TextView tvDeductionMoney,
      @NonNull TextView tvNeedPay, @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName,
      @NonNull TextView tvRemark, @NonNull TextView tvResidueBalance,
      @NonNull TextView tvSelectPrint, @NonNull TextView tvStoreName,
      @NonNull TextView tvTotalPoints, @NonNull TextView tvUseBalance) {
    // Plain one-to-one assignments with no copying or checks; the non-null guarantee comes
    // entirely from bind.
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbPrint = cbPrint;
    this.cbPrintLanguage = cbPrintLanguage;
    this.etMoney = etMoney;
    this.etPoints = etPoints;
    this.ivDiscount = ivDiscount;
    this.ivPayTime = ivPayTime;
    this.ivUserHead = ivUserHead;
    this.llBalance = llBalance;
    this.llClear = llClear;
    this.llDiscount = llDiscount;
    this.llOrder = llOrder;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llPrintLanguage = llPrintLanguage;
    this.llStore = llStore;
    this.llUseBalance = llUseBalance;
    this.rlPoints = rlPoints;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.tvChooseOrder = tvChooseOrder;
    this.tvConfirm = tvConfirm;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvDeduction = tvDeduction;
    this.tvDeductionMoney = tvDeductionMoney;
    this.tvNeedPay = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSelectPrint = tvSelectPrint;
    this.tvStoreName = tvStoreName;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUseBalance = tvUseBalance;
  }

  /**
   * Returns the LinearLayout root kept at construction, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, which leaves the new root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_clear_customer_debt and always routes the result through bind, so a layout
   * missing any required id throws here instead of returning a partial binding.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and whether to
    // add the view is decided separately below.
    View root = inflater.inflate(R.layout.activity_clear_customer_debt, parent, false);
    // Adds the root only on request. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already-inflated tree and throws if any required id is absent. This lets callers
   * bind a view inflated elsewhere, as long as its root is a LinearLayout.
   */
  @NonNull
  public static ActivityClearCustomerDebtBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking out of this labeled block is the single failure path. Falling through to the return
    // means every lookup found a view.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the scan. For example, if both
      // cb_print and tv_confirm are absent, the loop breaks at cb_print, the second check, and
      // tv_confirm is never looked up. The error then names cb_print.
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

      id = R.id.cb_print_language;
      CheckBox cbPrintLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintLanguage == null) {
        break missingId;
      }

      id = R.id.et_money;
      // Assignment to NumberEditTextView inserts a cast, so a view of another class under et_money
      // throws ClassCastException rather than breaking to the missing-id path.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_points;
      NumberEditTextView etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_pay_time;
      ImageView ivPayTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTime == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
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

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_use_balance;
      LinearLayout llUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (llUseBalance == null) {
        break missingId;
      }

      id = R.id.rl_points;
      // Same cast rule: a RelativeLayout placed under rl_points would throw ClassCastException
      // here.
      ConstraintLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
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

      id = R.id.tv_customer_balance;
      TextView tvCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      // Needs the NumberTextView subclass under tv_debt; a plain TextView there would fail on
      // assignment.
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_deduction_money;
      TextView tvDeductionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionMoney == null) {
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

      id = R.id.tv_select_print;
      TextView tvSelectPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrint == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // This is the last of the 37 checks. Reaching the return below means none of the lookups
      // came back null.
      id = R.id.tv_use_balance;
      TextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. If a child is missing, the
      // NullPointerException is thrown first, even when the root is not a LinearLayout. If all
      // children are present but the root has another type, this cast throws ClassCastException.
      return new ActivityClearCustomerDebtBinding((LinearLayout) rootView, cbBalance, cbPrint,
          cbPrintLanguage, etMoney, etPoints, ivDiscount, ivPayTime, ivUserHead, llBalance, llClear,
          llDiscount, llOrder, llPayTime, llPayTypeName, llPrint, llPrintLanguage, llStore,
          llUseBalance, rlPoints, rlRemark, rvRemarkImage, tvChooseOrder, tvConfirm,
          tvCustomerBalance, tvCustomerName, tvDebt, tvDeduction, tvDeductionMoney, tvNeedPay,
          tvPayTime, tvPayTypeName, tvRemark, tvResidueBalance, tvSelectPrint, tvStoreName,
          tvTotalPoints, tvUseBalance);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is the
    // first missing view, not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps every public field's
    // NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
