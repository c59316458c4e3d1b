/*
 * Binds MultipleSelectActivity's all-select check box, count label and four action labels from its
 * root. Clicks on the four labels and on the all-select row go through debouncing listeners to the
 * single onViewClicked, which switches on the view id. unbind nulls the fields, removes all five
 * click listeners and clears the target, and throws if called again.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
  private MultipleSelectActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can detach it after the
   * target's fields are cleared.
   */
  private View tvOnlineProductView;

  private View tvOfflineProductView;

  private View tvDelProductView;

  private View tvChangeCategoryView;

  private View llAllSelectView;

  public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target, View source) {
    this.target = target;

    View view;
    // The check box and count label get no listener here. The activity attaches its own
    // checked-change listener to cbAllSelect.
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_product, "field 'tvOnlineProduct' and method 'onViewClicked'");
    target.tvOnlineProduct = Utils.castView(view, R.id.tv_online_product, "field 'tvOnlineProduct'", TextView.class);
    tvOnlineProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_product, "field 'tvOfflineProduct' and method 'onViewClicked'");
    target.tvOfflineProduct = Utils.castView(view, R.id.tv_offline_product, "field 'tvOfflineProduct'", TextView.class);
    tvOfflineProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_product, "field 'tvDelProduct' and method 'onViewClicked'");
    target.tvDelProduct = Utils.castView(view, R.id.tv_del_product, "field 'tvDelProduct'", TextView.class);
    tvDelProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_category, "field 'tvChangeCategory' and method 'onViewClicked'");
    target.tvChangeCategory = Utils.castView(view, R.id.tv_change_category, "field 'tvChangeCategory'", TextView.class);
    tvChangeCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_all_select has no field on the target, only the click binding. llAllSelectView is
    // therefore the only reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleSelectActivity target = this.target;
    // A second unbind throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.tvOnlineProduct = null;
    target.tvOfflineProduct = null;
    target.tvDelProduct = null;
    target.tvChangeCategory = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    tvOnlineProductView.setOnClickListener(null);
    tvOnlineProductView = null;
    tvOfflineProductView.setOnClickListener(null);
    tvOfflineProductView = null;
    tvDelProductView.setOnClickListener(null);
    tvDelProductView = null;
    tvChangeCategoryView.setOnClickListener(null);
    tvChangeCategoryView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
  }
}
