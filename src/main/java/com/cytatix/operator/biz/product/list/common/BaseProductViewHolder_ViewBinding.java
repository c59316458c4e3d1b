/*
 * Fills a product row holder with the row's views, found by id under the row's root: image, title,
 * hint, price with its symbol and type, order quantity, stock, unit, attributes, swipe menu
 * actions, selection marks, video icon and quantity control. Nothing here attaches listeners, so
 * click handling lives elsewhere and unbind only nulls fields. Every lookup is required and typed.
 * One holder class therefore assumes all these ids exist in every row layout it is used with.
 */
package com.cytatix.operator.biz.product.list.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class BaseProductViewHolder_ViewBinding implements Unbinder {
  private BaseProductViewHolder target;

  /**
   * source is the row's item view. A row layout lacking any id below, such as the swipe layout or
   * the add-sub control, fails at construction rather than leaving a null field.
   */
  public BaseProductViewHolder_ViewBinding(BaseProductViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tvPrice must be a NumberTextView, and addSubView below must be an AddSubView. A plain
    // TextView at those ids makes the typed lookup throw.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
    // root is the row container. MultipleSelectActivity toggles a product's selection when an item
    // child click is reported with this id.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvWechatShare = Utils.findRequiredViewAsType(source, R.id.tv_wechat_share, "field 'tvWechatShare'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvMultiSelect = Utils.findRequiredViewAsType(source, R.id.tv_multi_select, "field 'tvMultiSelect'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEdit2 = Utils.findRequiredViewAsType(source, R.id.tv_edit2, "field 'tvEdit2'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    // The field named ivCheck is bound to iv_multiple, not to an id matching its own name.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivCheck'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseProductViewHolder target = this.target;
    // After the first unbind the holder's fields stay null, and another call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.tvPrice = null;
    target.tvOrderQty = null;
    target.root = null;
    target.tvWechatShare = null;
    target.tvCopy = null;
    target.tvMultiSelect = null;
    target.tvEdit = null;
    target.tvEdit2 = null;
    target.swipeLayout = null;
    target.ivCheck = null;
    target.ivSelected = null;
    target.addSubView = null;
    target.ivVideo = null;
    target.tvDel = null;
    target.tvProductUnit = null;
    target.tvStock = null;
    target.tvProductAttr = null;
    target.tvPriceSymbol = null;
    target.tvPriceType = null;
  }
}
