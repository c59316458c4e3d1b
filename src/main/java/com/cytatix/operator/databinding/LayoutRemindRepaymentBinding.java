/*
 * Gives typed, non-null access to the fourteen child views of the repayment-reminder layout: three
 * NumberEditTextView inputs, three ImageViews, seven LinearLayouts and a TextView. Both inflate
 * overloads produce the view tree and pass its root to bind. bind resolves every child once in a
 * fixed order and stores them in a holder whose fields are final. Calling bind again on the same
 * root yields a separate holder over the same views, so any state lives in the views, not in the
 * binding.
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
 * Binds layout_remind_repayment; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutRemindRepaymentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, which is why bind casts the incoming View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's NumberEditTextView, so bind fails with a ClassCastException if et_date
   * is some other view class.
   */
  @NonNull
  public final NumberEditTextView etDate;

  @NonNull
  public final NumberEditTextView etDebtAge;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivRemindRepaymentDate;

  @NonNull
  public final ImageView ivRemindRepaymentDebtAge;

  @NonNull
  public final ImageView ivRemindRepaymentMoney;

  @NonNull
  public final LinearLayout llEditDate;

  @NonNull
  public final LinearLayout llEditDebtAge;

  @NonNull
  public final LinearLayout llEditMoney;

  @NonNull
  public final LinearLayout llRemindRepayment;

  @NonNull
  public final LinearLayout llRemindRepaymentDate;

  @NonNull
  public final LinearLayout llRemindRepaymentDebtAge;

  @NonNull
  public final LinearLayout llRemindRepaymentMoney;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Parameter order matches the lookup order in bind, and the constructor stores the arguments
   * without validating them.
   */
  private LayoutRemindRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDate, @NonNull NumberEditTextView etDebtAge,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivRemindRepaymentDate,
      @NonNull ImageView ivRemindRepaymentDebtAge, @NonNull ImageView ivRemindRepaymentMoney,
      @NonNull LinearLayout llEditDate, @NonNull LinearLayout llEditDebtAge,
      @NonNull LinearLayout llEditMoney, @NonNull LinearLayout llRemindRepayment,
      @NonNull LinearLayout llRemindRepaymentDate, @NonNull LinearLayout llRemindRepaymentDebtAge,
      @NonNull LinearLayout llRemindRepaymentMoney, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etDebtAge = etDebtAge;
    this.etMoney = etMoney;
    this.ivRemindRepaymentDate = ivRemindRepaymentDate;
    this.ivRemindRepaymentDebtAge = ivRemindRepaymentDebtAge;
    this.ivRemindRepaymentMoney = ivRemindRepaymentMoney;
    this.llEditDate = llEditDate;
    this.llEditDebtAge = llEditDebtAge;
    this.llEditMoney = llEditMoney;
    this.llRemindRepayment = llRemindRepayment;
    this.llRemindRepaymentDate = llRemindRepaymentDate;
    this.llRemindRepaymentDebtAge = llRemindRepaymentDebtAge;
    this.llRemindRepaymentMoney = llRemindRepaymentMoney;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent, so the inflater drops the layout_ attributes of
   * the root element.
   */
  @NonNull
  public static LayoutRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never handed to the inflater; the root is attached with addView only after
   * inflation. A true flag with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static LayoutRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remind_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in field order, and the first null decides the message. For example, if
   * ll_edit_money and tv_symbol are both gone, the exception names ll_edit_money. The cast to
   * LinearLayout happens only once every lookup has passed.
   */
  @NonNull
  public static LayoutRemindRepaymentBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Assigning id before calling findChildViewById is what lets the error path report the right
      // view. Moving the assignment after the lookup would report the previous id instead.
      id = R.id.et_date;
      NumberEditTextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_debt_age;
      NumberEditTextView etDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (etDebtAge == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_date;
      ImageView ivRemindRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentDate == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_debt_age;
      ImageView ivRemindRepaymentDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentDebtAge == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_money;
      ImageView ivRemindRepaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.ll_edit_date;
      LinearLayout llEditDate = ViewBindings.findChildViewById(rootView, id);
      if (llEditDate == null) {
        break missingId;
      }

      id = R.id.ll_edit_debt_age;
      LinearLayout llEditDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (llEditDebtAge == null) {
        break missingId;
      }

      id = R.id.ll_edit_money;
      LinearLayout llEditMoney = ViewBindings.findChildViewById(rootView, id);
      if (llEditMoney == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment;
      LinearLayout llRemindRepayment = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepayment == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment_date;
      LinearLayout llRemindRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentDate == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment_debt_age;
      LinearLayout llRemindRepaymentDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentDebtAge == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment_money;
      LinearLayout llRemindRepaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentMoney == null) {
        break missingId;
      }

      // tv_symbol is the last lookup, so passing this check means all fourteen children exist.
      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new LayoutRemindRepaymentBinding((LinearLayout) rootView, etDate, etDebtAge, etMoney,
          ivRemindRepaymentDate, ivRemindRepaymentDebtAge, ivRemindRepaymentMoney, llEditDate,
          llEditDebtAge, llEditMoney, llRemindRepayment, llRemindRepaymentDate,
          llRemindRepaymentDebtAge, llRemindRepaymentMoney, tvSymbol);
    }
    // Reachable only through break missingId. The resource name for id is appended to the message
    // of an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
