/*
 * Looks up seven views of the product spec screen under a root view and assigns them to fields of
 * a StockOrderProductSpecActivity, then clears those fields in unbind. No listeners are attached,
 * so the constructor only fills fields and unbind only nulls them.
 */
package com.cytatix.operator.biz.stockorder.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StockOrderProductSpecActivity_ViewBinding implements Unbinder {
  private StockOrderProductSpecActivity target;

  public StockOrderProductSpecActivity_ViewBinding(StockOrderProductSpecActivity target,
      View source) {
    // Each lookup is required: a missing id or a widget of a different class makes the constructor
    // throw, naming the field in the message.
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared right after the null check, so calling unbind twice throws on the
    // second call.
    StockOrderProductSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so a new binding line needs a matching null.
    target.rvProduct = null;
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvSalePrice = null;
    target.tvSaleNumber = null;
    target.tvProductRemark = null;
    target.tvMoneySymbol = null;
  }
}
