/*
 * Presenter contract for the product supplier screen; removeSupplier takes a product id.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.base.Presenter;

public interface ProductSupplierPresenter extends Presenter<ProductSupplierView> {

    public void removeSupplier(long productId);
}
