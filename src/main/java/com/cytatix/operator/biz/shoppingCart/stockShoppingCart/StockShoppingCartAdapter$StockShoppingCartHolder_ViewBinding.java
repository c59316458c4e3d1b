/*
 * Binds one stock cart row's views to fields on its holder and sends taps on the row, the delete
 * label and the same-product label to the holder's onViewClicked. That method closes the swipe
 * menu and passes the view and adapter position to the adapter's item click listener. The holder
 * calls this binding from its constructor, so every field is set before the adapter's bindProduct
 * or bindDetail reads it. Unbind clears thirteen holder fields and three listeners.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class StockShoppingCartAdapter$StockShoppingCartHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private StockShoppingCartAdapter.StockShoppingCartHolder target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners. tvDel and
   * tvSameProductOrder are also stored on the holder.
   */
  private View rootView;

  private View tvSameProductOrderView;

  private View tvDelView;

  /**
   * Every lookup throws IllegalStateException if the row layout lacks the id or the view has the
   * wrong type, so a layout mismatch fails when the holder is created.
   */
  public StockShoppingCartAdapter$StockShoppingCartHolder_ViewBinding(
      final StockShoppingCartAdapter.StockShoppingCartHolder target, View source) {
    this.target = target;

    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // tvDel is both a field and a click source. It is found once as a View, checked against
    // TextView by castView, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    // The click goes to the holder's onViewClicked with the clicked view. The receiver uses the
    // view's id to tell delete, same-product and row taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_same_product_order, "field 'tvSameProductOrder' and method 'onViewClicked'");
    target.tvSameProductOrder = Utils.castView(view, R.id.tv_same_product_order, "field 'tvSameProductOrder'", TextView.class);
    tvSameProductOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // lineRemark is kept as a plain View because the holder only changes its visibility.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    // The row root is clickable but has no holder field, so this private reference is its only
    // handle for unbind.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbind nulls the holder's fields first and then detaches the three listeners, each of which
   * captured the holder.
   */
  @Override
  public void unbind() {
    StockShoppingCartAdapter.StockShoppingCartHolder target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvDel = null;
    target.tvPrice = null;
    target.tvSameProductOrder = null;
    target.tvRemark = null;
    target.swipeLayout = null;
    target.tvProductUnit = null;
    target.lineRemark = null;
    target.tvProductAttr = null;
    target.llPrice = null;
    target.addSubView = null;

    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvSameProductOrderView.setOnClickListener(null);
    tvSameProductOrderView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
