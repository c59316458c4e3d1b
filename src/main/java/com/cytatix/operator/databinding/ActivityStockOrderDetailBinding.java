/*
 * Gives typed access to the forty-five required children of an inflated
 * activity_stock_order_detail tree. These mix platform widgets, androidx ConstraintLayout and
 * RecyclerView, a SmartRefreshLayout, and the project's SimpleActionBar, ScrollRecyclerView and
 * NumberTextView. inflate builds the tree unattached, optionally adds the root to the given
 * parent, and passes it to bind. bind looks up all forty-five ids one after another and either
 * builds the binding from them or throws a NullPointerException naming the first id it could not
 * find. Fields are final and set once in the private constructor, so the binding only holds
 * references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_stock_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this view to be a ConstraintLayout, so changing the container type under
   * cl_expense_total makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clExpenseTotal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final LinearLayout llPayable;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final LinearLayout llTopMiddle;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Same library type as in the stock flow binding; bind enforces the type only, not any refresh
   * setup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * ScrollRecyclerView is a project type; the lookup succeeds only when the view under
   * rv_remark_image can be assigned to it.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * Typed as plain View, so any widget class under supplier_line satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View supplierLine;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Like supplierLine, this accepts any View; bind checks only that top_line exists below the
   * root.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvChangeSupplier;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCopy;

  /**
   * The only NumberTextView field; the other tv fields are typed as TextView.
   */
  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpenseMode;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvLocalPrint;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOtherExpense;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private, with forty-five view parameters in the same order as the fields; bind is its only
   * caller and passes only views it has already found.
   */
  private ActivityStockOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExpenseTotal, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemark, @NonNull ImageView ivTip, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDebt, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpense, @NonNull LinearLayout llPayable,
      @NonNull LinearLayout llSupplier, @NonNull LinearLayout llTopLeft,
      @NonNull LinearLayout llTopMiddle, @NonNull LinearLayout llWarehouse,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull RecyclerView rvExpense, @NonNull RecyclerView rvProduct,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull View supplierLine,
      @NonNull SimpleActionBar topBar, @NonNull View topLine, @NonNull TextView tvChangeSupplier,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvCopy, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDiscount, @NonNull TextView tvEdit, @NonNull TextView tvExpenseMode,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvInStock, @NonNull TextView tvInvalid,
      @NonNull TextView tvLocalPrint, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOtherExpense, @NonNull TextView tvPay,
      @NonNull TextView tvPayable, @NonNull TextView tvPrintNumber, @NonNull TextView tvQuantity,
      @NonNull TextView tvRefund, @NonNull TextView tvRemark, @NonNull TextView tvReturn,
      @NonNull TextView tvSupplierName, @NonNull TextView tvTime,
      @NonNull TextView tvWarehouseName) {
    // The fields are final and assigned exactly once here, so a binding's references never change
    // after bind returns.
    this.rootView = rootView;
    this.clExpenseTotal = clExpenseTotal;
    this.ivMore = ivMore;
    this.ivRemark = ivRemark;
    this.ivTip = ivTip;
    this.llBottom = llBottom;
    this.llDebt = llDebt;
    this.llDiscount = llDiscount;
    this.llExpense = llExpense;
    this.llPayable = llPayable;
    this.llSupplier = llSupplier;
    this.llTopLeft = llTopLeft;
    this.llTopMiddle = llTopMiddle;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    // No adapter or layout manager is attached to rvExpense or rvProduct here; the binding stores
    // the found instances as they are.
    this.rvExpense = rvExpense;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.supplierLine = supplierLine;
    this.topBar = topBar;
    this.topLine = topLine;
    this.tvChangeSupplier = tvChangeSupplier;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCopy = tvCopy;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvEdit = tvEdit;
    this.tvExpenseMode = tvExpenseMode;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInStock = tvInStock;
    this.tvInvalid = tvInvalid;
    this.tvLocalPrint = tvLocalPrint;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOtherExpense = tvOtherExpense;
    this.tvPay = tvPay;
    this.tvPayable = tvPayable;
    this.tvPrintNumber = tvPrintNumber;
    this.tvQuantity = tvQuantity;
    this.tvRefund = tvRefund;
    this.tvRemark = tvRemark;
    this.tvReturn = tvReturn;
    this.tvSupplierName = tvSupplierName;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params from no container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's root instead of the parent, while the given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_stock_order_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, and the inflated
      // tree is never returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // All forty-five checks sit inside this labeled block; any failed lookup breaks out with id
    // holding that lookup's id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cl_expense_total;
      // findChildViewById looks through the root's children; if the root is not a ViewGroup it
      // returns null, so this first check would already fail and name cl_expense_total.
      ConstraintLayout clExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (clExpenseTotal == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // If an id appears more than once below the root, bind keeps whichever view the lookup finds
      // first and does not detect the duplicate.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // A view set to GONE in the layout is still found, since lookups ignore visibility; only
      // removing the id fails.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_expense;
      LinearLayout llExpense = ViewBindings.findChildViewById(rootView, id);
      if (llExpense == null) {
        break missingId;
      }

      id = R.id.ll_payable;
      LinearLayout llPayable = ViewBindings.findChildViewById(rootView, id);
      if (llPayable == null) {
        break missingId;
      }

      id = R.id.ll_supplier;
      LinearLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_top_middle;
      LinearLayout llTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llTopMiddle == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This assignment enforces the SmartRefreshLayout type; a view of another class here throws
      // ClassCastException, and no later id is checked.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      RecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.rv_product;
      // rv_expense and rv_product are separate required lists; a layout that has only one of them
      // cannot be bound.
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      // A plain RecyclerView under rv_remark_image fails this assignment with ClassCastException,
      // whereas rv_expense and rv_product accept any RecyclerView.
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.supplier_line;
      View supplierLine = ViewBindings.findChildViewById(rootView, id);
      if (supplierLine == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar is the project's SimpleActionBar; a different action bar class under top_bar throws
      // ClassCastException during this assignment.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      // top_line is checked right after top_bar, so a layout lacking both reports top_bar.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_change_supplier;
      TextView tvChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSupplier == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      // Lookups run in alphabetical order of the ids, so tv_debt is checked after tv_copy and
      // before tv_discount; that order decides which id an error reports.
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_expense_mode;
      TextView tvExpenseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseMode == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_in_stock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_local_print;
      TextView tvLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPrint == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_other_expense;
      TextView tvOtherExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherExpense == null) {
        break missingId;
      }

      // tv_pay and tv_payable are distinct ids, each checked on its own; a layout with only
      // tv_payable still fails here, naming tv_pay.
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      // tv_remark is separate from iv_remark and rl_remark, which have their own types; each must
      // exist under its own id.
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The forty-fifth and last lookup; reaching the return below means every field argument is
      // non-null.
      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // The root is cast only now, so a non-LinearLayout root holding all forty-five children
      // fails with ClassCastException rather than a missing-view message.
      return new ActivityStockOrderDetailBinding((LinearLayout) rootView, clExpenseTotal, ivMore,
          ivRemark, ivTip, llBottom, llDebt, llDiscount, llExpense, llPayable, llSupplier,
          llTopLeft, llTopMiddle, llWarehouse, refreshLayout, rlRemark, rvExpense, rvProduct,
          rvRemarkImage, supplierLine, topBar, topLine, tvChangeSupplier, tvCloudPrint, tvCopy,
          tvDebt, tvDiscount, tvEdit, tvExpenseMode, tvHandlerPerson, tvInStock, tvInvalid,
          tvLocalPrint, tvOrderNumber, tvOrderStatus, tvOtherExpense, tvPay, tvPayable,
          tvPrintNumber, tvQuantity, tvRefund, tvRemark, tvReturn, tvSupplierName, tvTime,
          tvWarehouseName);
    }
    // getResourceName turns the failed id into its package:id/name form for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing tv_refund, tv_remark and tv_time throws naming tv_refund, since
    // that id comes first in the order and the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
