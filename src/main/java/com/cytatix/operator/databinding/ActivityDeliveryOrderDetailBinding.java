/*
 * Turns the inflated activity_delivery_order_detail layout into one object that holds typed
 * references to its 25 required views. Both inflate overloads inflate the layout detached and hand
 * its root to bind. bind looks up each id in a fixed order, then either builds the binding through
 * the private constructor or throws an exception naming the first id it could not find. The view
 * under order_detail_title_root is wrapped in its own LayoutOrderDetailTitleRootBinding, so
 * callers reach its children through that field. Every field is set once at construction and is
 * never looked up again from the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_delivery_order_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityDeliveryOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeliveryman;

  @NonNull
  public final LinearLayout llInvalidName;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Holds the binding of the included title layout rather than the View itself; bind creates it
   * from the view found under order_detail_title_root.
   */
  @NonNull
  public final LayoutOrderDetailTitleRootBinding orderDetailTitleRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlSaleRemark;

  /**
   * Declared as the custom ScrollRecyclerView, while rv_sale_remark_image is a plain RecyclerView.
   * If the layout's view class changes without this type changing, bind fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final RecyclerView rvSaleRemarkImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliveryman;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvInvalidName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSaleRemark;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null. The
   * argument order must match the call at the end of bind, because several parameters share a type
   * and a swap would still compile.
   */
  private ActivityDeliveryOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeliveryman,
      @NonNull LinearLayout llInvalidName, @NonNull LinearLayout llWarehouse,
      @NonNull LayoutOrderDetailTitleRootBinding orderDetailTitleRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemark, @NonNull RelativeLayout rlSaleRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull RecyclerView rvSaleRemarkImage,
      @NonNull TextView tvAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDeliveryman,
      @NonNull TextView tvExpress, @NonNull TextView tvHandler, @NonNull TextView tvInvalidName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvSaleRemark, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llDeliveryman = llDeliveryman;
    this.llInvalidName = llInvalidName;
    this.llWarehouse = llWarehouse;
    this.orderDetailTitleRoot = orderDetailTitleRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rlSaleRemark = rlSaleRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.rvSaleRemarkImage = rvSaleRemarkImage;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryman = tvDeliveryman;
    this.tvExpress = tvExpress;
    this.tvHandler = tvHandler;
    this.tvInvalidName = tvInvalidName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvSaleRemark = tvSaleRemark;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the layout's outermost view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no container, the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent, when given, only supplies LayoutParams, and the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_delivery_order_detail, parent, false);
    // Passing true with a null parent would reach addView on null, so callers that attach must
    // give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on the one from inflate. Only descendants of
   * rootView are matched by id; the root itself is only cast at the end.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // all 25 views were found.
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById returns null when no descendant has the id. A view with the id but of
      // another class is not treated as missing; it fails the cast at this assignment instead.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_deliveryman;
      LinearLayout llDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryman == null) {
        break missingId;
      }

      id = R.id.ll_invalid_name;
      LinearLayout llInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidName == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.order_detail_title_root;
      View orderDetailTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitleRoot == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a found view.
      // Anything it throws ends this bind before the remaining lookups run.
      LayoutOrderDetailTitleRootBinding binding_orderDetailTitleRoot = LayoutOrderDetailTitleRootBinding.bind(orderDetailTitleRoot);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.rl_sale_remark;
      RelativeLayout rlSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_sale_remark_image;
      RecyclerView rvSaleRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman;
      TextView tvDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryman == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_invalid_name;
      TextView tvInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_sale_remark;
      TextView tvSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRemark == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it runs after all lookups. A layout
      // with every id present but a different root class therefore fails here with a
      // ClassCastException.
      return new ActivityDeliveryOrderDetailBinding((LinearLayout) rootView, llBottom,
          llDeliveryman, llInvalidName, llWarehouse, binding_orderDetailTitleRoot, recyclerView,
          refreshLayout, rlRemark, rlSaleRemark, rvRemarkImage, rvSaleRemarkImage, tvAddress,
          tvCustomerName, tvCustomerPhone, tvDeliveryman, tvExpress, tvHandler, tvInvalidName,
          tvOrderNumber, tvOrderState, tvOrderTime, tvPrintNumber, tvRemark, tvSaleRemark,
          tvWarehouse);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if every view before tv_handler is present but tv_handler is absent, the name
    // resolved here ends in id/tv_handler.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partial binding, so a returned binding
    // never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
