/*
 * Fills the warehouse order fragment's tab bar, tab container, search row, search field, pager and
 * title fields from the inflated layout. It also keeps its own references to the three clickable
 * icons. The constructor does every lookup and listener hookup at once. unbind undoes them a
 * single time: it nulls the fragment's fields and removes the icon listeners, so the views no
 * longer reach the fragment.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;

/**
 * Binds the fragment's views by id and sends the three icon clicks to onClick. Every id must
 * exist in the inflated layout, or the constructor throws.
 */
public class WarehouseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null here means the bindings were already cleared.
   */
  private WarehouseOrderFragment target;

  /**
   * The icon views are kept only so unbind can remove their listeners, because the fragment has no
   * field holding these three views.
   */
  private View viewIvMenu;

  private View viewIvSearch;

  private View viewIvExitSearch;

  public WarehouseOrderFragment_ViewBinding(final WarehouseOrderFragment target, View source) {
    this.target = target;

    // One local is reused for each of the three icons. Each view is first stored in its own field
    // and then given its listener.
    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    viewIvMenu = view;
    // Debounced, so a rapid second tap is dropped. All three icons share onClick, which must
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onClick'");
    viewIvExitSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseOrderFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.rlTab = null;
    target.llSearch = null;
    target.cetSearch = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Setting the listener to null drops the anonymous listener, which holds the fragment through
    // the captured final target.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvExitSearch.setOnClickListener(null);
    viewIvExitSearch = null;
  }
}
