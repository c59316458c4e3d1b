/*
 * Binds fourteen views of the stock order-placing fragment's layout into the fragment's fields by
 * id, and attaches debounced click listeners to four rows or icons that all forward to the
 * fragment's onClick. The constructor must run after the fragment's view exists, because every
 * lookup is required and throws if the id is absent or the view has another type. unbind()
 * reverses both steps: it clears the fields on the fragment, then detaches the four listeners
 * through the view references kept here.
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

/**
 * Connects the fragment's layout to its fields and sends four clicks to onClick. unbind()
 * undoes this and may run only once.
 */
public class StockOrderPlacingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private StockOrderPlacingFragment target;

  /**
   * Click-only views have no field on the fragment, so these four references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View viewLlPriceUnit;

  private View viewLlQtyUnit;

  private View viewLlAddRemark;

  private View viewIvHistory;

  public StockOrderPlacingFragment_ViewBinding(final StockOrderPlacingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from source or the
    // view is not of the given class; the quoted description is used only in that message, to name
    // the field that needed it.
    target.tvPriceUnit = Utils.findRequiredViewAsType(source,R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.ivPriceUnit = Utils.findRequiredViewAsType(source,R.id.iv_price_unit, "field 'ivPriceUnit'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source,R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
    target.tvQtyUnit = Utils.findRequiredViewAsType(source,R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    target.ivQtyUnit = Utils.findRequiredViewAsType(source,R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source,R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source,R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    target.specView = Utils.findRequiredViewAsType(source,R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
    target.rlQty = Utils.findRequiredViewAsType(source,R.id.rl_qty, "field 'rlQty'", RelativeLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source,R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvQtyTitle = Utils.findRequiredViewAsType(source,R.id.tv_qty_title, "field 'tvQtyTitle'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source,R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvLastQty = Utils.findRequiredViewAsType(source,R.id.tv_last_qty, "field 'tvLastQty'", TextView.class);
    target.llLastPrice = Utils.findRequiredViewAsType(source,R.id.ll_last_price, "field 'llLastPrice'", LinearLayout.class);
    // All four listeners call the same target.onClick, so that method has to branch on
    // v.getId().
    view = Utils.findRequiredView(source,R.id.ll_price_unit, "method 'onClick'");
    viewLlPriceUnit = view;
    // All DebouncingOnClickListener instances share one enabled flag that is reset on the main
    // thread after a click, so a double tap, or two bound views tapped together, reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_qty_unit, "method 'onClick'");
    viewLlQtyUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_add_remark, "method 'onClick'");
    viewLlAddRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_history, "method 'onClick'");
    viewIvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockOrderPlacingFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view hierarchy; code that
    // uses these fields after unbind gets a NullPointerException.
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
    target.tvQtyTitle = null;
    target.tvLastTime = null;
    target.tvLastQty = null;
    target.llLastPrice = null;

    // Removing the listener drops the anonymous class's reference to the fragment from the view;
    // the holder is nulled only afterwards, because it is the only path to that view.
    viewLlPriceUnit.setOnClickListener(null);
    viewLlPriceUnit = null;
    viewLlQtyUnit.setOnClickListener(null);
    viewLlQtyUnit = null;
    viewLlAddRemark.setOnClickListener(null);
    viewLlAddRemark = null;
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
  }
}
