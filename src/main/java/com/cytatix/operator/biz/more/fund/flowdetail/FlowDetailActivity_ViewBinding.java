/*
 * Connects FlowDetailActivity to its layout. The constructor fills thirteen view fields by id. For
 * the pay-type and remark rows it also keeps the same view locally and attaches a debounced
 * listener that calls onClick. unbind runs once after that, nulling every field and removing both
 * listeners, and a second call throws.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class FlowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FlowDetailActivity target;

  /**
   * Kept alongside the activity's own field so unbind can detach the listener after it has nulled
   * that field.
   */
  private View llPayTypeView;

  private View llRemarkView;

  public FlowDetailActivity_ViewBinding(final FlowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised on a missing id; castView then checks the type for the field while the
    // uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows call onClick, which must branch on v's id.
        target.onClick(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onClick'");
    // llRemark must be a RelativeLayout, unlike llPayType, which must be a LinearLayout; if the
    // layout gives either row another type, castView throws.
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", RelativeLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up last, after both listeners are set, so a missing id here still throws with
    // listeners already attached and earlier fields assigned.
    target.tvCustomerOrSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_customer_or_supplier_name, "field 'tvCustomerOrSupplierName'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so any further call fails at the check above.
    this.target = null;

    target.topBar = null;
    target.tvMoney = null;
    target.tvCustomerName = null;
    target.tvOrderNumber = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvRemark = null;
    target.tvSubTitle = null;
    target.tvHandlerPerson = null;
    target.ivRemark = null;
    target.llRemark = null;
    target.tvCustomerOrSupplierName = null;

    // Detaching releases the activity reference that each anonymous listener captured from the
    // constructor's final parameter.
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
