/*
 * Connects the stock cart fragment's layout to seventeen fields on the fragment, then installs and
 * later removes the fragment's click listeners. tvSave and llAddProductToShopping are both stored
 * on the fragment and clickable. Four other views are clickable only and are kept in this
 * binding's private fields. All lookups happen in the constructor, so the fragment's view fields
 * are usable only after the binding is created and until unbind clears them.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the cart fragment's views. Six clicks go to target.onClick, which gets the clicked
 * view to tell them apart.
 */
public class StockShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set to null by unbind, which also blocks a second
   * unbind.
   */
  private StockShoppingCartFragment target;

  /**
   * The six clickable views are kept so that unbind can remove their listeners, including the four
   * that the fragment never stores.
   */
  private View tvCancelOrderView;

  private View ivSearchView;

  private View llAddProductToShoppingView;

  private View tvFastOrderView;

  private View tvSupplierProductRecordView;

  private View tvSaveView;

  /**
   * Any missing id or wrong view type throws IllegalStateException during construction. A layout
   * that lacks one of these views therefore fails when the fragment's view is bound, not on first
   * use.
   */
  public StockShoppingCartFragment_ViewBinding(final StockShoppingCartFragment target,
      View source) {
    this.target = target;

    View view;
    // The action bar is found under the id selectCustomerActionBar, not under an id matching the
    // field name.
    target.subTitleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SubTitleActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // tvTotalQty is looked up under tv_product_category.
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvTotalQty'", TextView.class);
    // findRequiredView fetches tv_save once. castView checks it against TextView for the field,
    // and the same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a tap that arrives before its reset is posted, so a fast
    // double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next group only fills fields and attaches no listeners. The fragment can change their
    // text or visibility, but taps on them do not reach onClick.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.llSupplierInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
    target.llSupplierDebt = Utils.findRequiredViewAsType(source, R.id.ll_supplier_debt, "field 'llSupplierDebt'", LinearLayout.class);
    // llAddProductToShopping is, like tvSave, both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping' and method 'onClick'");
    target.llAddProductToShopping = Utils.castView(view, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping'", LinearLayout.class);
    llAddProductToShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFastOrderCount and llFastOrder are fields only. The clickable fast-order view is the
    // separate tv_fast_order bound below.
    target.tvFastOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_fast_order_count, "field 'tvFastOrderCount'", TextView.class);
    target.llFastOrder = Utils.findRequiredViewAsType(source, R.id.ll_fast_order, "field 'llFastOrder'", LinearLayout.class);
    // The supplier record, search, cancel order and fast order views get click listeners but no
    // fragment field. Their only references are the private fields here.
    view = Utils.findRequiredView(source, R.id.tv_supplier_product_record, "method 'onClick'");
    tvSupplierProductRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_order, "method 'onClick'");
    tvFastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind nulls all seventeen fragment fields and then detaches the six listeners, each of which
   * captured the fragment.
   */
  @Override
  public void unbind() {
    StockShoppingCartFragment target = this.target;
    // Throws on any call after the first, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleActionBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.llOrderState = null;
    target.appBarLayout = null;
    target.llTotalMoney = null;
    target.tvLastDebt = null;
    target.tvSupplierName = null;
    target.llSupplierInfo = null;
    target.llSupplierDebt = null;
    target.llAddProductToShopping = null;
    target.tvFastOrderCount = null;
    target.llFastOrder = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // fragment reachable through the captured target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAddProductToShoppingView.setOnClickListener(null);
    llAddProductToShoppingView = null;
    tvSupplierProductRecordView.setOnClickListener(null);
    tvSupplierProductRecordView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvFastOrderView.setOnClickListener(null);
    tvFastOrderView = null;
  }
}
