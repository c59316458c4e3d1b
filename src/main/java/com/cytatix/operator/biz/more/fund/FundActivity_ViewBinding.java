/*
 * Connects FundActivity to its inflated layout. The constructor looks up eight views by id into
 * the activity's fields. It also attaches a debounced click listener to four more views, all
 * routed to onViewClick, and keeps those four here. unbind reverses this once by nulling the
 * fields and detaching the listeners, so it must follow the constructor and must not be called
 * twice.
 */
package com.cytatix.operator.biz.more.fund;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;

public class FundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check uses it to detect a second call.
   */
  private FundActivity target;

  /**
   * The four click targets are held only by the binding, not by the activity, so unbind can still
   * reach them to remove their listeners.
   */
  private View ivMenuView;

  private View ivSearchView;

  private View ivPrintView;

  private View tvCancelSearchView;

  public FundActivity_ViewBinding(final FundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and a failure partway leaves the earlier fields already assigned on the activity.
    target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.cetSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.commonTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.flFund = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_fund, "field 'flFund'", FrameLayout.class);
    target.flTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.rlTab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    ivMenuView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it; the debouncing base class drops taps that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // All four views share one handler, so onViewClick has to tell them apart by v's id.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_print, "method 'onViewClick'");
    ivPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClick'");
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FundActivity target = this.target;
    // On a repeated call target was already cleared by the first, so this throws before any view
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches every later call.
    this.target = null;

    target.drawerLayout = null;
    target.llSearch = null;
    target.cetSearch = null;
    target.commonTabLayout = null;
    target.flFund = null;
    target.flTop = null;
    target.rlTab = null;
    target.tvTitle = null;

    // Removing the listener drops the activity reference that the anonymous listener captured in
    // the constructor.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
