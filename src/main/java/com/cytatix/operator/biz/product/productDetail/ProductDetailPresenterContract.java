/*
 * Binds the generic presenter contract to ProductDetailView3 without adding methods.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.Presenter;

public interface ProductDetailPresenterContract extends Presenter<ProductDetailView3> {

}
