/*
 * Wraps a view tree inflated from layout activity_customer_refund and exposes its 20 required
 * child views and the LinearLayout root as typed final fields. Callers either call inflate, which
 * creates the tree and forwards it to bind, or call bind on a tree they already hold. bind
 * resolves the ids one after another and builds the object only when none is missing; otherwise it
 * throws and no binding exists. The object keeps nothing but the view references and does not
 * touch the views' content.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_customer_refund; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityCustomerRefundBinding implements ViewBinding {
  /**
   * The bound view itself rather than a looked-up child; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here etGive is a SuperEditText while etMoney is a NumberEditTextView. The ids come from the
   * shared R.id class, so each binding class casts an id to the type its own layout declares.
   */
  @NonNull
  public final SuperEditText etGive;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llReceiptHint;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Uses the ly_ prefix rather than ll_, which places it after ll_remark in bind's alphabetical
   * lookup order.
   */
  @NonNull
  public final LinearLayout lyMaxTip;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvGiveCharge;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRealCharge;

  @NonNull
  public final TextView tvRefundTotal;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  /**
   * Only bind calls this, after checking every view, so all fields are non-null from construction
   * on.
   */
  private ActivityCustomerRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SuperEditText etGive, @NonNull NumberEditTextView etMoney,
      @NonNull ImageView ivClose, @NonNull ImageView ivHistory, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llReceiptHint,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout lyMaxTip,
      @NonNull SettingJumpItem sjiStore, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvBalance, @NonNull TextView tvCustomerName, @NonNull TextView tvGiveCharge,
      @NonNull TextView tvMaxHint, @NonNull TextView tvPayTypeName, @NonNull TextView tvRealCharge,
      @NonNull TextView tvRefundTotal, @NonNull TextView tvRemark, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.etGive = etGive;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.llBalance = llBalance;
    this.llPayTypeName = llPayTypeName;
    this.llReceiptHint = llReceiptHint;
    this.llRemark = llRemark;
    this.lyMaxTip = lyMaxTip;
    this.sjiStore = sjiStore;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvGiveCharge = tvGiveCharge;
    this.tvMaxHint = tvMaxHint;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRealCharge = tvRealCharge;
    this.tvRefundTotal = tvRefundTotal;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
  }

  /**
   * Covariant override that returns LinearLayout where ViewBinding declares View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root element's layout_ attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent while
    // still returning the layout root itself; with attach set to true the inflater would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_customer_refund, parent, false);
    // Requires a non-null parent; a null one here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids alphabetically, from et_give to tv_store, and gives up at the first null; a
   * tree lacking both iv_close and tv_balance reports iv_close.
   */
  @NonNull
  public static ActivityCustomerRefundBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // A break leaves the block with id naming the failed lookup and falls through to the throw;
    // the only other way out is the return.
    missingId: {
      id = R.id.et_give;
      // The generic lookup result is cast to SuperEditText on assignment, so an et_give view of
      // another type throws ClassCastException here instead of the missing-view error.
      SuperEditText etGive = ViewBindings.findChildViewById(rootView, id);
      if (etGive == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_receipt_hint;
      LinearLayout llReceiptHint = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptHint == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ly_max_tip;
      LinearLayout lyMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (lyMaxTip == null) {
        break missingId;
      }

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_give_charge;
      TextView tvGiveCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCharge == null) {
        break missingId;
      }

      id = R.id.tv_max_hint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_real_charge;
      TextView tvRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCharge == null) {
        break missingId;
      }

      id = R.id.tv_refund_total;
      TextView tvRefundTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTotal == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only after all 20 lookups returned views; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityCustomerRefundBinding((LinearLayout) rootView, etGive, etMoney, ivClose,
          ivHistory, llBalance, llPayTypeName, llReceiptHint, llRemark, lyMaxTip, sjiStore, topBar,
          tvBalance, tvCustomerName, tvGiveCharge, tvMaxHint, tvPayTypeName, tvRealCharge,
          tvRefundTotal, tvRemark, tvStore);
    }
    // Maps the int back to its "package:id/name" form, so a missing ly_max_tip yields a message
    // ending in ":id/ly_max_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the raw int, so a stack trace shows which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
