/*
 * Looks up eight views in the product detail layout, including a RecyclerView and an image, stores
 * them in the activity's fields, and clears those fields again in unbind. A binding can be unbound
 * only once: unbind nulls its own target, so a second call finds nothing to clear and throws.
 */
package com.cytatix.operator.biz.order.orderproduct;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class OrderProductDetailActivity_ViewBinding implements Unbinder {
  private OrderProductDetailActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the requested class. A renamed or retyped view in the layout therefore fails here,
   * not later as a null field.
   */
  public OrderProductDetailActivity_ViewBinding(OrderProductDetailActivity target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvPricetTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPricetTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProductDetailActivity target = this.target;
    // this.target is set to null just below, so this check is what turns a repeated unbind into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.rvProduct = null;
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvSalePrice = null;
    target.tvSaleNumber = null;
    target.tvProductRemark = null;
    target.tvSend = null;
    target.tvPricetTitle = null;
  }
}
