/*
 * Binds IncomeFlowFragment to its inflated view. The constructor assigns seventeen fields from ids
 * in source. It attaches debounced listeners routing to onClick on the store, date and pay-type
 * rows and keeps those three views here. unbind, valid once, nulls the fields and then detaches
 * the listeners. Only the store row is both a fragment field and a click target, while the date
 * and pay-type rows are reachable only through this binding.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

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

public class IncomeFlowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and the first unbind, whose null check relies on this.
   */
  private IncomeFlowFragment target;

  private View llStoreView;

  private View llDateView;

  /**
   * The fragment gets no field for this row, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View llPayTypeView;

  public IncomeFlowFragment_ViewBinding(final IncomeFlowFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    // The field named tyPayType receives the view with id tv_pay_type.
    target.tyPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tyPayType'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // llDate holds the ll_two_date container, not ll_date; the clickable ll_date view is kept only
    // in llDateView.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
    // A missing id or a view that is not a LinearLayout throws here, leaving the fields above
    // already set on the fragment.
    View view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClick'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    // Store, date and pay-type rows all call onClick, which has to branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // storeLine is taken as a plain View, so no cast check is made for it.
    target.storeLine = Utils.findRequiredView(source, R.id.store_line, "field 'storeLine'");
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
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
    IncomeFlowFragment target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tyPayType = null;
    target.tvTotal = null;
    target.tvStore = null;
    target.rvIncomeFlow = null;
    target.ivEmpty = null;
    target.ivDate = null;
    target.ivPayType = null;
    target.ivStore = null;
    target.llFilter = null;
    target.llDate = null;
    target.llStore = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.storeLine = null;

    // Removing each listener stops the view from referencing the fragment through the captured
    // target, should the views outlive the binding.
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
  }
}
