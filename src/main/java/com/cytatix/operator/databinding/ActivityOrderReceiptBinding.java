/*
 * Collects the forty required views of the order receipt layout into final typed fields on one
 * LinearLayout-rooted object. These cover customer details, balance and points entry, payment type
 * and time, discount, remark text and images, print options and a confirm control. Both inflate
 * overloads build the tree and pass it to bind, which can also wrap a tree inflated elsewhere.
 * bind looks the views up one by one in a fixed order and stops at the first that is absent, so a
 * returned binding never holds a null field and callers need no null checks before using any view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;

/**
 * Binds activity_order_receipt; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityOrderReceiptBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; it is the same view passed to bind, cast to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final CheckBox cbPrintLanguage;

  /**
   * etMoney and etPoints are held as NumberEditTextView, so callers reach that class's own methods
   * without casting.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final NumberEditTextView etPoints;

  @NonNull
  public final ImageView ivPayTime;

  @NonNull
  public final ImageView ivRemarkFillClose;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llPrintLanguage;

  @NonNull
  public final LinearLayout llRemarkFillHint;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llUseBalance;

  /**
   * Typed ConstraintLayout despite the rl prefix; the field, the constructor parameter and the
   * lookup in bind must all change together if the layout element changes class.
   */
  @NonNull
  public final ConstraintLayout rlPoints;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Held as ScrollRecyclerView; the binding only looks it up and leaves any adapter or layout
   * manager to callers.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SwitchCompat scBalance;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCustomerBalance;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  /**
   * tvDebt is a NumberTextView and tvOk a BoldTextView, unlike the plain TextView fields around
   * them; the declared type here must match the class in the layout or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDeductionMoney;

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
  public final TextView tvRemarkFillHintText;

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
   * Private, so instances come only from bind after all forty lookups succeed. Most parameters
   * share TextView or LinearLayout, so the call at the end of bind must keep exactly this order; a
   * swapped pair would still compile and silently attach fields to the wrong views.
   */
  private ActivityOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrint,
      @NonNull CheckBox cbPrintLanguage, @NonNull NumberEditTextView etMoney,
      @NonNull NumberEditTextView etPoints, @NonNull ImageView ivPayTime,
      @NonNull ImageView ivRemarkFillClose, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayTypeName,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llPrintLanguage,
      @NonNull LinearLayout llRemarkFillHint, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llUseBalance, @NonNull ConstraintLayout rlPoints,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SwitchCompat scBalance, @NonNull SettingJumpItem sjHandler,
      @NonNull TextView tvClear, @NonNull TextView tvCustomerBalance,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDeduction,
      @NonNull TextView tvDeductionMoney, @NonNull TextView tvDiscount, @NonNull TextView tvNeedPay,
      @NonNull BoldTextView tvOk, @NonNull TextView tvPayTime, @NonNull TextView tvPayTypeName,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkFillHintText,
      @NonNull TextView tvResidueBalance, @NonNull TextView tvSelectPrint,
      @NonNull TextView tvStoreName, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvUseBalance) {
    // Plain assignments with no checks, since bind has already ensured none of these is null.
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.cbPrintLanguage = cbPrintLanguage;
    this.etMoney = etMoney;
    this.etPoints = etPoints;
    this.ivPayTime = ivPayTime;
    this.ivRemarkFillClose = ivRemarkFillClose;
    this.ivUserHead = ivUserHead;
    this.llBalance = llBalance;
    this.llDiscount = llDiscount;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llPrintLanguage = llPrintLanguage;
    this.llRemarkFillHint = llRemarkFillHint;
    this.llStore = llStore;
    this.llUseBalance = llUseBalance;
    this.rlPoints = rlPoints;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.scBalance = scBalance;
    this.sjHandler = sjHandler;
    this.tvClear = tvClear;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDebt = tvDebt;
    this.tvDeduction = tvDeduction;
    this.tvDeductionMoney = tvDeductionMoney;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvOk = tvOk;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvRemarkFillHintText = tvRemarkFillHintText;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSelectPrint = tvSelectPrint;
    this.tvStoreName = tvStoreName;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUseBalance = tvUseBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on each call, the top view of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater hands back parent, not the
    // LinearLayout root that bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_receipt, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree; it neither inflates nor attaches, and the child views are
   * searched for beneath rootView.
   */
  @NonNull
  public static ActivityOrderReceiptBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw that follows it, and the block's
    // only other exit is the return. Lookups run in alphabetical order of id name, so when several
    // views are absent the one reported is the alphabetically first.
    missingId: {
      // A view of another class at an id makes the assignment throw ClassCastException instead of
      // taking the break, so only a truly absent id yields the missing-view message.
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
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      // et_points follows et_money, so a layout missing both reports et_money.
      id = R.id.et_points;
      NumberEditTextView etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.iv_pay_time;
      ImageView ivPayTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTime == null) {
        break missingId;
      }

      id = R.id.iv_remark_fill_close;
      ImageView ivRemarkFillClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkFillClose == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The ll_ lookups from here expect LinearLayout; a layout that changes one of these
      // containers to another class breaks binding at that id.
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

      id = R.id.ll_remark_fill_hint;
      LinearLayout llRemarkFillHint = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkFillHint == null) {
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

      // SwitchCompat from AppCompat, looked up like the rest; its checked state is neither read
      // nor set here.
      id = R.id.sc_balance;
      SwitchCompat scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_debt;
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

      // tv_remark_fill_hint_text sorts after tv_remark because the shorter name is its prefix,
      // which puts it second of the two in the reporting order.
      id = R.id.tv_remark_fill_hint_text;
      TextView tvRemarkFillHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkFillHintText == null) {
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

      // Final lookup; reaching it means the thirty-nine before it all succeeded.
      id = R.id.tv_use_balance;
      TextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root class, even with all
      // forty children present.
      return new ActivityOrderReceiptBinding((LinearLayout) rootView, cbPrint, cbPrintLanguage,
          etMoney, etPoints, ivPayTime, ivRemarkFillClose, ivUserHead, llBalance, llDiscount,
          llPayTime, llPayTypeName, llPrint, llPrintLanguage, llRemarkFillHint, llStore,
          llUseBalance, rlPoints, rlRemark, rvRemarkImage, scBalance, sjHandler, tvClear,
          tvCustomerBalance, tvCustomerName, tvCustomerPhone, tvDebt, tvDeduction, tvDeductionMoney,
          tvDiscount, tvNeedPay, tvOk, tvPayTime, tvPayTypeName, tvRemark, tvRemarkFillHintText,
          tvResidueBalance, tvSelectPrint, tvStoreName, tvTotalPoints, tvUseBalance);
    }
    // Example: if sc_balance is absent and every view checked before it is present, id holds
    // R.id.sc_balance here, the message ends in package:id/sc_balance, and sj_handler and all the
    // tv_ views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
