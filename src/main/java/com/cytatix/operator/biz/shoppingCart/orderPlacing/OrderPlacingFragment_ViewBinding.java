/*
 * Fills an OrderPlacingFragment's price, quantity, unit, discount, stock and remark views from its
 * layout. Taps on seven views go to target.onViewClicked through debounced listeners. Twenty-three
 * views are stored on the target. llPriceTitle is both stored and clickable, while the other six
 * clickable views are kept only in this binding's fields. unbind clears the target's fields, then
 * detaches each listener, and throws if called a second time.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;

public class OrderPlacingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings were already cleared.
   */
  private OrderPlacingFragment target;

  /**
   * These seven fields let unbind reach every clickable view, including the six the fragment never
   * stores.
   */
  private View llPriceTitleView;

  private View llPriceUnitView;

  private View llQtyUnitView;

  private View llAddRemarkView;

  private View ivHistoryView;

  private View llTotalStockView;

  private View llTotalStock1View;

  /**
   * Each lookup is required. A missing id or a class mismatch throws IllegalStateException at that
   * step, with earlier assignments and listeners left in place.
   */
  public OrderPlacingFragment_ViewBinding(OrderPlacingFragment target, View source) {
    this.target = target;

    View view;
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.ivPriceUnit = Utils.findRequiredViewAsType(source, R.id.iv_price_unit, "field 'ivPriceUnit'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
    target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    target.ivQtyUnit = Utils.findRequiredViewAsType(source, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    // The id spec must hold an OrderPlacingSpecView. A different widget at that id makes the cast
    // fail here.
    target.specView = Utils.findRequiredViewAsType(source, R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
    target.rlQty = Utils.findRequiredViewAsType(source, R.id.rl_qty, "field 'rlQty'", RelativeLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    target.tvTotalStock1 = Utils.findRequiredViewAsType(source, R.id.tv_total_stock1, "field 'tvTotalStock1'", TextView.class);
    target.rlSpecStorage = Utils.findRequiredViewAsType(source, R.id.rl_spec_storage, "field 'rlSpecStorage'", RelativeLayout.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.ivDrop1 = Utils.findRequiredViewAsType(source, R.id.iv_drop1, "field 'ivDrop1'", ImageView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvLastQty = Utils.findRequiredViewAsType(source, R.id.tv_last_qty, "field 'tvLastQty'", TextView.class);
    target.llLastPrice = Utils.findRequiredViewAsType(source, R.id.ll_last_price, "field 'llLastPrice'", LinearLayout.class);
    target.ivPriceTitle = Utils.findRequiredViewAsType(source, R.id.iv_price_title, "field 'ivPriceTitle'", ImageView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // Uses findRequiredView and castView because the untyped view also receives the listener and
    // is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_price_title, "field 'llPriceTitle' and method 'onViewClicked'");
    target.llPriceTitle = Utils.castView(view, R.id.ll_price_title, "field 'llPriceTitle'", LinearLayout.class);
    llPriceTitleView = view;
    // The listener captures the constructor's target parameter. The fragment stays reachable
    // through this view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners share this handler and pass the clicked view, which is what
        // distinguishes the sources.
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks, but each id is still required in the layout.
    view = Utils.findRequiredView(source, R.id.ll_price_unit, "method 'onViewClicked'");
    llPriceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qty_unit, "method 'onViewClicked'");
    llQtyUnitView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_total_stock, "method 'onViewClicked'");
    llTotalStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_total_stock and ll_total_stock1 are separate views, and both route to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_total_stock1, "method 'onViewClicked'");
    llTotalStock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so it can be cleared first while the fragment is still
    // reachable below.
    OrderPlacingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the field nulls means a repeated call hits the null check above.
    this.target = null;

    target.tvPriceUnit = null;
    target.ivPriceUnit = null;
    target.etPrice = null;
    target.tvQtyUnit = null;
    target.ivQtyUnit = null;
    target.tvRemark = null;
    target.etQty = null;
    target.specView = null;
    target.rlQty = null;
    target.tvPriceTitle = null;
    target.tvTotalStock = null;
    target.rlStock = null;
    target.tvTotalStock1 = null;
    target.rlSpecStorage = null;
    target.ivDrop = null;
    target.ivDrop1 = null;
    target.tvLastTime = null;
    target.tvLastQty = null;
    target.llLastPrice = null;
    target.ivPriceTitle = null;
    target.etDiscount = null;
    target.rlDiscount = null;
    // llPriceTitle's field is nulled here, and its listener is removed below through
    // llPriceTitleView.
    target.llPriceTitle = null;

    // Detaching each listener drops its captured fragment reference, and nulling the field drops
    // the view.
    llPriceTitleView.setOnClickListener(null);
    llPriceTitleView = null;
    llPriceUnitView.setOnClickListener(null);
    llPriceUnitView = null;
    llQtyUnitView.setOnClickListener(null);
    llQtyUnitView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    llTotalStockView.setOnClickListener(null);
    llTotalStockView = null;
    llTotalStock1View.setOnClickListener(null);
    llTotalStock1View = null;
  }
}
