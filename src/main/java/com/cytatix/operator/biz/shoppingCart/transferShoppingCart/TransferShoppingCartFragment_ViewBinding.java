/*
 * Connects a transfer shopping cart fragment to its layout: the constructor finds fifteen views by
 * id under the given root and stores them on the fragment, installs listeners on nine views that
 * all call the fragment's onClick, and loads two colors and two strings. Each clickable view is
 * also held privately so unbind can detach its listener. Since a fragment can outlive its view,
 * unbind belongs with the view's teardown and may be called only once; it nulls the fifteen view
 * fields and removes every listener.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.content.Context;
import android.content.res.Resources;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private TransferShoppingCartFragment target;

  /**
   * Private handles for the nine clickable views, used only by unbind; btnNextView, ivSortView,
   * ivSearchView and viewAddView have no matching fragment field.
   */
  private View tvOutView;
  private View tvInView;
  private View tvSortView;
  private View ivInView;
  private View ivOutView;
  private View btnNextView;
  private View ivSortView;
  private View ivSearchView;
  private View viewAddView;

  /**
   * Every id below must exist in source with the stated type, or binding throws with the quoted
   * field text in its message instead of leaving a field null.
   */
  public TransferShoppingCartFragment_ViewBinding(TransferShoppingCartFragment target,
      View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    // group_bottom, group_sort and group_add are ConstraintLayout Groups, which apply visibility
    // to the views they reference as one unit; none of them gets a listener.
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    // Like every clickable view here, this sends its click to the shared onClick, which must
    // tell views apart by id. Rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls through the captured constructor parameter, which unbind cannot clear, so the
        // listener itself must be removed to let go of the fragment.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onClick'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The list, its SmartRefreshLayout wrapper and the AppBarLayout are stored for the fragment's
    // own use and are given no listeners here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvItemTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvItemTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", Group.class);
    target.groupAdd = Utils.findRequiredViewAsType(source, R.id.group_add, "field 'groupAdd'", Group.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    // Here the iv_in and iv_out images are both fields and click targets, so onClick must tell
    // them apart from tv_in and tv_out by id.
    view = Utils.findRequiredView(source, R.id.iv_in, "field 'ivIn' and method 'onClick'");
    target.ivIn = Utils.castView(view, R.id.iv_in, "field 'ivIn'", ImageView.class);
    ivInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onClick'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    ivOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The next button, sort icon, search icon and add view are looked up only to receive clicks;
    // the fragment keeps no field for them.
    btnNextView = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    ivSortView = Utils.findRequiredView(source, R.id.iv_sort, "method 'onClick'");
    ivSortView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    ivSearchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewAddView = Utils.findRequiredView(source, R.id.view_add, "method 'onClick'");
    viewAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // Colors and strings are resolved once from the root's context and are left in place by
    // unbind, as they hold no views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.gray = ContextCompat.getColor(context, R.color.gray_A3);

    target.selectInWarehouse = res.getString(R.string.select_in_warehouse);
    target.selectOutWarehouse = res.getString(R.string.select_out_warehouse);
  }

  @Override
  public void unbind() {
    TransferShoppingCartFragment target = this.target;
    // Fails on any second call, since the first sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage collected while the
    // fragment itself lives on.
    target.actionBar = null;
    target.groupBottom = null;
    target.tvTotal = null;
    target.tvOut = null;
    target.tvIn = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.appBarLayout = null;
    target.tvItemTotal = null;
    target.tvSort = null;
    target.groupSort = null;
    target.groupAdd = null;
    target.tvProduct = null;
    target.ivIn = null;
    target.ivOut = null;

    // Listeners are removed before the handles are nulled; otherwise the views could keep calling
    // into the fragment and hold it in memory.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivInView.setOnClickListener(null);
    ivInView = null;
    ivOutView.setOnClickListener(null);
    ivOutView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    viewAddView.setOnClickListener(null);
    viewAddView = null;
  }
}
