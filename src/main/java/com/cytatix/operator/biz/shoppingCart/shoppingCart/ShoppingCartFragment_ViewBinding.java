/*
 * Binds the shopping cart fragment's layout: twenty-three views go into the fragment's fields, and
 * seven views get debounced click listeners that forward to onClick. Four of the clickable views
 * (save, store code, filter, add product) are also stored as fields, while customer product
 * record, search and cancel order are click-only and reachable afterwards only through the holders
 * here. Every lookup is required, so the constructor needs the inflated fragment view and throws
 * on any missing id or wrong type. unbind() clears all fields on the fragment, then detaches each
 * listener, and it fails if called twice.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
 * Connects the cart fragment's layout to its fields and sends seven clicks to one onClick,
 * which has to branch on v.getId().
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields; null after unbind.
   */
  private ShoppingCartFragment target;

  /**
   * Seven listener holders, one per clickable view, kept apart from the fragment's fields because
   * unbind nulls those fields first and three of the views have no field at all.
   */
  private View viewTvSave;

  private View viewLlStoreCode;

  private View viewLlFilter;

  private View viewLlAddProductToShopping;

  private View viewTvCustomerProductRecord;

  private View viewIvSearch;

  private View viewTvCancelOrder;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // subTitleActionBar is looked up by R.id.selectCustomerActionBar; field names and ids do not
    // always match here, so when changing the layout, search by the id rather than the field name.
    target.subTitleActionBar = Utils.findRequiredViewAsType(source,R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SubTitleActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source,R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // tvTotalQty is bound to R.id.tv_product_category, so any lookup by id for this text must use
    // that id.
    target.tvTotalQty = Utils.findRequiredViewAsType(source,R.id.tv_product_category, "field 'tvTotalQty'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView does the lookup and
    // castView type-checks that same instance, so the field and the listener always refer to one
    // view.
    view = Utils.findRequiredView(source,R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view,R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so after any bound click,
    // further clicks on any of these views are ignored until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source,R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source,R.id.ll_store_code, "field 'llStoreCode' and method 'onClick'");
    target.llStoreCode = Utils.castView(view,R.id.ll_store_code, "field 'llStoreCode'", LinearLayout.class);
    viewLlStoreCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view,R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderState = Utils.findRequiredViewAsType(source,R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source,R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source,R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source,R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source,R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source,R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source,R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // line is kept as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source,R.id.line, "field 'line'");
    view = Utils.findRequiredView(source,R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping' and method 'onClick'");
    target.llAddProductToShopping = Utils.castView(view,R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping'", LinearLayout.class);
    viewLlAddProductToShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCustomerInfo = Utils.findRequiredViewAsType(source,R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source,R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source,R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source,R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.llCustomerDebt = Utils.findRequiredViewAsType(source,R.id.ll_customer_debt, "field 'llCustomerDebt'", LinearLayout.class);
    // From here on, the clickable views have no field on the fragment; onClick receives them only
    // as its argument.
    view = Utils.findRequiredView(source,R.id.tv_customer_product_record, "method 'onClick'");
    viewTvCustomerProductRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_cancel_order, "method 'onClick'");
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // target doubles as the bound/unbound flag, so a second unbind throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must be cleared here, or the fragment keeps a
    // reference to the old views after unbind.
    target.subTitleActionBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.llStoreCode = null;
    target.llFilter = null;
    target.llOrderState = null;
    target.ivCode = null;
    target.tvEmptyText = null;
    target.appBarLayout = null;
    target.tvProductCount = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.line = null;
    target.llAddProductToShopping = null;
    target.llCustomerInfo = null;
    target.tvCustomerName = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.llCustomerDebt = null;

    // Listeners come off only after the fields are cleared; the holder references are still set at
    // that point, which is why they are kept separately from the fragment's fields.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlStoreCode.setOnClickListener(null);
    viewLlStoreCode = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewLlAddProductToShopping.setOnClickListener(null);
    viewLlAddProductToShopping = null;
    viewTvCustomerProductRecord.setOnClickListener(null);
    viewTvCustomerProductRecord = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
  }
}
