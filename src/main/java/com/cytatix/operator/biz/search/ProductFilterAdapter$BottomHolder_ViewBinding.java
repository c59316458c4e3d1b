/*
 * Binds the bottom row of ProductFilterAdapter. The constructor finds the row's container, its
 * three option texts and two divider lines, and routes taps on the three options through debounced
 * listeners to BottomHolder.onViewClicked. The View fields keep the clickable views so unbind can
 * take their listeners off after nulling the holder's fields, and a second unbind throws.
 */
package com.cytatix.operator.biz.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class ProductFilterAdapter$BottomHolder_ViewBinding implements Unbinder {
  private ProductFilterAdapter.BottomHolder target;

  /**
   * These are the same objects as tvRecommend, tvStockMore and tvStockLess, held here because
   * unbind clears those holder fields before detaching the listeners.
   */
  private View viewRecommend;
  private View viewStockMore;
  private View viewStockLess;

  public ProductFilterAdapter$BottomHolder_ViewBinding(final ProductFilterAdapter.BottomHolder target,
      View source) {
    this.target = target;

    View view;
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    viewRecommend = view;
    // All three listeners call the same handler with the tapped view, so whoever finally handles
    // the click must look at that view to know which option it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_more, "field 'tvStockMore' and method 'onViewClicked'");
    target.tvStockMore = Utils.castView(view, R.id.tv_stock_more, "field 'tvStockMore'", TextView.class);
    viewStockMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_less, "field 'tvStockLess' and method 'onViewClicked'");
    target.tvStockLess = Utils.castView(view, R.id.tv_stock_less, "field 'tvStockLess'", TextView.class);
    viewStockLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are looked up without a type, as plain Views.
    target.lineStockMore = Utils.findRequiredView(source, R.id.line_stock_more, "field 'lineStockMore'");
    target.lineStockLess = Utils.findRequiredView(source, R.id.line_stock_less, "field 'lineStockLess'");
  }

  @Override
  public void unbind() {
    ProductFilterAdapter.BottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind throw above.
    this.target = null;

    target.llMore = null;
    target.tvRecommend = null;
    target.tvStockMore = null;
    target.tvStockLess = null;
    target.lineStockMore = null;
    target.lineStockLess = null;

    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewStockMore.setOnClickListener(null);
    viewStockMore = null;
    viewStockLess.setOnClickListener(null);
    viewStockLess = null;
  }
}
