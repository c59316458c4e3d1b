/*
 * Wires the delivery list fragment's layout to its fields and click handling. The constructor
 * looks up each required view under the given root, assigns it into the fragment's fields, and
 * attaches a debouncing click listener that forwards to the fragment's onClick for five clickable
 * views. unbind reverses that once: it nulls the fragment's view fields and detaches those
 * listeners, so it must come after the constructor and before the root view is discarded. The
 * fragment's bound fields must be visible to this class, since they are assigned directly.
 */
package com.cytatix.operator.biz.delivery;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private DeliveryListFragment target;

  /**
   * Each private view below carries a listener that captures the fragment, and is kept so unbind
   * can remove that listener.
   */
  private View llStoreFilterView;

  private View tvMergerPickingView;

  private View llMergeDeliveryView;

  /**
   * llAllSelect and ivSearchBack are not fields of the fragment, so this reference is the only way
   * unbind can reach their listeners.
   */
  private View llAllSelectView;

  private View ivSearchBackView;

  public DeliveryListFragment_ViewBinding(final DeliveryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted
    // description goes into that exception's message; for example, a layout without et_search
    // fails naming field 'etSearch'.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'actionBar'", SimpleActionBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvStoreFilter = Utils.findRequiredViewAsType(source, R.id.tv_store_filter, "field 'tvStoreFilter'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView then checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_store_filter, "field 'llStoreFilter' and method 'onClick'");
    target.llStoreFilter = Utils.castView(view, R.id.ll_store_filter, "field 'llStoreFilter'", LinearLayout.class);
    llStoreFilterView = view;
    // Debouncing drops a click that arrives before the previous debounced click's re-enable has
    // run on the main thread, so a fast double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onClick, which must tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field is refreshLayout but the layout id is ptr_layout, so renaming either side means
    // editing this lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merger_picking, "field 'tvMergerPicking' and method 'onClick'");
    target.tvMergerPicking = Utils.castView(view, R.id.tv_merger_picking, "field 'tvMergerPicking'", TextView.class);
    tvMergerPickingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merge_delivery, "field 'llMergeDelivery' and method 'onClick'");
    target.llMergeDelivery = Utils.castView(view, R.id.ll_merge_delivery, "field 'llMergeDelivery'", LinearLayout.class);
    llMergeDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDeliveryCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count_title, "field 'tvDeliveryCountTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable only: the fragment has no field for this view, so just the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onClick'");
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryListFragment target = this.target;
    // Because target is cleared before the work, a second unbind call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment itself lives on.
    target.actionBar = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlTop = null;
    target.tvStoreFilter = null;
    target.llStoreFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.lineBottom = null;
    target.rlBottom = null;
    target.tvMergerPicking = null;
    target.llMergeDelivery = null;
    target.tvDeliveryCountTitle = null;
    target.appBarLayout = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable; these view fields are non-null here because the constructor either set them
    // all or threw.
    llStoreFilterView.setOnClickListener(null);
    llStoreFilterView = null;
    tvMergerPickingView.setOnClickListener(null);
    tvMergerPickingView = null;
    llMergeDeliveryView.setOnClickListener(null);
    llMergeDeliveryView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
  }
}
