/*
 * Callbacks through which the presenter reports loaded orders, load failures, updated remarks,
 * order changes, a ready cart and returns back to the detail screen.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineOrder;

interface OfflineOrderDetailView extends BaseView {
    public void showOrder(OfflineOrder order);
    public void onLoadOrderFailed();
    public void onRemarkUpdated(String s);
    public void onOrderUpdated();
    public void showShoppingCart(OfflineOrderDetailActivity.Type type);
    public void onOrderReturned();
}
