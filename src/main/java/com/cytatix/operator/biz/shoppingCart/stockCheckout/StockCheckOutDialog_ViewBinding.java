/*
 * Binds the stock checkout dialog's views to fields on the dialog and sends six clicks to its
 * onViewClicked method. The constructor fills eight fields and attaches six click listeners, and
 * unbind later undoes both. The dialog's fields can be used only between construction and unbind,
 * and unbind may run only once.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StockCheckOutDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It stays non-null until unbind, which also uses it to detect a second
   * call.
   */
  private StockCheckOutDialog target;

  /**
   * The six click-only views are held here, not on the dialog, so that unbind can detach their
   * listeners.
   */
  private View ivCancelView;

  private View ivHistoryView;

  private View llAddRemarkView;

  private View llSettingView;

  private View llCancelOrderView;

  private View tvSaveView;

  /**
   * Each lookup searches the source view tree by id and throws IllegalStateException if the id is
   * missing or the view has the wrong type. The string argument only names the field or method in
   * that error message.
   */
  public StockCheckOutDialog_ViewBinding(final StockCheckOutDialog target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvTotalQty'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // lineRemark is looked up as a plain View, so no cast is done and any view type is accepted.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.ivCancelOrder = Utils.findRequiredViewAsType(source, R.id.iv_cancel_order, "field 'ivCancelOrder'", ImageView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    // All six listeners call the same method, so onViewClicked must tell the clicks apart by the
    // id of the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared reset has been posted,
    // so fast double taps reach doClick once. The anonymous class captures target, which is why
    // unbind must clear these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    llAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "method 'onViewClicked'");
    llCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind, the dialog's eight bound fields are null, and the six views keep no listener
   * that references the dialog.
   */
  @Override
  public void unbind() {
    StockCheckOutDialog target = this.target;
    // A second unbind fails fast here, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.tvRemark = null;
    target.lineRemark = null;
    target.llRemark = null;
    target.ivCancelOrder = null;
    target.tvCancelOrder = null;
    target.llTotalMoney = null;

    // Clearing the listener before dropping the reference stops the view from keeping the dialog
    // reachable through the captured target.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
