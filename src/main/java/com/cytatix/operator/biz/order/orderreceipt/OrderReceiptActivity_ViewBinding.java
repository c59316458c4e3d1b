/*
 * Fills twelve activity fields for the receipt screen, covering customer, payment type, money
 * input, remark, debt, balance switch and store, and attaches listeners to the history icon and
 * four rows or buttons. Every listener passes the tapped View unchanged, so the activity's one
 * onClick must tell the five sources apart from that View. Three of the clickable views get no
 * activity field at all and are reachable only through this binding. unbind clears the fields
 * first and then the listeners.
 */
package com.cytatix.operator.biz.order.orderreceipt;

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

/**
 * Binds the receipt screen's views and sends five clicks to onClick. The clicked views are
 * kept so that unbind can remove their listeners.
 */
public class OrderReceiptActivity_ViewBinding implements Unbinder {
  private OrderReceiptActivity target;

  /**
   * Kept separately from target.ivHistory because unbind nulls the activity field before it
   * detaches the listener, and still needs the view at that point.
   */
  private View viewIvHistory;

  private View viewLlStore;

  private View viewLlRemark;

  private View viewLlPayTypeName;

  private View viewTvOk;

  /**
   * target is final because every anonymous listener captures it, so each listener holds the
   * activity until unbind replaces it with null.
   */
  public OrderReceiptActivity_ViewBinding(final OrderReceiptActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field when there is
    // one, saved in a view* field, and then given its listener.
    View view;
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The description names both the field and the onClick method, so a missing iv_history fails
    // with a message that covers both uses of the view.
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.scUseBalance = Utils.findRequiredViewAsType(source, R.id.sc_use_balance, "field 'scUseBalance'", SwitchCompat.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tv_customer_balance, "field 'tvCustomerBalance'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // ll_store is bound like iv_history, both as a LinearLayout field and as an onClick source.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClick'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    viewLlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_remark, ll_pay_type_name and tv_ok have no activity field; the view* field saved next is
    // the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onClick'");
    viewLlPayTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceiptActivity target = this.target;
    // this.target is cleared just below, so a second unbind throws here rather than dereferencing
    // the saved views, which are also nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvCustomerName = null;
    target.tvPayTypeName = null;
    target.etMoney = null;
    target.tvRemark = null;
    target.ivHistory = null;
    target.llDebt = null;
    target.tvDebt = null;
    target.scUseBalance = null;
    target.llBalance = null;
    target.tvCustomerBalance = null;
    target.tvStoreName = null;
    target.llStore = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // nulled above and which three of these views never had. Setting the listener to null also
    // drops its captured reference to the activity.
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewLlStore.setOnClickListener(null);
    viewLlStore = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
    viewLlPayTypeName.setOnClickListener(null);
    viewLlPayTypeName = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
