/*
 * Connects the stock-order refund layout to code by collecting its eleven required child views
 * into one object whose fields cannot be reassigned. Callers inflate through either inflate
 * overload or hand an existing root to bind. Both paths reach the same id-by-id lookup, which
 * throws on the first absent view and otherwise calls the private constructor. The root is kept
 * apart from the child fields and is reached only through getRoot.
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
 * Binds activity_stock_order_refund; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderRefundBinding implements ViewBinding {
  /**
   * Returned by getRoot; never null, because bind casts the non-null view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberEditTextView, so the view inflated under et_money must be that class or a
   * subclass.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final TextView tvPayableMoney;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * Eight parameters share the TextView type, so the compiler cannot catch a swapped pair. The
   * argument list in bind must stay in this exact order.
   */
  private ActivityStockOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivArrow, @NonNull ImageView ivRemark,
      @NonNull TextView tvNameAndCompany, @NonNull TextView tvPaidMoney,
      @NonNull TextView tvPayableMoney, @NonNull TextView tvRefundMoney, @NonNull TextView tvRemark,
      @NonNull TextView tvSave, @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvPaidMoney = tvPaidMoney;
    this.tvPayableMoney = tvPayableMoney;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityStockOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root here is always the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_stock_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, not only one made by inflate, provided that
   * view is a LinearLayout.
   */
  @NonNull
  public static ActivityStockOrderRefundBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_money;
      // findChildViewById is generic, so the cast to NumberEditTextView happens at this
      // assignment. A view of another class under et_money throws ClassCastException here instead
      // of reaching the null check.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_paid_money;
      TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoney == null) {
        break missingId;
      }

      id = R.id.tv_payable_money;
      TextView tvPayableMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityStockOrderRefundBinding((LinearLayout) rootView, etMoney, ivArrow,
          ivRemark, tvNameAndCompany, tvPaidMoney, tvPayableMoney, tvRefundMoney, tvRemark, tvSave,
          tvTip, tvType);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
