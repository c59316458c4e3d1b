/*
 * Callbacks through which a presenter typed on this view updates the cart screen. They cover a
 * full cart display, a summary refresh, a single-row refresh, navigation to checkout, and batch
 * choice for a scanned product list together with its input text.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineShoppingCartView extends BaseView {

    /**
     * 展示一个购物车
     *
     * @param cart cart
     */
    void showCart(OfflineShoppingCart cart);

    /**
     * 更新订单信息
     *
     * @param cart cart
     */
    void updateCartSummary(OfflineShoppingCart cart);

    /**
     * 更新商品列表
     */
    void notifyProductChanged(int position);

    /**
     * 进入结算页面
     */
    void navigateToCheckOut();

    /**
     * 批次选择
     */
    void chooseProductBatch(List<Product> products, String inputText);
}
