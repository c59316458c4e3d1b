/*
 * Binds the stock order detail screen's views from a root view into fields of a
 * StockOrderDetailActivity and wires its click handlers. The constructor looks up each view by
 * resource id, assigns 27 activity fields, and attaches a debounced click listener to nine views.
 * All nine listeners forward to the activity's single onViewClicked method. The binding keeps
 * those nine views in its own fields so unbind can detach the listeners after it has nulled the
 * activity's fields. unbind must be called at most once, because a second call throws.
 */
package com.cytatix.operator.biz.stockorder.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value is how unbind detects that it has already
   * run.
   */
  private StockOrderDetailActivity target;

  /**
   * Each private View field in this group keeps a clickable view so unbind can remove its listener
   * without going through the activity. rlRemarkView is the only reference to that view, since the
   * activity has no field for it.
   */
  private View tvChangeSupplierView;

  private View tvPrintView;

  private View tvInvalidView;

  private View tvReturnView;

  private View tvEditView;

  private View tvPayView;

  private View tvInStockView;

  private View ivMoreView;

  private View rlRemarkView;

  /**
   * Every lookup is required, so if the layout under source lacks an id, or holds the wrong widget
   * type, the constructor throws. The message names the field, for example "field 'tvDebt'".
   * Fields assigned before the failing lookup stay set on the activity.
   */
  public StockOrderDetailActivity_ViewBinding(StockOrderDetailActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, so it can be stored in a target
    // field, kept for unbind and given a listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    // The lookup and the type check are separate steps here so the same View can be cast into the
    // activity field and also kept untyped for unbind. The description names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_change_supplier, "field 'tvChangeSupplier' and method 'onViewClicked'");
    target.tvChangeSupplier = Utils.castView(view, R.id.tv_change_supplier, "field 'tvChangeSupplier'", TextView.class);
    tvChangeSupplierView = view;
    // A debounced listener drops a click that arrives while another debounced click is still being
    // handled, until the main thread re-enables clicks. All nine listeners call the same
    // onViewClicked, so the activity has to tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
    target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    tvInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_stock, "field 'tvInStock' and method 'onViewClicked'");
    target.tvInStock = Utils.castView(view, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    tvInStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    // ivRemark is only assigned to a field; it gets no listener of its own.
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    target.llPayable = Utils.findRequiredViewAsType(source, R.id.ll_payable, "field 'llPayable'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // rl_remark is bound only for its click, so the description names just the method and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // second unbind call hits the null check and throws.
    StockOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding the views after
    // unbind. A field added to the constructor needs a matching line here.
    target.topBar = null;
    target.refreshLayout = null;
    target.tvPayable = null;
    target.tvQuantity = null;
    target.tvSupplierName = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvHandlerPerson = null;
    target.tvRemark = null;
    target.tvDebt = null;
    target.tvChangeSupplier = null;
    target.tvWarehouseName = null;
    target.tvOrderStatus = null;
    target.tvPrint = null;
    target.tvInvalid = null;
    target.tvReturn = null;
    target.tvEdit = null;
    target.tvPay = null;
    target.tvInStock = null;
    target.ivRemark = null;
    target.ivMore = null;
    target.llPayable = null;
    target.llBottom = null;
    target.llWarehouse = null;
    target.rvProduct = null;
    target.tvDiscount = null;
    target.llDiscount = null;

    // Listeners are removed through the binding's own View fields, because the activity fields
    // were just nulled and rl_remark never had one.
    tvChangeSupplierView.setOnClickListener(null);
    tvChangeSupplierView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvInvalidView.setOnClickListener(null);
    tvInvalidView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvInStockView.setOnClickListener(null);
    tvInStockView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
  }
}
