/*
 * Binds the stock-order warehousing layout. Its eighteen required children include a
 * ConstraintLayout, a ConstraintLayout Group, a SmartRefreshLayout and a RecyclerView alongside
 * plain text and image views. Creation runs one way: inflate builds the tree and optionally
 * attaches it, then bind resolves every id in declaration order and passes the views to the
 * private constructor. Bind throws on the first absent id, so a caller gets either a binding with
 * all fields set or an exception naming one missing view. No field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_stock_order_warehousing; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderWarehousingBinding implements ViewBinding {
  /**
   * The LinearLayout root of the layout, given back by getRoot; the child fields below all sit
   * somewhere inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is a public final reference fixed by the constructor. Fields point at the same view
   * objects as the tree, so changes made through them show in that tree.
   */
  @NonNull
  public final ConstraintLayout clPack;

  /**
   * Group is a ConstraintLayout helper, but it still lives in the hierarchy under its own id, so
   * it is looked up and checked like any other view.
   */
  @NonNull
  public final Group groupWarehouse;

  @NonNull
  public final ImageView ivArrowTop;

  /**
   * Distinct from tvRemark: iv_remark and tv_remark are separate ids, and each is checked on its
   * own.
   */
  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAllKindQty;

  @NonNull
  public final TextView tvAllKindQtyTitle;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvThisKindQty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Eleven TextView parameters sit in a row, so only argument position tells them apart. Keep
   * bind's call in exactly this order when adding or removing a view.
   */
  private ActivityStockOrderWarehousingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPack, @NonNull Group groupWarehouse,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivRemark, @NonNull LinearLayout llOption,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvAllKindQty, @NonNull TextView tvAllKindQtyTitle,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark, @NonNull TextView tvState,
      @NonNull TextView tvSupplierName, @NonNull TextView tvThisKindQty, @NonNull TextView tvTime,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.clPack = clPack;
    this.groupWarehouse = groupWarehouse;
    this.ivArrowTop = ivArrowTop;
    this.ivRemark = ivRemark;
    this.llOption = llOption;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.tvAllKindQty = tvAllKindQty;
    this.tvAllKindQtyTitle = tvAllKindQtyTitle;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvSupplierName = tvSupplierName;
    this.tvThisKindQty = tvThisKindQty;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView, so a null parent is not allowed in that case.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call so the returned View is the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. A root that is not a ViewGroup makes the first lookup return
   * null, and the method throws naming cl_pack.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run from cl_pack down to tv_warehouse_name in field order. Only the first failure
      // is reported, so a second missing view shows up only after the first is restored.
      id = R.id.cl_pack;
      ConstraintLayout clPack = ViewBindings.findChildViewById(rootView, id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.group_warehouse;
      Group groupWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (groupWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_all_kind_qty;
      TextView tvAllKindQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKindQty == null) {
        break missingId;
      }

      // tv_all_kind_qty has already passed, but this separate id must exist too. If only
      // tv_all_kind_qty_title is missing, the error names tv_all_kind_qty_title.
      id = R.id.tv_all_kind_qty_title;
      TextView tvAllKindQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKindQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_this_kind_qty;
      TextView tvThisKindQty = ViewBindings.findChildViewById(rootView, id);
      if (tvThisKindQty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The cast of the root is the last check and fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityStockOrderWarehousingBinding((LinearLayout) rootView, clPack,
          groupWarehouse, ivArrowTop, ivRemark, llOption, refreshLayout, rvProduct, tvAllKindQty,
          tvAllKindQtyTitle, tvHandlerPerson, tvOrderNumber, tvPrintNumber, tvRemark, tvState,
          tvSupplierName, tvThisKindQty, tvTime, tvWarehouseName);
    }
    // id still holds the failed lookup; its resource name goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
