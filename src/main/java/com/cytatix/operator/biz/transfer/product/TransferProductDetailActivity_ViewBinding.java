/*
 * Binds the product detail activity's views from a source view, including the custom action bar,
 * pager, keyboard and the plain keyboard_bottom_line view. The two tap targets are also kept here
 * so unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.cytatix.operator.biz.transfer.product;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;

/**
 * Connects the product detail activity's action bar, detail, pager and keyboard views. Delete and
 * save taps go to onClick.
 */
public class TransferProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; any later call sees null and throws.
   */
  private TransferProductDetailActivity target;

  /**
   * viewTvDel and viewTvSave outlive the activity's tvDel and tvSave fields during unbind, which
   * nulls those fields first.
   */
  private View viewTvDel;

  private View viewTvSave;

  public TransferProductDetailActivity_ViewBinding(final TransferProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderPlacingActionbar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'orderPlacingActionbar'", SimpleActionBar.class);
    target.pdView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'pdView'", ProductDetailView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", CoordinatorLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KPKeyboardView.class);
    // keyboard_bottom_line is bound as a plain View, so any view type is accepted and no cast can
    // fail.
    target.keyboardBottomLine = Utils.findRequiredView(source, R.id.keyboard_bottom_line, "field 'keyboardBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delete and save share onClick, which tells them apart by the tapped view's id. Because
        // debounce state is shared, a save tap that arrives before clicks are re-enabled after a
        // delete tap is dropped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_bottom is looked up after both buttons, so if it is missing the exception comes after
    // both listeners are attached.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPlacingActionbar = null;
    target.pdView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.clBody = null;
    target.keyboardView = null;
    target.keyboardBottomLine = null;
    target.tvDel = null;
    target.tvSave = null;
    target.llBottom = null;

    // Removing the listeners releases the activity, which each listener captured through target.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
