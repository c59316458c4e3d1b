/*
 * Binds twelve views of the order-placing layout onto an OrderPlacingActivity and clears them
 * again in unbind. Four of the six clickable views are also stored on the target. The more and
 * share views are kept only in this binding's fields. The constructor must succeed before unbind,
 * and unbind may run once.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

/**
 * Binds the order-placing screen's views into target and sends clicks on delete, save, copy, edit,
 * more and share to target.onClick.
 */
public class OrderPlacingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderPlacingActivity target;

  private View ivDelView;

  private View tvSaveView;

  private View tvCopyView;

  private View tvEditView;

  private View ivMoreView;

  private View tvShareView;

  /**
   * If any id is missing or a view has the wrong class, ButterKnife throws IllegalStateException
   * at that step. Earlier fields and listeners are left as already set.
   */
  public OrderPlacingActivity_ViewBinding(OrderPlacingActivity target, View source) {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter, so this listener keeps the activity reachable until
        // unbind removes it.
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
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    // The tv_copy view is cast to TextView and stored in target.llCopy, and tv_edit likewise fills
    // llEdit. Changing either view's class in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'llCopy' and method 'onClick'");
    target.llCopy = Utils.castView(view, R.id.tv_copy, "field 'llCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.tv_edit, "field 'llEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // editLine is fetched untyped, so any View subclass fits.
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    // iv_more and tv_share are bound only for clicks, yet both ids must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPlacingActivity target = this.target;
    // Throws on a second call instead of touching already-nulled fields.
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
    target.rlBottomMenu = null;
    target.llCopy = null;
    target.llEdit = null;
    target.editLine = null;

    // Removing each listener releases its captured activity reference. The saved view field is
    // then cleared too.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
