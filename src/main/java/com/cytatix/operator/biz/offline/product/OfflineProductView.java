/*
 * Callbacks the offline product presenter drives: product and search results, cart change notices
 * and add-to-cart failures.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

import java.util.List;

/**
 * Offline product view interface
 * 离线产品列表接口
 */
interface OfflineProductView extends BaseView {
    /**
     * Receives the clickType from addToCart, not a success flag.
     */
    void showAddToCartError(int success);

    void showProducts(List<Product> products);

    void showSearchResult(List<Product> products, String key);

    void onCartChanged();
}
