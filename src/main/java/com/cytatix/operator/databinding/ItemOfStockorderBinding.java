/*
 * Holds typed references to a swipeable stock-order list row whose root is a SwipeMenuLayout. bind
 * checks the ids of 22 child views in order, stops at the first id it cannot find, and throws a
 * NullPointerException naming it. The swipeLayout field is not looked up at all: it is rootView
 * itself, cast. The two inflate methods inflate the row, optionally add it to a parent, and then
 * hand it to bind.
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
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

/**
 * All fields are final and are set only through bind, so every reference is non-null for the life
 * of the instance.
 */
public final class ItemOfStockorderBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llInStock;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final LinearLayout llSupplierInfo;

  /**
   * A child LinearLayout found by the id R.id.root; it is not the view returned by getRoot, which
   * is the SwipeMenuLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Needs no id in the layout, because bind takes it from the root view, so it can never trigger
   * the missing-view exception.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierInfo;

  @NonNull
  public final TextView tvSupplierMark;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWorkOrderNum;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying the view_remark id.
   */
  @NonNull
  public final View viewRemark;

  /**
   * Private, so only bind can build an instance, after every child lookup has returned a non-null
   * view.
   */
  private ItemOfStockorderBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivCompleted,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llInStock, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llServicePrint,
      @NonNull LinearLayout llSupplierInfo, @NonNull LinearLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull NumberTextView tvDebt,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNumber,
      @NonNull NumberTextView tvOrderTime, @NonNull TextView tvOrderType,
      @NonNull TextView tvPrint, @NonNull TextView tvPrintNumber, @NonNull TextView tvQuantity,
      @NonNull TextView tvRemark, @NonNull TextView tvSupplierInfo,
      @NonNull TextView tvSupplierMark, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWorkOrderNum, @NonNull View viewRemark) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.llEdit = llEdit;
    this.llInStock = llInStock;
    this.llMoney = llMoney;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.llSupplierInfo = llSupplierInfo;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDebt = tvDebt;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvSupplierInfo = tvSupplierInfo;
    this.tvSupplierMark = tvSupplierMark;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWorkOrderNum = tvWorkOrderNum;
    this.viewRemark = viewRemark;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the row is added by hand below so that the
    // returned root stays the row itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_stockorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the row already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemOfStockorderBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the shared throw, with id left at the lookup that failed;
    // for example, a layout without ll_print breaks with id set to R.id.ll_print after the four
    // lookups before it have succeeded.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_in_stock;
      LinearLayout llInStock = ViewBindings.findChildViewById(rootView, id);
      if (llInStock == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This cast runs partway through bind, so a root that is not a SwipeMenuLayout throws a
      // ClassCastException here, after the first eight lookups and before tv_debt and the later
      // ids are checked.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_info;
      TextView tvSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierInfo == null) {
        break missingId;
      }

      id = R.id.tv_supplier_mark;
      TextView tvSupplierMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierMark == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_work_order_num;
      TextView tvWorkOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderNum == null) {
        break missingId;
      }

      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // Casts rootView a second time, to the same type as swipeLayout, so the rootView and
      // swipeLayout fields always refer to one object.
      return new ItemOfStockorderBinding((SwipeMenuLayout) rootView, ivCompleted, llEdit, llInStock,
          llMoney, llPrint, llServicePrint, llSupplierInfo, root, swipeLayout, tvDebt, tvMoney,
          tvOrderNumber, tvOrderTime, tvOrderType, tvPrint, tvPrintNumber, tvQuantity, tvRemark,
          tvSupplierInfo, tvSupplierMark, tvWarehouseName, tvWorkOrderNum, viewRemark);
    }
    // Turns the stored numeric id into its full package:type/entry resource name so the exception
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
