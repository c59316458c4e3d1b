/*
 * Binds OutWarehouseWayActivity's two image fields and sends clicks on the two rl containers to
 * its onViewClick, which gets the clicked view to tell them apart. The containers are not activity
 * fields; the View fields keep them so unbind can remove the listeners, which hold the activity
 * through the captured constructor parameter.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OutWarehouseWayActivity_ViewBinding implements Unbinder {
  private OutWarehouseWayActivity target;

  private View rlFastMangerStockView;
  private View rlDetailMangerStockView;

  public OutWarehouseWayActivity_ViewBinding(OutWarehouseWayActivity target, View source) {
    this.target = target;

    target.ivFastMangerStock = Utils.findRequiredViewAsType(source, R.id.iv_fast_manger_stock, "field 'ivFastMangerStock'", ImageView.class);
    target.ivDetailMangerStock = Utils.findRequiredViewAsType(source, R.id.iv_detail_manger_stock, "field 'ivDetailMangerStock'", ImageView.class);
    View view;
    // Found untyped because it only needs a click listener; the lookup throws if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.rl_fast_manger_stock, "method 'onViewClick'");
    rlFastMangerStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_manger_stock, "method 'onViewClick'");
    rlDetailMangerStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutWarehouseWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFastMangerStock = null;
    target.ivDetailMangerStock = null;

    // Both View fields are set in the constructor, which throws before finishing if a view is
    // missing, so they are non-null here.
    rlFastMangerStockView.setOnClickListener(null);
    rlFastMangerStockView = null;
    rlDetailMangerStockView.setOnClickListener(null);
    rlDetailMangerStockView = null;
  }
}
