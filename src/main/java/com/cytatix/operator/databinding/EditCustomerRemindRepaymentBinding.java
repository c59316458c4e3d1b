/*
 * Binds the edit_customer_remind_repayment layout: three reminder rows for date, debt age and
 * money, each with a container, an icon, an edit container and a NumberEditTextView input, plus a
 * symbol label. inflate builds the tree and calls bind, which collects thirteen children by id.
 * The outer LinearLayout is used directly as the remind-repayment container rather than being
 * looked up. Lookups stop at the first absent id and throw, so every field is non-null once a
 * binding is returned.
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
 * All fields are final and set once from bind; the object holds no other state.
 */
public final class EditCustomerRemindRepaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three inputs are the project's NumberEditTextView, so the layout must declare that widget
   * for et_date, et_debt_age and et_money.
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

  /**
   * Aliases the root: bind assigns the root view itself here, so this field and getRoot return the
   * identical LinearLayout.
   */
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

  private EditCustomerRemindRepaymentBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static EditCustomerRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root, which has no LayoutParams
    // from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomerRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only feeds LayoutParams, and the manual addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.edit_customer_remind_repayment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomerRemindRepaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Looks up each required child in constructor parameter order, overwriting id before each
      // lookup so the failure path below can name it.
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

      // The root itself fills this slot, with no lookup or null check; id is left unchanged, which
      // is harmless because no break follows before the next assignment.
      LinearLayout llRemindRepayment = (LinearLayout) rootView;

      // Each per-field row container is still searched for by id, unlike the outer container taken
      // from the root just above.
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

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for llRemindRepayment above; both casts require a
      // LinearLayout root and throw ClassCastException otherwise.
      return new EditCustomerRemindRepaymentBinding((LinearLayout) rootView, etDate, etDebtAge,
          etMoney, ivRemindRepaymentDate, ivRemindRepaymentDebtAge, ivRemindRepaymentMoney,
          llEditDate, llEditDebtAge, llEditMoney, llRemindRepayment, llRemindRepaymentDate,
          llRemindRepaymentDebtAge, llRemindRepaymentMoney, tvSymbol);
    }
    // Example: if tv_symbol alone is missing, the twelve earlier checks pass, id is R.id.tv_symbol
    // on exit, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
