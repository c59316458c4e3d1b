/*
 * Wraps the activity_stock_order_detail_new layout as a holder of 43 typed view references plus
 * its root. Control runs one way: an inflate overload builds the view tree and hands it to bind.
 * bind looks up every required id beneath the root in a fixed order and passes the results to the
 * private constructor, so bind is the only route to an instance. Once built, the object holds no
 * other state; its final fields point at views inside the inflated tree, which getRoot exposes for
 * placing on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_stock_order_detail_new; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to LinearLayout only
   * after every child lookup has succeeded, so a missing child is reported before a wrong root
   * type would be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clExpenseTotal;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final ConstraintLayout clUnfold;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to each view it references in the
   * layout rather than to a container of its own.
   */
  @NonNull
  public final Group groupOriginalOrder;

  /**
   * Same Group behaviour as groupOriginalOrder: one visibility change toggles every view it lists.
   */
  @NonNull
  public final Group groupWarehouse;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivChangeSupplier;

  @NonNull
  public final ImageView ivOriginalNumber;

  @NonNull
  public final ImageView ivSalesOrder;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RecyclerView rvOtherPayable;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvChangeSupplier;

  @NonNull
  public final TextView tvDealAndDebt;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderCustomNumber;

  @NonNull
  public final TextView tvOrderCustomNumberText;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOriginalNumber;

  @NonNull
  public final TextView tvOtherExpense;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvPaymentGoods;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityUnfold;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalesOrder;

  @NonNull
  public final TextView tvSalesOrderText;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * this parameter order is the order the final return in bind must follow.
   */
  private ActivityStockOrderDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExpenseTotal, @NonNull ConstraintLayout clPack,
      @NonNull ConstraintLayout clUnfold, @NonNull Group groupOriginalOrder,
      @NonNull Group groupWarehouse, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivChangeSupplier,
      @NonNull ImageView ivOriginalNumber, @NonNull ImageView ivSalesOrder,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpense, @NonNull LinearLayout llOption,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull RecyclerView rvExpense, @NonNull RecyclerView rvOtherPayable,
      @NonNull RecyclerView rvProduct, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvChangeSupplier,
      @NonNull TextView tvDealAndDebt, @NonNull NumberTextView tvDebt, @NonNull TextView tvDiscount,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderCustomNumber,
      @NonNull TextView tvOrderCustomNumberText, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOriginalNumber, @NonNull TextView tvOtherExpense,
      @NonNull TextView tvPayable, @NonNull TextView tvPaymentGoods,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvProductNum, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityUnfold, @NonNull TextView tvRemark,
      @NonNull TextView tvSalesOrder, @NonNull TextView tvSalesOrderText,
      @NonNull TextView tvSupplierName, @NonNull TextView tvTime,
      @NonNull TextView tvWarehouseName) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // rejected any missing view first.
    this.rootView = rootView;
    this.clExpenseTotal = clExpenseTotal;
    this.clPack = clPack;
    this.clUnfold = clUnfold;
    this.groupOriginalOrder = groupOriginalOrder;
    this.groupWarehouse = groupWarehouse;
    this.ivArrowBottom = ivArrowBottom;
    this.ivArrowTop = ivArrowTop;
    this.ivChangeSupplier = ivChangeSupplier;
    this.ivOriginalNumber = ivOriginalNumber;
    this.ivSalesOrder = ivSalesOrder;
    this.ivStatus = ivStatus;
    this.llDiscount = llDiscount;
    this.llExpense = llExpense;
    this.llOption = llOption;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvExpense = rvExpense;
    this.rvOtherPayable = rvOtherPayable;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvChangeSupplier = tvChangeSupplier;
    this.tvDealAndDebt = tvDealAndDebt;
    this.tvDebt = tvDebt;
    this.tvDiscount = tvDiscount;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderCustomNumber = tvOrderCustomNumber;
    this.tvOrderCustomNumberText = tvOrderCustomNumberText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOriginalNumber = tvOriginalNumber;
    this.tvOtherExpense = tvOtherExpense;
    this.tvPayable = tvPayable;
    this.tvPaymentGoods = tvPaymentGoods;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProductNum = tvProductNum;
    this.tvQuantity = tvQuantity;
    this.tvQuantityUnfold = tvQuantityUnfold;
    this.tvRemark = tvRemark;
    this.tvSalesOrder = tvSalesOrder;
    this.tvSalesOrderText = tvSalesOrderText;
    this.tvSupplierName = tvSupplierName;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to pass to setContentView or add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams against, so the layout_
   * attributes on the XML root are not applied until the view is placed in a container.
   */
  @NonNull
  public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets LayoutInflater derive LayoutParams
    // from the parent's type while still returning the layout's own root; passing true would
    // return the parent instead, and that parent would then reach bind and its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_stock_order_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended as the parent's
    // last child before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind surfaces here after the view has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; each lookup searches beneath rootView rather than rootView
   * itself, and a view found with the right id but a different class throws ClassCastException at
   * its assignment instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityStockOrderDetailNewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // The labeled block has two exits: the return at its end when all 43 lookups succeed, or a
    // break to the code after it, which then reads whichever id was assigned last.
    missingId: {
      // Lookups run in field declaration order, which is alphabetical by field name; when several
      // views are missing, only the earliest in this sequence is named.
      id = R.id.cl_expense_total;
      ConstraintLayout clExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (clExpenseTotal == null) {
        break missingId;
      }

      id = R.id.cl_pack;
      ConstraintLayout clPack = ViewBindings.findChildViewById(rootView, id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.cl_unfold;
      ConstraintLayout clUnfold = ViewBindings.findChildViewById(rootView, id);
      if (clUnfold == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper that is itself a View in the tree, so it is found by id
      // like any other child.
      id = R.id.group_original_order;
      Group groupOriginalOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginalOrder == null) {
        break missingId;
      }

      id = R.id.group_warehouse;
      Group groupWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (groupWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_change_supplier;
      ImageView ivChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSupplier == null) {
        break missingId;
      }

      id = R.id.iv_original_number;
      ImageView ivOriginalNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalNumber == null) {
        break missingId;
      }

      id = R.id.iv_sales_order;
      ImageView ivSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesOrder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // The generic lookup casts to whatever type the local variable declares, so if the layout
      // swaps this SmartRefreshLayout for another class, the failure is a ClassCastException here.
      id = R.id.refresh_layout;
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

      id = R.id.rv_other_payable;
      RecyclerView rvOtherPayable = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPayable == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // ScrollRecyclerView is found the same way; only the declared type of the local variable
      // decides the cast.
      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_change_supplier;
      TextView tvChangeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSupplier == null) {
        break missingId;
      }

      id = R.id.tv_deal_and_debt;
      TextView tvDealAndDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDealAndDebt == null) {
        break missingId;
      }

      // tv_debt is declared as NumberTextView, not TextView, so the view with this id must be of
      // that class or a subclass.
      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_custom_number;
      TextView tvOrderCustomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCustomNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_custom_number_text;
      TextView tvOrderCustomNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCustomNumberText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_number;
      TextView tvOriginalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNumber == null) {
        break missingId;
      }

      id = R.id.tv_other_expense;
      TextView tvOtherExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherExpense == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_payment_goods;
      TextView tvPaymentGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGoods == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Example: if tv_quantity_unfold were absent, the 36 lookups before it succeed, id becomes
      // R.id.tv_quantity_unfold and the break skips the return. The message ends with a name such
      // as "<package>:id/tv_quantity_unfold", and tv_remark through tv_warehouse_name are never
      // checked.
      id = R.id.tv_quantity_unfold;
      TextView tvQuantityUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnfold == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sales_order;
      TextView tvSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrder == null) {
        break missingId;
      }

      id = R.id.tv_sales_order_text;
      TextView tvSalesOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrderText == null) {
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

      // Last of the 43 lookups; reaching the return below means every local is non-null.
      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so swapping two of them here would still compile
      // yet bind fields to the wrong views; keep this list in the constructor's parameter order.
      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new ActivityStockOrderDetailNewBinding((LinearLayout) rootView, clExpenseTotal, clPack,
          clUnfold, groupOriginalOrder, groupWarehouse, ivArrowBottom, ivArrowTop, ivChangeSupplier,
          ivOriginalNumber, ivSalesOrder, ivStatus, llDiscount, llExpense, llOption, refreshLayout,
          rlRemark, rvExpense, rvOtherPayable, rvProduct, rvRemarkImage, topBar, tvChangeSupplier,
          tvDealAndDebt, tvDebt, tvDiscount, tvHandlerPerson, tvOrderCustomNumber,
          tvOrderCustomNumberText, tvOrderNumber, tvOriginalNumber, tvOtherExpense, tvPayable,
          tvPaymentGoods, tvPrintNumber, tvProductNum, tvQuantity, tvQuantityUnfold, tvRemark,
          tvSalesOrder, tvSalesOrderText, tvSupplierName, tvTime, tvWarehouseName);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into the package:type/entry form so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
