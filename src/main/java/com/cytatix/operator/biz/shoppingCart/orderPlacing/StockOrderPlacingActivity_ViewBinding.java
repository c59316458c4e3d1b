/*
 * Binds eight views of the stock order-placing layout onto a StockOrderPlacingActivity. Only
 * iv_del and tv_save get debounced click listeners, and both forward to target.onClick. unbind
 * nulls those eight fields, detaches both listeners, and may run only once.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

public class StockOrderPlacingActivity_ViewBinding implements Unbinder {
  private StockOrderPlacingActivity target;

  private View ivDelView;

  private View tvSaveView;

  /**
   * Every id is required, and a missing or mistyped view throws IllegalStateException at that
   * step.
   */
  public StockOrderPlacingActivity_ViewBinding(StockOrderPlacingActivity target, View source) {
    this.target = target;

    View view;
    target.orderPlacingActionbar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'orderPlacingActionbar'", CommonTabActionBar.class);
    target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // This listener captures the constructor's target parameter, so the activity stays reachable
    // until unbind removes it.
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
    // app_bar_layout is looked up after both listeners are attached. If it is missing, the throw
    // leaves those listeners in place.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    StockOrderPlacingActivity target = this.target;
    // A second call throws here instead of reaching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPlacingActionbar = null;
    target.productDetailView = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvTotalMoney = null;
    target.ivDel = null;
    target.tvSave = null;
    target.appBarLayout = null;

    // Removing the listener releases its activity reference; the saved view field is then cleared.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
