/*
 * Gives typed access to the views of the customer balance layout, with one final field per
 * required child. The inflate overloads build the tree from R.layout.activity_customer_balance and
 * always pass its root to bind. bind looks up all nine children in a fixed order. It returns a
 * binding whose fields are all set, or it throws for the first child it cannot find. No field
 * changes after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCustomerBalanceBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree and is exposed only through getRoot. It is a LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final NumberTextView tvGive;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvMoneySymbol1;

  @NonNull
  public final NumberTextView tvRealCharge;

  @NonNull
  public final TextView tvRealChargeTitle;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefund;

  private ActivityCustomerBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull NumberTextView tvGive,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvMoneySymbol1, @NonNull NumberTextView tvRealCharge,
      @NonNull TextView tvRealChargeTitle, @NonNull TextView tvRecharge,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvGive = tvGive;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvMoneySymbol1 = tvMoneySymbol1;
    this.tvRealCharge = tvRealCharge;
    this.tvRealChargeTitle = tvRealChargeTitle;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a container, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCustomerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCustomerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attaching by hand afterwards means bind always receives the layout root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_customer_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if tv_money is absent, the top_bar and tv_give lookups succeed, id is set to
    // R.id.tv_money, and that lookup returns null. The break leaves id at R.id.tv_money, so the
    // message names it in package:id/tv_money form.
    missingId: {
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_give;
      NumberTextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol1;
      TextView tvMoneySymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_real_charge;
      NumberTextView tvRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCharge == null) {
        break missingId;
      }

      id = R.id.tv_real_charge_title;
      TextView tvRealChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCustomerBalanceBinding((LinearLayout) rootView, topBar, tvGive, tvMoney,
          tvMoneySymbol, tvMoneySymbol1, tvRealCharge, tvRealChargeTitle, tvRecharge, tvRefund);
    }
    // Converts the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
