/*
 * Binds PayFlowFragment to its inflated view. The constructor assigns seventeen fields from ids in
 * source. It attaches debounced listeners calling onClick to the warehouse, date and pay-type rows
 * and keeps those three views here for cleanup. unbind may run only once after construction,
 * nulling every field before detaching the listeners. The warehouse row is the only click target
 * also exposed to the fragment as a field.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFlowFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind sees null and throws.
   */
  private PayFlowFragment target;

  private View llWarehouseView;

  /**
   * The fragment has no field for this row, so only this reference lets unbind detach its
   * listener.
   */
  private View llDateView;

  private View llPayTypeView;

  public PayFlowFragment_ViewBinding(final PayFlowFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    // The field named tyPayType receives the view with id tv_pay_type.
    target.tyPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tyPayType'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    // The list is looked up by id rv_income_flow into a field named rvIncomeFlow, the same id and
    // name IncomeFlowFragment_ViewBinding uses.
    target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // llDate receives the ll_two_date container, not the clickable ll_date view held in
    // llDateView.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
    // Throws if ll_warehouse is missing or not a LinearLayout, after the fields above have already
    // been assigned.
    View view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onClick'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    llWarehouseView = view;
    // All three rows call onClick, which must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // warehouseLine is typed as plain View, so no cast check applies.
    target.warehouseLine = Utils.findRequiredView(source, R.id.warehouse_line, "field 'warehouseLine'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    // The debouncing base class ignores taps that come too soon after one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "method 'onClick'");
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayFlowFragment target = this.target;
    // Reached only on a repeated call, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tyPayType = null;
    target.tvTotal = null;
    target.tvWarehouse = null;
    target.rvIncomeFlow = null;
    target.ivEmpty = null;
    target.ivDate = null;
    target.ivPayType = null;
    target.ivWarehouse = null;
    target.refreshLayout = null;
    target.llFilter = null;
    target.llDate = null;
    target.llWarehouse = null;
    target.warehouseLine = null;
    target.appBarLayout = null;

    // Detaching the listeners drops the fragment reference each anonymous listener captured, so
    // the views no longer keep it reachable.
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
  }
}
