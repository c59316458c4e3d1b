/*
 * Connects CustomerReceiptActivity's layout to its fields and routes taps on six views to its
 * onViewClicked, each through a debounced listener. The constructor must run before the activity
 * uses these fields. unbind nulls the fields and removes the six listeners, and it may run only
 * once.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class CustomerReceiptActivity_ViewBinding implements Unbinder {

  private CustomerReceiptActivity target;

  /**
   * The six views below are held only so unbind can remove their listeners; two of them, history
   * and store, are also fields of the activity.
   */
  private View historyView;

  private View storeView;

  private View remarkView;

  private View payTypeView;

  private View okView;

  private View closeView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class, naming the
   * field or method from the quoted text.
   */
  public CustomerReceiptActivity_ViewBinding(final CustomerReceiptActivity target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'",
        TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'",
        TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    historyView = view;
    // Debounced, so a quick repeat tap is dropped rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'", LinearLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'",
        SimpleActionBar.class);
    View view1 = Utils.findRequiredView(source, R.id.sji_store, "field 'sjiStore' and method 'onViewClicked'");
    target.sjiStore = Utils.castView(view1, R.id.sji_store, "field 'sjiStore'", SettingJumpItem.class);
    storeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows with no activity field are looked up only to attach the listener and to be kept for
    // unbind.
    View view2 = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    remarkView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    payTypeView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the same handler; onViewClicked picks the branch from the view id.
    View view4 = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerReceiptActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind throws above instead of calling setOnClickListener on the
    // nulled views.
    this.target = null;

    target.tvCustomerName = null;
    target.tvPayTypeName = null;
    target.etMoney = null;
    target.tvRemark = null;
    target.ivHistory = null;
    target.llDebt = null;
    target.tvDebt = null;
    target.llReceiptHint = null;
    target.tvStore = null;
    target.topBar = null;
    target.sjiStore = null;

    // Listeners go last, through the kept views, so no tap reaches the activity once its fields
    // are null.
    historyView.setOnClickListener(null);
    historyView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
