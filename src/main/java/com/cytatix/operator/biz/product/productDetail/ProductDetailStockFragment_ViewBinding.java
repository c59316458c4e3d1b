/*
 * Binds the single rv_stock list into ProductDetailStockFragment and clears it on unbind, which
 * throws if called a second time.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;

public class ProductDetailStockFragment_ViewBinding implements Unbinder {
  private ProductDetailStockFragment target;

  public ProductDetailStockFragment_ViewBinding(ProductDetailStockFragment target, View source) {
    this.target = target;

    // Throws if rv_stock is missing from source or is not a ScrollRecyclerView.
    target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStock = null;
  }
}
