/*
 * Connects a CheckOutActivity to its inflated layout and later disconnects it. The constructor
 * fills the activity's view fields in a fixed order, reusing one local view variable for each
 * clickable id. It also keeps a private reference to every clickable view so unbind can detach its
 * listener. unbind nulls each field it set on the activity, then removes every listener, and it
 * throws when run twice. Views looked up only for their clicks get no activity field, so the
 * private references are their only handle.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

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
 * Binds every CheckOutActivity view. Each findRequired lookup throws when its id is missing, so
 * the layout must contain all of these ids. All twelve click listeners call the same
 * onClick(View), so that method has to branch on v.getId().
 */
public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private CheckOutActivity target;
  /**
   * Each of these private fields holds a clickable view so unbind can still reach it after the
   * activity's field is nulled. For ll_print, ll_add_remark and iv_history the activity has no
   * field at all.
   */
  private View ivIntView;
  private View sjHandlerView;
  private View tvDelView;
  private View tvSaveView;
  private View llOutStockView;
  private View llPayTypeView;
  private View llDiscountView;
  private View sjStoreView;
  private View sjWarehouseView;
  private View llPrintView;
  private View llAddRemarkView;
  private View ivHistoryView;

  /**
   * findRequiredViewAsType and castView also check the view's class, so changing a view's type in
   * the layout, for example iv_int to something other than an ImageView, fails here at bind time
   * rather than at first use.
   */
  public CheckOutActivity_ViewBinding(CheckOutActivity target, View source) {
    this.target = target;

    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.etReceivable = Utils.findRequiredViewAsType(source, R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    // view is reassigned before each clickable lookup. The listeners use v and target, never view,
    // so reusing the variable does not let one view leak into another view's listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_int, "field 'ivInt' and method 'onClick'");
    target.ivInt = Utils.castView(view, R.id.iv_int, "field 'ivInt'", ImageView.class);
    ivIntView = view;
    // The debouncing listener drops a repeat tap that arrives before the current one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the constructor parameter target, not this.target, so clearing the binding's
        // target alone would not stop clicks. That is why unbind also removes each listener.
        target.onClick(v);
      }
    });
    target.etReceived = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, R.id.sj_handler, "field 'sjHandler' and method 'onClick'");
    target.sjHandler = Utils.castView(view, R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    sjHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The tv_del id is stored in the activity's tvSaveDraft field, while the private reference is
    // named after the id, tvDelView. Both point to the same view, and unbind clears them
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvSaveDraft' and method 'onClick'");
    target.tvSaveDraft = Utils.castView(view, R.id.tv_del, "field 'tvSaveDraft'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.tvLastDebtHint = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_hint, "field 'tvLastDebtHint'", TextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source, R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    // lineCustomerBalance, lineBottom, lineStore and lineWarehouse are fetched with
    // findRequiredView and no type check, so any View subclass in the layout is accepted for them.
    target.lineCustomerBalance = Utils.findRequiredView(source, R.id.line_customer_balance, "field 'lineCustomerBalance'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.cbOutStock = Utils.findRequiredViewAsType(source, R.id.cb_out_stock, "field 'cbOutStock'", CheckBox.class);
    // The listener sits on the ll_out_stock container rather than on cb_out_stock, so onClick
    // receives ll_out_stock as v.getId() for taps the container handles.
    view = Utils.findRequiredView(source, R.id.ll_out_stock, "field 'llOutStock' and method 'onClick'");
    target.llOutStock = Utils.castView(view, R.id.ll_out_stock, "field 'llOutStock'", LinearLayout.class);
    llOutStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_icon, "field 'ivPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tv_customer_balance, "field 'tvCustomerBalance'", TextView.class);
    // Bound as the AndroidX SwitchCompat, so the layout must declare that class or a subclass of
    // it for tb_customer_balance.
    target.tbCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tb_customer_balance, "field 'tbCustomerBalance'", SwitchCompat.class);
    target.llCustomerBalance = Utils.findRequiredViewAsType(source, R.id.ll_customer_balance, "field 'llCustomerBalance'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llBottomReceived = Utils.findRequiredViewAsType(source, R.id.ll_bottom_received, "field 'llBottomReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onClick'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInputReceivable = Utils.findRequiredViewAsType(source, R.id.ll_input_receivable, "field 'llInputReceivable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_store, "field 'sjStore' and method 'onClick'");
    target.sjStore = Utils.castView(view, R.id.sj_store, "field 'sjStore'", SettingJumpItem.class);
    sjStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_warehouse, "field 'sjWarehouse' and method 'onClick'");
    target.sjWarehouse = Utils.castView(view, R.id.sj_warehouse, "field 'sjWarehouse'", SettingJumpItem.class);
    sjWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineStore = Utils.findRequiredView(source, R.id.line_store, "field 'lineStore'");
    target.lineWarehouse = Utils.findRequiredView(source, R.id.line_warehouse, "field 'lineWarehouse'");
    // ll_print, ll_add_remark and iv_history are bound for their clicks only. Their description
    // strings name just the method, and only the private references keep them.
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onClick'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onClick'");
    llAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets this.target be cleared before the fields are nulled, so the
    // check above is the first thing a repeated call meets.
    CheckOutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so code that reads
    // any of them after unbind gets null.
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
    target.tvSaveDraft = null;
    target.tvSave = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.tvLastDebtHint = null;
    target.llLastDebt = null;
    target.llReceived = null;
    target.lineCustomerBalance = null;
    target.llRemark = null;
    target.tvCustomerName = null;
    target.cbOutStock = null;
    target.llOutStock = null;
    target.tvReceivable = null;
    target.tvReceived = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvCustomerBalance = null;
    target.tbCustomerBalance = null;
    target.llCustomerBalance = null;
    target.lineBottom = null;
    target.llBottomReceived = null;
    target.llDiscount = null;
    target.llInputReceivable = null;
    target.sjStore = null;
    target.sjWarehouse = null;
    target.lineStore = null;
    target.lineWarehouse = null;

    // Each anonymous listener holds the activity through the captured target. Without these calls,
    // a view that outlives the activity would keep it reachable and still deliver taps to onClick.
    ivIntView.setOnClickListener(null);
    ivIntView = null;
    sjHandlerView.setOnClickListener(null);
    sjHandlerView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llOutStockView.setOnClickListener(null);
    llOutStockView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    sjStoreView.setOnClickListener(null);
    sjStoreView = null;
    sjWarehouseView.setOnClickListener(null);
    sjWarehouseView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
  }
}
