/*
 * Binds the activity_my_balance layout: an action bar, a NumberTextView and three TextViews under
 * a LinearLayout root. bind is the single point where views are resolved and checked, and both
 * inflate overloads delegate to it. A missing child ends in a NullPointerException rather than a
 * partly filled instance.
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

public final class ActivityMyBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Typed as the app's NumberTextView, so bind's lookup for tv_money is cast to that type on
   * assignment; a plain TextView under that ID would throw ClassCastException.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRefund;

  /**
   * Called only from bind, with all five children already checked for null.
   */
  private ActivityMyBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvRecharge, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvRecharge = tvRecharge;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new view, so the view is
    // attached by hand when asked. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // Five lookups run in the order top_bar, tv_money, tv_money_symbol, tv_recharge, tv_refund. If
    // the fourth fails, id holds R.id.tv_recharge and tv_refund is never searched.
    missingId: {
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      return new ActivityMyBalanceBinding((LinearLayout) rootView, topBar, tvMoney, tvMoneySymbol,
          tvRecharge, tvRefund);
    }
    // The resource name, not the integer, goes into the message, so the failure points at the
    // layout's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
