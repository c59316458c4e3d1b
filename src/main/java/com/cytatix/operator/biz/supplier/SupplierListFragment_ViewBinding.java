/*
 * Attaches the supplier list fragment to its layout. Twelve views, including the supplier list,
 * refresh layout and search box, go into fragment fields. Five views get debounced click listeners
 * that all call onViewClick with the tapped view. unbind reverses this: it nulls the twelve
 * fields, removes the five listeners, clears this object's own references, and throws if called
 * again.
 */
package com.cytatix.operator.biz.supplier;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierListFragment_ViewBinding implements Unbinder {
  private SupplierListFragment target;

  /**
   * Only tvCancelChoose is both a fragment field and a click source; the other four clickable
   * views are reachable only through these references.
   */
  private View tvCancelChooseView;

  private View ivBackView;

  private View llSortView;

  private View ivAddView;

  private View ivSearchView;

  public SupplierListFragment_ViewBinding(final SupplierListFragment target, View source) {
    this.target = target;

    View view;
    target.rvSupplier = Utils.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rvSupplier'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // cetSearch is typed as the app's ClearableEditText, so the layout must declare that class at
    // cet_search or construction fails.
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llCurrentSupplier = Utils.findRequiredViewAsType(source, R.id.ll_current_supplier, "field 'llCurrentSupplier'", LinearLayout.class);
    target.tvCurrentSupplier = Utils.findRequiredViewAsType(source, R.id.tv_current_supplier, "field 'tvCurrentSupplier'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_choose, "field 'tvCancelChoose' and method 'onViewClick'");
    target.tvCancelChoose = Utils.castView(view, R.id.tv_cancel_choose, "field 'tvCancelChoose'", TextView.class);
    tvCancelChooseView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Back, sort, add and search are bound for clicks only; the fragment has no fields for them,
    // so the lookup skips the cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClick'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind throws at the check above
    // rather than failing on the already-null listener references below.
    this.target = null;

    target.rvSupplier = null;
    target.refreshLayout = null;
    target.cetSearch = null;
    target.appBarLayout = null;
    target.llCurrentSupplier = null;
    target.tvCurrentSupplier = null;
    target.tvCancelChoose = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvSort = null;
    target.ivSort = null;
    target.tvTotal = null;

    // Each listener holds the captured fragment, so a listener left on its view would keep the
    // fragment alive as long as the view lives.
    tvCancelChooseView.setOnClickListener(null);
    tvCancelChooseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
