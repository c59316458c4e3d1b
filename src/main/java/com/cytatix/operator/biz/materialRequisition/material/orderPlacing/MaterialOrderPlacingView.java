/*
 * Callbacks the material order-placing screen exposes: a failed product load, a saved cart, an
 * empty result, showing or choosing a product together with a password value, and refreshing one
 * product's detail.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

public interface MaterialOrderPlacingView extends BaseView {
    void onProductLoadFailed();

    void onCartSaved();

    void showProduct(ProductExtend productInfo, String pwd);

    void showEmpty();

    void showProductSelection(boolean needPwd, ProductExtend productExtend, String password);

    void updateProductDetail(Product product);
}
