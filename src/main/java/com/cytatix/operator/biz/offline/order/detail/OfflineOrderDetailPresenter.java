/*
 * Contract for the offline order detail presenter. The activity calls these methods by order or
 * customer id, and results come back through OfflineOrderDetailView, except getCustomer, which
 * returns its result directly.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

interface OfflineOrderDetailPresenter extends Presenter<OfflineOrderDetailView> {
    public Customer getCustomer(long customerId);
    public void updateOrderRemark(long orderId, String remark);
    public void deleteOrder(long orderId);
    public void loadShoppingCart(OfflineOrderDetailActivity.Type type);
    public void cancelOrder(long orderId);
    public void confirmOrder(long orderId);
    public void loadOrder(long id);
    public void returnOrder(long id);
}
