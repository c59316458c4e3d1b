package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import com.cytatix.operator.base.Presenter;

/**
 * Every method takes the order id, so the caller supplies it on each call.
 */
public interface ReceiveOrderDetailPresenter extends Presenter<ReceiveOrderDetailView> {
    void loadProducts(long orderId, boolean refresh);

    void loadOrderDetail(long orderId);

    void updateOrderItem(long orderId, long itemId);
}
