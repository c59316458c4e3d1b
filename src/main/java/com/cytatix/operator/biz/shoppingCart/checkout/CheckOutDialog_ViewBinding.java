/*
 * Wires the checkout dialog's layout into a CheckOutDialog. The constructor looks up each required
 * view in source and stores 21 of them on the target's fields. It also attaches a debounced click
 * listener to fifteen views, and every one of those listeners forwards to target.onViewClicked.
 * unbind reverses this once: it nulls the target's view fields and detaches every listener through
 * the private *View fields. Those fields exist so unbind can reach the clickable views again,
 * including the ones the target never stores.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;

public class CheckOutDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how a second unbind call is
   * detected.
   */
  private CheckOutDialog target;

  /**
   * Held only so unbind can remove the listener. The same view also sits in
   * target.sjReceiveMoneyWay, which unbind nulls separately.
   */
  private View sjReceiveMoneyWayView;

  private View sjHandlerView;

  private View llSaveDraftView;

  /**
   * emptyView and the click-only views after it are never stored on the target, so these fields
   * are unbind's only handle for detaching their listeners.
   */
  private View emptyView;

  private View ivCancelView;

  private View rlBodyView;

  private View scrollView;

  private View llDiscountView;

  private View ivIntView;

  private View llAddRemarkView;

  private View ivHistoryView;

  private View llSettingView;

  private View llCancelOrderView;

  private View llBottomView;

  private View tvSaveView;

  /**
   * Lookups run in a fixed order. If source lacks any listed id, or a view is not of the requested
   * class, ButterKnife throws IllegalStateException at that step. Fields assigned and listeners
   * attached before that point stay in place. The quoted strings only feed the error message.
   */
  public CheckOutDialog_ViewBinding(CheckOutDialog target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_total_money1, "field 'tvTotalMoney1'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.etReceivable = Utils.findRequiredViewAsType(source, R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    target.etReceived = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    // Uses findRequiredView and then castView because the raw View is needed twice: once for the
    // typed field and once for the listener. The field is filled from the id sj_pay_type, not an
    // id matching its name.
    view = Utils.findRequiredView(source, R.id.sj_pay_type, "field 'sjReceiveMoneyWay' and method 'onViewClicked'");
    target.sjReceiveMoneyWay = Utils.castView(view, R.id.sj_pay_type, "field 'sjReceiveMoneyWay'", SettingJumpItem.class);
    sjReceiveMoneyWayView = view;
    // The anonymous listener captures the constructor's target parameter, not this.target.
    // Clearing this.target in unbind therefore does not release the dialog; only removing the
    // listener does. DebouncingOnClickListener shares one enabled flag across instances, so a
    // second tap on any bound view before that flag resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same handler and passes the clicked view. That view is the
        // only thing telling the handler which of the fifteen sources fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_handler, "field 'sjHandler' and method 'onViewClicked'");
    target.sjHandler = Utils.castView(view, R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    sjHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source, R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.llRceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llRceived'", LinearLayout.class);
    target.tvSaveDraft = Utils.findRequiredViewAsType(source, R.id.tv_save_draft, "field 'tvSaveDraft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_draft, "field 'llSaveDraft' and method 'onViewClicked'");
    target.llSaveDraft = Utils.castView(view, R.id.ll_save_draft, "field 'llSaveDraft'", LinearLayout.class);
    llSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llLastReceived = Utils.findRequiredViewAsType(source, R.id.ll_last_received, "field 'llLastReceived'", LinearLayout.class);
    target.tvLastReceived = Utils.findRequiredViewAsType(source, R.id.tv_last_received, "field 'tvLastReceived'", TextView.class);
    // The line* separators are looked up without a type, so any View subclass at these ids is
    // accepted and no cast can fail.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.lineLastDebt = Utils.findRequiredView(source, R.id.line_last_debt, "field 'lineLastDebt'");
    target.lineHandler = Utils.findRequiredView(source, R.id.line_handler, "field 'lineHandler'");
    target.ivCancelOrder = Utils.findRequiredViewAsType(source, R.id.iv_cancel_order, "field 'ivCancelOrder'", ImageView.class);
    // From here on, views are bound only for clicks. A missing id still throws, so the layout must
    // contain all of them even though the target never reads them.
    view = Utils.findRequiredView(source, R.id.empty, "method 'onViewClicked'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_body, "method 'onViewClicked'");
    rlBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_view, "method 'onViewClicked'");
    scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClicked'");
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_int, "method 'onViewClicked'");
    ivIntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    llAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "method 'onViewClicked'");
    llCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything in two passes: first the target's view fields, then the listeners through
   * the saved views.
   */
  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still write to
    // the dialog.
    CheckOutDialog target = this.target;
    // A second call finds this.target already null and throws here, before it can dereference the
    // view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 21 fields the constructor assigned, so the dialog stops holding its views
    // once unbound.
    target.tvTotalMoney1 = null;
    target.tvDiscount = null;
    target.etReceivable = null;
    target.etReceived = null;
    target.sjReceiveMoneyWay = null;
    target.sjHandler = null;
    target.tvRemark = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.llLastDebt = null;
    target.llRceived = null;
    target.tvSaveDraft = null;
    target.llSaveDraft = null;
    target.tvCancelOrder = null;
    target.llLastReceived = null;
    target.tvLastReceived = null;
    target.lineRemark = null;
    target.llRemark = null;
    target.lineLastDebt = null;
    target.lineHandler = null;
    target.ivCancelOrder = null;

    // Detaching each listener drops that listener's captured reference to the dialog. The view
    // field is then nulled so this binding also stops holding the view.
    sjReceiveMoneyWayView.setOnClickListener(null);
    sjReceiveMoneyWayView = null;
    sjHandlerView.setOnClickListener(null);
    sjHandlerView = null;
    llSaveDraftView.setOnClickListener(null);
    llSaveDraftView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    rlBodyView.setOnClickListener(null);
    rlBodyView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    ivIntView.setOnClickListener(null);
    ivIntView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
