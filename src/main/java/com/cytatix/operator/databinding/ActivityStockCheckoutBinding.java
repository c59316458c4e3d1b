/*
 * Binds the stock checkout layout. Its views include two CheckBoxes, two NumberEditTextViews, a
 * SwitchCompat, a RecyclerView, a ScrollRecyclerView and four SettingJumpItems, all under a
 * LinearLayout root. Either inflate overload creates the tree and hands its root to bind. bind
 * resolves the ids in the same order as the fields and constructor parameters and stops at the
 * first one that is absent. Only when every lookup succeeds does it cast the root and build the
 * binding. The fields are public and final, so screen code works on the views directly while the
 * references themselves never change.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_stock_checkout; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockCheckoutBinding implements ViewBinding {
  /**
   * The view bind was given, narrowed to LinearLayout; every field below is found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's SimpleActionBar found under action_bar; a different class under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * cbCloudPrint and cbPrint are bound independently; nothing here links their checked states, so
   * any such rule lives in the caller.
   */
  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Typed as the project's NumberEditTextView; this class neither reads nor checks its contents,
   * so parsing the entered amount is the caller's job.
   */
  @NonNull
  public final NumberEditTextView etReceivable;

  @NonNull
  public final NumberEditTextView etReceived;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivExpensesPayable;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpensesPayable;

  @NonNull
  public final LinearLayout llLastDebt;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llReceivableEt;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSupplierBalance;

  @NonNull
  public final LinearLayout llSupplierInfo;

  @NonNull
  public final LinearLayout llTotalMoney;

  /**
   * A plain RecyclerView, while rvRemarkImage uses the project's ScrollRecyclerView; a layout
   * swapping the two classes fails in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvExpensesPayable;

  /**
   * Held as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * One of four SettingJumpItem fields that differ only by id, so mixing up their ids in the
   * layout would compile and bind without error.
   */
  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjOther;

  @NonNull
  public final SettingJumpItem sjStockOrderDate;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  /**
   * Typed as the AppCompat SwitchCompat, so callers use its checked-state API directly; the
   * field's prefix does not change what bind expects under tb_supplier_balance.
   */
  @NonNull
  public final SwitchCompat tbSupplierBalance;

  @NonNull
  public final TextView tvAllInStock;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBatchInStock;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpensesPayable;

  @NonNull
  public final TextView tvInt;

  @NonNull
  public final TextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueBalance;

  /**
   * Bound as a plain TextView; any click handling has to be set by the caller.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUseBalanceValue;

  /**
   * Arguments are matched by position, and there are long runs of the same type, such as fifteen
   * TextViews in a row. Swapping two neighbours would compile and silently wire a field to the
   * wrong view, so any change here must keep the same order as the call in bind.
   */
  private ActivityStockCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull NumberEditTextView etReceivable, @NonNull NumberEditTextView etReceived,
      @NonNull ImageView ivDiscount, @NonNull ImageView ivExpensesPayable,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llAddRemark,
      @NonNull LinearLayout llCloudPrint, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpensesPayable, @NonNull LinearLayout llLastDebt,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llReceivableEt, @NonNull LinearLayout llReceived,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSupplierBalance,
      @NonNull LinearLayout llSupplierInfo, @NonNull LinearLayout llTotalMoney,
      @NonNull RecyclerView rvExpensesPayable, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SettingJumpItem sjHandler, @NonNull SettingJumpItem sjOther,
      @NonNull SettingJumpItem sjStockOrderDate, @NonNull SettingJumpItem sjWarehouse,
      @NonNull SwitchCompat tbSupplierBalance, @NonNull TextView tvAllInStock,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvBatchInStock,
      @NonNull TextView tvDiscount, @NonNull TextView tvExpensesPayable, @NonNull TextView tvInt,
      @NonNull TextView tvLastDebt, @NonNull TextView tvLastDebtTitle, @NonNull TextView tvPayType,
      @NonNull TextView tvRemark, @NonNull TextView tvResidueBalance, @NonNull TextView tvSave,
      @NonNull TextView tvSupplierName, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvUseBalanceValue) {
    // Each assignment stores the view bind passed; none is copied or wrapped.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.etReceivable = etReceivable;
    this.etReceived = etReceived;
    this.ivDiscount = ivDiscount;
    this.ivExpensesPayable = ivExpensesPayable;
    this.ivHistory = ivHistory;
    this.llAddRemark = llAddRemark;
    this.llCloudPrint = llCloudPrint;
    this.llDiscount = llDiscount;
    this.llExpensesPayable = llExpensesPayable;
    this.llLastDebt = llLastDebt;
    this.llPayType = llPayType;
    this.llPrint = llPrint;
    this.llReceivableEt = llReceivableEt;
    this.llReceived = llReceived;
    this.llRemark = llRemark;
    this.llSupplierBalance = llSupplierBalance;
    this.llSupplierInfo = llSupplierInfo;
    this.llTotalMoney = llTotalMoney;
    this.rvExpensesPayable = rvExpensesPayable;
    this.rvRemarkImage = rvRemarkImage;
    this.sjHandler = sjHandler;
    this.sjOther = sjOther;
    this.sjStockOrderDate = sjStockOrderDate;
    this.sjWarehouse = sjWarehouse;
    this.tbSupplierBalance = tbSupplierBalance;
    this.tvAllInStock = tvAllInStock;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBatchInStock = tvBatchInStock;
    this.tvDiscount = tvDiscount;
    this.tvExpensesPayable = tvExpensesPayable;
    this.tvInt = tvInt;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvResidueBalance = tvResidueBalance;
    this.tvSave = tvSave;
    this.tvSupplierName = tvSupplierName;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUseBalanceValue = tvUseBalanceValue;
  }

  /**
   * Returns the same LinearLayout on every call, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root that the caller must attach.
   */
  @NonNull
  public static ActivityStockCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStockCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent; parent, if given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_stock_checkout, parent, false);
    // Attaching by hand after inflation keeps the returned root pointing at the layout's own top
    // view, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root already sits in parent.
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so an id placed on rootView itself is treated
   * as missing.
   */
  @NonNull
  public static ActivityStockCheckoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so adding a view means adding a field, a
      // parameter, an assignment and a lookup step at the same position in each.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      // Assigning into a NumberEditTextView local means a plain EditText under et_receivable
      // throws ClassCastException here instead of the missing-view NullPointerException.
      id = R.id.et_receivable;
      NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
      if (etReceivable == null) {
        break missingId;
      }

      id = R.id.et_received;
      NumberEditTextView etReceived = ViewBindings.findChildViewById(rootView, id);
      if (etReceived == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_expenses_payable;
      ImageView ivExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (ivExpensesPayable == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_expenses_payable;
      LinearLayout llExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (llExpensesPayable == null) {
        break missingId;
      }

      id = R.id.ll_last_debt;
      LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (llLastDebt == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_receivable_et;
      LinearLayout llReceivableEt = ViewBindings.findChildViewById(rootView, id);
      if (llReceivableEt == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_supplier_balance;
      LinearLayout llSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierBalance == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      // The RecyclerView and ScrollRecyclerView are looked up separately by their own ids; being
      // in the same family of classes does not let one stand in for the other unless the declared
      // class matches.
      id = R.id.rv_expenses_payable;
      RecyclerView rvExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (rvExpensesPayable == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_other;
      SettingJumpItem sjOther = ViewBindings.findChildViewById(rootView, id);
      if (sjOther == null) {
        break missingId;
      }

      id = R.id.sj_stock_order_date;
      SettingJumpItem sjStockOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (sjStockOrderDate == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
        break missingId;
      }

      // The SwitchCompat is checked right after the SettingJumpItems; if both sj_warehouse and
      // tb_supplier_balance were absent, the message would name sj_warehouse.
      id = R.id.tb_supplier_balance;
      SwitchCompat tbSupplierBalance = ViewBindings.findChildViewById(rootView, id);
      if (tbSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_all_in_stock;
      TextView tvAllInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInStock == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_batch_in_stock;
      TextView tvBatchInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchInStock == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expenses_payable;
      TextView tvExpensesPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesPayable == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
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

      // Order decides the error: with both tv_save and tv_supplier_name absent, the break happens
      // here first, so the message names tv_save.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-three child views were found and
      // non-null.
      id = R.id.tv_use_balance_value;
      TextView tvUseBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalanceValue == null) {
        break missingId;
      }

      // The root is cast only here, after all children resolved, so a root that is not a
      // LinearLayout throws ClassCastException only when the children are complete.
      return new ActivityStockCheckoutBinding((LinearLayout) rootView, actionBar, cbCloudPrint,
          cbPrint, etReceivable, etReceived, ivDiscount, ivExpensesPayable, ivHistory, llAddRemark,
          llCloudPrint, llDiscount, llExpensesPayable, llLastDebt, llPayType, llPrint,
          llReceivableEt, llReceived, llRemark, llSupplierBalance, llSupplierInfo, llTotalMoney,
          rvExpensesPayable, rvRemarkImage, sjHandler, sjOther, sjStockOrderDate, sjWarehouse,
          tbSupplierBalance, tvAllInStock, tvAvailableBalance, tvBatchInStock, tvDiscount,
          tvExpensesPayable, tvInt, tvLastDebt, tvLastDebtTitle, tvPayType, tvRemark,
          tvResidueBalance, tvSave, tvSupplierName, tvTotalMoney, tvUseBalanceValue);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
