/*
 * Connects the delivery operation screen's layout to the activity. The constructor fetches each
 * required view from the source root and assigns nineteen fields. It also gives six views a
 * debouncing listener that forwards to the single onClick, which therefore must dispatch on the
 * view's id. The private view fields exist to let unbind remove those listeners; unbind also nulls
 * every activity field and can run just once per binding.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class DeliveryOperationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there relies on it.
   */
  private DeliveryOperationActivity target;

  private View llFilterView;

  private View llWarehouseView;

  private View tvCompleteView;

  /**
   * ll_all_select, ll_print and tv_cancel have no activity field, so these references are the only
   * way unbind reaches their listeners.
   */
  private View llAllSelectView;

  private View llPrintView;

  private View tvCancelView;

  public DeliveryOperationActivity_ViewBinding(final DeliveryOperationActivity target,
      View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, whose description
    // appears in the thrown exception.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_number_title, "field 'tvOrderNumberTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvSelectWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_select_warehouse, "field 'tvSelectWarehouse'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvProductCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_count_title, "field 'tvProductCountTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // A click arriving before the previous debounced click's re-enable runs on the main thread is
    // dropped, so a double tap on any of these views, Complete for example, calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    // The field tvTotalQty reads the tv_product_qty id, so the names do not match; search by id
    // when changing the layout.
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tvTotalQty'", TextView.class);
    // cbAllSelect holds the checkbox, while clicks come through the ll_all_select container bound
    // below; the checkbox itself gets no listener here.
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onClick'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    llWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // castView confirms the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onClick'");
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onClick'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOperationActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeat call throw rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the inflated views be collected even if the activity object is still
    // referenced.
    target.tvCustomerName = null;
    target.tvAddress = null;
    target.tvOrderNumberTitle = null;
    target.tvOrderNumber = null;
    target.tvSelectWarehouse = null;
    target.tvRemark = null;
    target.tvProductCountTitle = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.tvProductCount = null;
    target.tvTotalQty = null;
    target.cbAllSelect = null;
    target.cbPrint = null;
    target.llWarehouse = null;
    target.appBarLayout = null;
    target.llAddress = null;
    target.llRemark = null;
    target.tvComplete = null;

    // Each listener closes over the activity, and removing it breaks that link from the view tree.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
