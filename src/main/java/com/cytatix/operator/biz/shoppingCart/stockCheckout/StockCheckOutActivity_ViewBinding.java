/*
 * Binds the stock checkout activity's layout: thirty views go into the activity's fields, and ten
 * views get debounced click listeners that forward to its onClick. Six clickable views (the ivInt
 * icon, the handler and warehouse items, the tv_del and save text views, and the pay type row) are
 * also kept as fields, while discount, print, add remark and history are click-only. Every lookup
 * is required, so the constructor must run after the content view is set and throws on a missing
 * id or wrong type. unbind() nulls the thirty fields, then removes the ten listeners through the
 * holders kept here, and it throws if run a second time.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Connects the checkout activity's layout to its fields and sends ten clicks to a single
 * onClick, which has to branch on v.getId().
 */
public class StockCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the bindings are already gone.
   */
  private StockCheckOutActivity target;

  /**
   * Ten holders, one per listener, so unbind can still reach each clickable view after the
   * activity's fields are nulled, including the four views that have no field.
   */
  private View viewIvInt;

  private View viewSjHandler;

  private View viewTvDel;

  private View viewTvSave;

  private View viewLlPayType;

  private View viewSjWarehouse;

  private View viewLlDiscount;

  private View viewLlPrint;

  private View viewLlAddRemark;

  private View viewIvHistory;

  public StockCheckOutActivity_ViewBinding(final StockCheckOutActivity target, View source) {
    this.target = target;

    View view;
    // simpleActionBar uses R.id.selectCustomerActionBar, an id whose name differs from the
    // field's.
    target.simpleActionBar = Utils.findRequiredViewAsType(source,R.id.selectCustomerActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source,R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source,R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source,R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    // etReceivable and etReceived are bound as fields only; no listener is set on either of them
    // here.
    target.etReceivable = Utils.findRequiredViewAsType(source,R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    // ivInt is both a field and a click target; castView type-checks the same instance that the
    // listener is set on.
    view = Utils.findRequiredView(source,R.id.iv_int, "field 'ivInt' and method 'onClick'");
    target.ivInt = Utils.castView(view,R.id.iv_int, "field 'ivInt'", ImageView.class);
    viewIvInt = view;
    // Debouncing is shared: once any of these ten views is clicked, further clicks on any
    // debounced view are ignored until the main thread resets the flag, so two buttons tapped
    // together run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReceived = Utils.findRequiredViewAsType(source,R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    view = Utils.findRequiredView(source,R.id.sj_handler, "field 'sjHandler' and method 'onClick'");
    target.sjHandler = Utils.castView(view,R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    viewSjHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cbPrint is bound without a listener; the click is bound on the ll_print row below instead,
    // so onClick receives the row, not the checkbox.
    target.cbPrint = Utils.findRequiredViewAsType(source,R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.tvRemark = Utils.findRequiredViewAsType(source,R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The field tvSaveAndInStock is bound to R.id.tv_del, and its holder is named viewTvDel.
    // Clicks reach onClick with the id R.id.tv_del, so the handler must test that id, not
    // the field name.
    view = Utils.findRequiredView(source,R.id.tv_del, "field 'tvSaveAndInStock' and method 'onClick'");
    target.tvSaveAndInStock = Utils.castView(view,R.id.tv_del, "field 'tvSaveAndInStock'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view,R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source,R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source,R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.tvLastDebtHint = Utils.findRequiredViewAsType(source,R.id.tv_last_debt_hint, "field 'tvLastDebtHint'", TextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source,R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.llReceived = Utils.findRequiredViewAsType(source,R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    // lineSupplierBalance is taken as a plain View, so no type check is made for it.
    target.lineSupplierBalance = Utils.findRequiredView(source,R.id.line_supplier_balance, "field 'lineSupplierBalance'");
    target.llRemark = Utils.findRequiredViewAsType(source,R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source,R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source,R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // ivPayType is looked up by R.id.iv_pay_type_icon, not by an id matching its name.
    target.ivPayType = Utils.findRequiredViewAsType(source,R.id.iv_pay_type_icon, "field 'ivPayType'", ImageView.class);
    view = Utils.findRequiredView(source,R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view,R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    viewLlPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSupplierBalance = Utils.findRequiredViewAsType(source,R.id.tv_supplier_balance, "field 'tvSupplierBalance'", TextView.class);
    // tbSupplierBalance is a SwitchCompat bound as a field only; no click listener is set on it
    // here.
    target.tbSupplierBalance = Utils.findRequiredViewAsType(source,R.id.tb_supplier_balance, "field 'tbSupplierBalance'", SwitchCompat.class);
    target.llSupplierBalance = Utils.findRequiredViewAsType(source,R.id.ll_supplier_balance, "field 'llSupplierBalance'", LinearLayout.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source,R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source,R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.llBottomReceived = Utils.findRequiredViewAsType(source,R.id.ll_bottom_received, "field 'llBottomReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source,R.id.sj_warehouse, "field 'sjWarehouse' and method 'onClick'");
    target.sjWarehouse = Utils.castView(view,R.id.sj_warehouse, "field 'sjWarehouse'", SettingJumpItem.class);
    viewSjWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four click targets have no field on the activity; their holders are the only
    // references to them.
    view = Utils.findRequiredView(source,R.id.ll_discount, "method 'onClick'");
    viewLlDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_print, "method 'onClick'");
    viewLlPrint = view;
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
    StockCheckOutActivity target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity drops its references to
    // the inflated views; a field added to the constructor must be added here too.
    target.simpleActionBar = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.etReceivable = null;
    target.ivInt = null;
    target.etReceived = null;
    target.sjHandler = null;
    target.cbPrint = null;
    target.tvRemark = null;
    target.tvSaveAndInStock = null;
    target.tvSave = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.tvLastDebtHint = null;
    target.llLastDebt = null;
    target.llReceived = null;
    target.lineSupplierBalance = null;
    target.llRemark = null;
    target.tvSupplierName = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvSupplierBalance = null;
    target.tbSupplierBalance = null;
    target.llSupplierBalance = null;
    target.tvReceivable = null;
    target.tvReceived = null;
    target.llBottomReceived = null;
    target.sjWarehouse = null;

    // Each setOnClickListener(null) removes the anonymous listener, which holds the activity, from
    // its view before the holder is cleared.
    viewIvInt.setOnClickListener(null);
    viewIvInt = null;
    viewSjHandler.setOnClickListener(null);
    viewSjHandler = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlPayType.setOnClickListener(null);
    viewLlPayType = null;
    viewSjWarehouse.setOnClickListener(null);
    viewSjWarehouse = null;
    viewLlDiscount.setOnClickListener(null);
    viewLlDiscount = null;
    viewLlPrint.setOnClickListener(null);
    viewLlPrint = null;
    viewLlAddRemark.setOnClickListener(null);
    viewLlAddRemark = null;
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
  }
}
