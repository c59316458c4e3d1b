/*
 * Wires the order list fragment to its layout. The constructor assigns nineteen views from source
 * to fragment fields and gives two views debounced click listeners that forward to onViewClick.
 * unbind may run only once after construction. It nulls every field it set and detaches both
 * listeners, which is why both clickable views are also held in this object.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockOrderListFragment_ViewBinding implements Unbinder {
  private StockOrderListFragment target;

  /**
   * Held so unbind can remove the click listener; the fragment's own llWarehouse field is nulled
   * separately.
   */
  private View llWarehouseView;

  /**
   * The only reference to the ll_date view in this binding. The fragment has no field for it, so
   * without this unbind could not reach the view to detach its listener.
   */
  private View llDateView;

  public StockOrderListFragment_ViewBinding(final StockOrderListFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, so the same instance serves as both the
    // llWarehouse field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClick'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    llWarehouseView = view;
    // Debounced so a quick second tap is dropped instead of running onViewClick twice. The tapped
    // view is passed through, so one handler serves both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // llDate comes from ll_two_date, which is a different id from the ll_date view that gets the
    // date click listener below.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", ImageView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.warehouseLine = Utils.findRequiredView(source, R.id.warehouse_line, "field 'warehouseLine'");
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Bound for its click only; the description names just the method because no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWarehouse = null;
    target.llFilter = null;
    target.llDate = null;
    target.rvOrder = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvDesc = null;
    target.tvDate = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvWarehouse = null;
    target.llEmpty = null;
    target.ivWarehouse = null;
    target.ivDate = null;
    target.warehouseLine = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;

    // Listeners are removed as well as references, because a listener left on the view would keep
    // the fragment reachable through its captured target.
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
