/*
 * Wires one order row: it fills thirteen fields of the row holder from the row view, and routes
 * taps on the out-stock, print and edit buttons to the holder's single onViewClick. That method
 * tells the three buttons apart by view id. Each button view is also kept in a field of its own,
 * so that unbind can detach exactly the listeners it attached. unbind first nulls the holder's
 * view fields, then removes the three listeners, and works only once per binding.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderViewHolder target;

  private View outStockView;

  private View printView;

  private View editView;

  public OrderListAdapter$OrderViewHolder_ViewBinding(final OrderListAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOutStock = Utils.findRequiredViewAsType(source, R.id.ll_out_stock, "field 'llOutStock'", LinearLayout.class);
    target.llPrint = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.ivSent = Utils.findRequiredViewAsType(source, R.id.iv_sent, "field 'ivSent'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    // The tap targets are the tv_* buttons, while the fields above hold their ll_* containers,
    // which the holder shows or hides; the buttons themselves are never stored on the holder.
    view = Utils.findRequiredView(source, R.id.tv_out_stock, "method 'onViewClick'");
    outStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClick'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderViewHolder target = this.target;
    // A null target means unbind already ran; the exception stops a repeat from touching the
    // already cleared button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvOrderTime = null;
    target.tvMoney = null;
    target.tvOrderNumber = null;
    target.tvRemark = null;
    target.llOutStock = null;
    target.llPrint = null;
    target.tvDebt = null;
    target.llEdit = null;
    target.tvOrderType = null;
    target.ivSent = null;
    target.tvStore = null;
    target.swipeLayout = null;

    // Clearing each button's listener releases the anonymous listener, which holds the row holder,
    // before the binding drops its own reference.
    outStockView.setOnClickListener(null);
    outStockView = null;
    printView.setOnClickListener(null);
    printView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
