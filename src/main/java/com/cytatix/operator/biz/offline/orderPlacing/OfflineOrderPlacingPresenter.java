/*
 * Operations the order placing screen asks of its presenter: load a product's extend by id, and
 * save an edited extend.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineOrderPlacingPresenter extends Presenter<OfflineOrderPlacingView> {
    /**
     * 加载商品信息
     *
     * @param productId 商品id
     */
    void loadProduct(String productId);

    /**
     * In the implementation, productList and keyword are not saved. They are only passed back to
     * the view's onSaveFinished.
     */
    void saveOrder(OfflineProductExtend productExtend, List<Product> productList, String keyword);

}
