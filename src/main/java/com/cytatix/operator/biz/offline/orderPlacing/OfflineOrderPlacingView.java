/*
 * Callbacks the presenter uses to show the loaded product line, hand back a keyword search result
 * and report a finished save to the order placing screen.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineOrderPlacingView extends BaseView {
    /**
     * 展示商品
     */
    void showProductExtend(OfflineProductExtend productExtend);

    /**
     * 刷新商品列表
     *
     * @param productList 商品列表
     * @param keyword     关键字
     */
    void refreshProductList(List<Product> productList, String keyword);

    /**
     * 保存完成
     *
     * @param productList 商品列表
     */
    void onSaveFinished(boolean draft, List<Product> productList, String keyword);
}
