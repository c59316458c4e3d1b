/*
 * Binds ProductListActivity's add and search buttons, action bar and product filter view from the
 * source view, and sends taps on both buttons to onViewClicked with the tapped view. Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind nulls
 * the activity's fields and detaches both listeners; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Kept apart from target.ivAdd so the listener can still be removed after the activity's field
   * is nulled.
   */
  private View ivAddView;

  private View ivSearchView;

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before an earlier debounced
    // tap is handled, so repeated quick taps act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.productListFilterView = Utils.findRequiredViewAsType(source, R.id.product_list_filter_view, "field 'productListFilterView'", ProductListFilterView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields makes a repeat unbind fail fast.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.ivSearch = null;
    target.actionBar = null;
    target.productListFilterView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
