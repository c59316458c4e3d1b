/*
 * View contract for the supplier screen: show one supplier record, or an empty state.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSupplierRecord;

public interface ProductSupplierView extends BaseView {

    public void showSupplierRecord(ProductSupplierRecord record);

    public void showEmpty();
}
