/*
 * Connects OrderSettingsActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and gives the default-quantity text and icon click listeners that
 * call onViewClicked. unbind undoes this once, clearing the activity's fields and both listeners.
 */
package com.cytatix.operator.biz.more.setting;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class OrderSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  private OrderSettingsActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners; the icon has no
   * field in the activity.
   */
  private View viewTvDefaultQty;

  private View viewIvDefaultQty;

  public OrderSettingsActivity_ViewBinding(final OrderSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the message given here names the field.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    // tv_default_qty is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_default_qty, "field 'tvDefaultQty' and method 'onViewClicked'");
    target.tvDefaultQty = Utils.castView(view, R.id.tv_default_qty, "field 'tvDefaultQty'", TextView.class);
    viewTvDefaultQty = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap opens one quantity dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbLastPrice = Utils.findRequiredViewAsType(source, R.id.tb_last_price, "field 'tbLastPrice'", SwitchCompat.class);
    target.tbBarcodeCumsum = Utils.findRequiredViewAsType(source, R.id.tb_barcode_cumsum, "field 'tbBarcodeCumsum'", SwitchCompat.class);
    target.tbEqReceivable = Utils.findRequiredViewAsType(source, R.id.tb_eq_receivable, "field 'tbEqReceivable'", SwitchCompat.class);
    target.tbOpenOrderPlacing = Utils.findRequiredViewAsType(source, R.id.tb_open_order_placing, "field 'tbOpenOrderPlacing'", SwitchCompat.class);
    target.tbShowHandler = Utils.findRequiredViewAsType(source, R.id.tb_show_handler, "field 'tbShowHandler'", SwitchCompat.class);
    target.tbShowOrderRemark = Utils.findRequiredViewAsType(source, R.id.tb_show_order_remark, "field 'tbShowOrderRemark'", SwitchCompat.class);
    // Divider lines are bound as plain View because only their visibility is used.
    target.lineEqReceivable = Utils.findRequiredView(source, R.id.line_eq_receivable, "field 'lineEqReceivable'");
    target.llEqReceivable = Utils.findRequiredViewAsType(source, R.id.ll_eq_receivable, "field 'llEqReceivable'", LinearLayout.class);
    target.llDefaultQty = Utils.findRequiredViewAsType(source, R.id.ll_default_qty, "field 'llDefaultQty'", LinearLayout.class);
    target.lineBarcodeCumsum = Utils.findRequiredView(source, R.id.line_barcode_cumsum, "field 'lineBarcodeCumsum'");
    target.llBarcodeCumsum = Utils.findRequiredViewAsType(source, R.id.ll_barcode_cumsum, "field 'llBarcodeCumsum'", LinearLayout.class);
    target.lineOpenOrderPlacing = Utils.findRequiredView(source, R.id.line_open_order_placing, "field 'lineOpenOrderPlacing'");
    target.llOpenOrderPlacing = Utils.findRequiredViewAsType(source, R.id.ll_open_order_placing, "field 'llOpenOrderPlacing'", LinearLayout.class);
    target.llHandler = Utils.findRequiredViewAsType(source, R.id.ll_handler, "field 'llHandler'", LinearLayout.class);
    target.lineHandler = Utils.findRequiredView(source, R.id.line_handler, "field 'lineHandler'");
    target.tvEqReceivable = Utils.findRequiredViewAsType(source, R.id.tv_eq_receivable, "field 'tvEqReceivable'", TextView.class);
    // iv_default_qty has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_default_qty, "method 'onViewClicked'");
    viewIvDefaultQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSettingsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.tvDefaultQty = null;
    target.tbLastPrice = null;
    target.tbBarcodeCumsum = null;
    target.tbEqReceivable = null;
    target.tbOpenOrderPlacing = null;
    target.tbShowHandler = null;
    target.tbShowOrderRemark = null;
    target.lineEqReceivable = null;
    target.llEqReceivable = null;
    target.llDefaultQty = null;
    target.lineBarcodeCumsum = null;
    target.llBarcodeCumsum = null;
    target.lineOpenOrderPlacing = null;
    target.llOpenOrderPlacing = null;
    target.llHandler = null;
    target.lineHandler = null;
    target.tvEqReceivable = null;

    // Listeners are removed from the stored views so that they no longer hold the activity.
    viewTvDefaultQty.setOnClickListener(null);
    viewTvDefaultQty = null;
    viewIvDefaultQty.setOnClickListener(null);
    viewIvDefaultQty = null;
  }
}
