/*
 * Connects the stock order pay activity to its layout. The constructor fills twelve view fields on
 * the activity, among them an amount input and a balance switch. It routes taps on five views
 * through debounced listeners to the single onViewClicked handler. Each clickable view is
 * remembered here so unbind can detach its listener; unbind then nulls every field it set and
 * refuses to run twice.
 */
package com.cytatix.operator.biz.stockorder.pay;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SuperEditText;

public class StockOrderPayActivity_ViewBinding implements Unbinder {
  private StockOrderPayActivity target;

  /**
   * Views with listeners, kept for unbind. The history icon and the warehouse row are also
   * activity fields, while the other three are held only in this object.
   */
  private View ivHistoryView;

  private View llWarehouseView;

  private View llRemarkView;

  private View llPayTypeNameView;

  private View tvOkView;

  public StockOrderPayActivity_ViewBinding(final StockOrderPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up instance while it is cast into a
    // field, saved below and given a listener.
    View view;
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    // etMoney uses the app's SuperEditText class, so the lookup fails if the layout declares a
    // different type at et_money.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scUseBalance = Utils.findRequiredViewAsType(source, R.id.sc_use_balance, "field 'scUseBalance'", SwitchCompat.class);
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClicked'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    llWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    // ll_remark, ll_pay_type_name and tv_ok only need click handling, so they are looked up as
    // plain views with no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    llPayTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener calls the same method. A new clickable view therefore needs its own saved
    // field here and a matching removal in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the check above and throws.
    this.target = null;

    target.tvSupplierName = null;
    target.tvPayTypeName = null;
    target.tvRemark = null;
    target.tvDebt = null;
    target.tvMyBalance = null;
    target.tvWarehouseName = null;
    target.etMoney = null;
    target.ivHistory = null;
    target.scUseBalance = null;
    target.llDebt = null;
    target.llWarehouse = null;
    target.llBalance = null;

    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llPayTypeNameView.setOnClickListener(null);
    llPayTypeNameView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
