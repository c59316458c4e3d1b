/*
 * Presenter contract, bound to CopyProductDetailView, for loading one page of products filtered by
 * supplier and category.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductDetailPresenter2 extends Presenter<CopyProductDetailView> {


    void loadProductPage(boolean showAll, String supplierName, int pageIndex, long supplierId, long categoryId, boolean refresh);
}
