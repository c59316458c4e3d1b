/*
 * Contract for the offline product list presenter: loading with a filter request, keyword search
 * and adding an item to the cart, each reporting back through OfflineProductView.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;

/**
 * Offline product presenter interface
 * 离线产品展示接口
 */
public interface OfflineProductPresenter extends Presenter<OfflineProductView> {

    void loadProducts(OfflineProductRequest request);

    void searchProducts(String key);

    void addToCart(OfflineProductExtend offlineProductExtend, int clickType);

}
