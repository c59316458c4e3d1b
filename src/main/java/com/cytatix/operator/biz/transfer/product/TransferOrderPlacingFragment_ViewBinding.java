/*
 * Binds the transfer order placing fragment's views from a source view into its fields and wires
 * six of them to the fragment's onClick through debouncing listeners. Each clickable view is also
 * kept in a field of this object, because unbind nulls the fragment's fields before it removes the
 * listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.cytatix.operator.biz.transfer.product;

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
 * Connects the fragment's quantity, stock, spec and remark views and routes six taps to the single
 * onClick handler.
 */
public class TransferOrderPlacingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and the null check in unbind depends on
   * that.
   */
  private TransferOrderPlacingFragment target;

  /**
   * One of six view references held only for unbind; each pairs with a listener set in the
   * constructor and is detached and nulled at the end of unbind.
   */
  private View viewTvQtyUnit;

  private View viewIvQtyUnit;

  private View viewRlStock;

  private View viewLlAddRemark;

  private View viewIvHistory;

  private View viewRlSpecStock;

  /**
   * target is final because every anonymous listener below captures it to call onClick.
   */
  public TransferOrderPlacingFragment_ViewBinding(final TransferOrderPlacingFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qty_title, "field 'tvQtyTitle'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    // Views that need both a field and a listener are fetched once as View, cast for the field,
    // and reused for the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.tv_qty_unit, "field 'tvQtyUnit' and method 'onClick'");
    target.tvQtyUnit = Utils.castView(view, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    viewTvQtyUnit = view;
    // tv_qty_unit and iv_qty_unit both reach onClick with their own ids. Any branch the
    // handler takes for one must also cover the other if both should act the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qty_unit, "field 'ivQtyUnit' and method 'onClick'");
    target.ivQtyUnit = Utils.castView(view, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
    viewIvQtyUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.llTotalStock = Utils.findRequiredViewAsType(source, R.id.ll_total_stock, "field 'llTotalStock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_stock, "field 'rlStock' and method 'onClick'");
    target.rlStock = Utils.castView(view, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    viewRlStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", OrderPlacingSpecView.class);
    // tv_remark gets no listener of its own; ll_add_remark below is the remark tap target.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "field 'llAddRemark' and method 'onClick'");
    target.llAddRemark = Utils.castView(view, R.id.ll_add_remark, "field 'llAddRemark'", LinearLayout.class);
    viewLlAddRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    // DebouncingOnClickListener keeps its enabled state shared across instances, so a tap on any
    // of these six views blocks taps on all the others until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalSpecStock = Utils.findRequiredViewAsType(source, R.id.tv_total_spec_stock, "field 'tvTotalSpecStock'", TextView.class);
    // rl_spec_stock is a separate tap target from rl_stock and reaches onClick with its own
    // id.
    view = Utils.findRequiredView(source, R.id.rl_spec_stock, "field 'rlSpecStock' and method 'onClick'");
    target.rlSpecStock = Utils.castView(view, R.id.rl_spec_stock, "field 'rlSpecStock'", RelativeLayout.class);
    viewRlSpecStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_root is looked up last, so if it is missing the exception comes after all earlier fields
    // and listeners are already set.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferOrderPlacingFragment target = this.target;
    // Throws on a second call, since the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; nothing here depends on that order.
    target.tvQtyTitle = null;
    target.etQty = null;
    target.tvQtyUnit = null;
    target.ivQtyUnit = null;
    target.llQty = null;
    target.tvTotalStock = null;
    target.ivDrop = null;
    target.llTotalStock = null;
    target.rlStock = null;
    target.spec = null;
    target.tvRemark = null;
    target.llAddRemark = null;
    target.ivHistory = null;
    target.tvTotalSpecStock = null;
    target.rlSpecStock = null;
    target.llRoot = null;

    // Removing each listener drops that view's reference to the fragment, which the listener
    // captured through target.
    viewTvQtyUnit.setOnClickListener(null);
    viewTvQtyUnit = null;
    viewIvQtyUnit.setOnClickListener(null);
    viewIvQtyUnit = null;
    viewRlStock.setOnClickListener(null);
    viewRlStock = null;
    viewLlAddRemark.setOnClickListener(null);
    viewLlAddRemark = null;
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewRlSpecStock.setOnClickListener(null);
    viewRlSpecStock = null;
  }
}
