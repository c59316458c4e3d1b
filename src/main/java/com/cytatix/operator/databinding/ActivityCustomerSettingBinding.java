/*
 * Wraps a view tree from layout activity_customer_setting and exposes 11 required child views and
 * its LinearLayout root as typed final fields. inflate creates the tree and hands it to bind. bind
 * finds every id in turn and builds the object only when all are present; otherwise it throws,
 * naming the first absent id. The binding stores references only and sets no listener or value on
 * the views.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_customer_setting; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCustomerSettingBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOthers;

  /**
   * The one RelativeLayout field here. bind casts to that class, so changing the container type in
   * the layout means changing this field and its constructor parameter too.
   */
  @NonNull
  public final RelativeLayout rlCustomerBalance;

  /**
   * The three switches are androidx SwitchCompat, not the framework Switch; a layout using a
   * different switch class fails the cast in bind.
   */
  @NonNull
  public final SwitchCompat scCustomerBalance;

  @NonNull
  public final SwitchCompat scCustomerClearDebt;

  @NonNull
  public final SwitchCompat scCustomerFinance;

  @NonNull
  public final SettingJumpItem sjiAddCustomer;

  @NonNull
  public final SettingJumpItem sjiCustomerTag;

  @NonNull
  public final SettingJumpItem sjiDebtCalculate;

  @NonNull
  public final SettingJumpItem sjiDefaultCustomer;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvOthers;

  /**
   * Private; bind is the only path in and has already rejected null for every argument.
   */
  private ActivityCustomerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOthers, @NonNull RelativeLayout rlCustomerBalance,
      @NonNull SwitchCompat scCustomerBalance, @NonNull SwitchCompat scCustomerClearDebt,
      @NonNull SwitchCompat scCustomerFinance, @NonNull SettingJumpItem sjiAddCustomer,
      @NonNull SettingJumpItem sjiCustomerTag, @NonNull SettingJumpItem sjiDebtCalculate,
      @NonNull SettingJumpItem sjiDefaultCustomer, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvOthers) {
    this.rootView = rootView;
    this.llOthers = llOthers;
    this.rlCustomerBalance = rlCustomerBalance;
    this.scCustomerBalance = scCustomerBalance;
    this.scCustomerClearDebt = scCustomerClearDebt;
    this.scCustomerFinance = scCustomerFinance;
    this.sjiAddCustomer = sjiAddCustomer;
    this.sjiCustomerTag = sjiCustomerTag;
    this.sjiDebtCalculate = sjiDebtCalculate;
    this.sjiDefaultCustomer = sjiDefaultCustomer;
    this.topBar = topBar;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are dropped for lack of a
   * parent to build LayoutParams.
   */
  @NonNull
  public static ActivityCustomerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so that inflate returns the layout root rather
    // than parent; the attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_customer_setting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run alphabetically from ll_others to tv_others; with sc_customer_finance and top_bar
   * both absent, the message names sc_customer_finance.
   */
  @NonNull
  public static ActivityCustomerSettingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break skips the return and reaches the throw, with id holding the id that failed.
    missingId: {
      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.rl_customer_balance;
      RelativeLayout rlCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerBalance == null) {
        break missingId;
      }

      id = R.id.sc_customer_balance;
      SwitchCompat scCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerBalance == null) {
        break missingId;
      }

      id = R.id.sc_customer_clear_debt;
      SwitchCompat scCustomerClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerClearDebt == null) {
        break missingId;
      }

      id = R.id.sc_customer_finance;
      SwitchCompat scCustomerFinance = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerFinance == null) {
        break missingId;
      }

      id = R.id.sji_add_customer;
      SettingJumpItem sjiAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sjiAddCustomer == null) {
        break missingId;
      }

      id = R.id.sji_customer_tag;
      SettingJumpItem sjiCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerTag == null) {
        break missingId;
      }

      id = R.id.sji_debt_calculate;
      SettingJumpItem sjiDebtCalculate = ViewBindings.findChildViewById(rootView, id);
      if (sjiDebtCalculate == null) {
        break missingId;
      }

      id = R.id.sji_default_customer;
      SettingJumpItem sjiDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // All 11 lookups succeeded here; the root cast throws ClassCastException if bind was given a
      // view that is not a LinearLayout.
      return new ActivityCustomerSettingBinding((LinearLayout) rootView, llOthers,
          rlCustomerBalance, scCustomerBalance, scCustomerClearDebt, scCustomerFinance,
          sjiAddCustomer, sjiCustomerTag, sjiDebtCalculate, sjiDefaultCustomer, topBar, tvOthers);
    }
    // The id is turned into its "package:id/name" text, so an absent sji_customer_tag gives a
    // message ending in ":id/sji_customer_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
