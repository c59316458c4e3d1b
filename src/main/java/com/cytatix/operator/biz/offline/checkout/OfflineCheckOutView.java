/*
 * Callbacks through which the presenter returns results to the checkout screen, from lists and the
 * cart to the cart-check signal and the saved order's id.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

interface OfflineCheckOutView extends BaseView {
    void showStores(List<Store> stores);

    void showPayTypes(List<PayType> payTypes);

    void showSaleOrderSuccess(long outOrderId);

    void showCart(OfflineShoppingCart cart);

    void onCartChecked();

    void showWarehouses(List<Warehouse> list);
}
