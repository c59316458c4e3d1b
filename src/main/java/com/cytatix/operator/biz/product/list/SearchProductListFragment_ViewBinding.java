/*
 * Binds SearchProductListFragment's category label, cancel icon, filter container, gap view and
 * filter view from the fragment's root. Clicks on the cancel icon are routed through a debouncing
 * listener to the fragment's onViewClicked. unbind nulls each bound field, detaches that listener
 * and clears the target, so a second unbind throws.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductListFilterView;

public class SearchProductListFragment_ViewBinding implements Unbinder {
  private SearchProductListFragment target;

  /**
   * Holds the cancel icon separately so its listener can still be removed after target.ivCancel is
   * cleared.
   */
  private View ivCancelView;

  public SearchProductListFragment_ViewBinding(SearchProductListFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    // Found once as a plain View and then cast, so one instance serves both the field and the
    // click wiring.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProductFilter = Utils.findRequiredViewAsType(source, R.id.ll_product_filter, "field 'llProductFilter'", LinearLayout.class);
    // gap is bound as a plain View with no class check, so any view type under that id is
    // accepted.
    target.gap = Utils.findRequiredView(source, R.id.gap, "field 'gap'");
    target.productListFilterView = Utils.findRequiredViewAsType(source, R.id.product_list_filter_view, "field 'productListFilterView'", ProductListFilterView.class);
  }

  @Override
  public void unbind() {
    SearchProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.ivCancel = null;
    target.llProductFilter = null;
    target.gap = null;
    target.productListFilterView = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
