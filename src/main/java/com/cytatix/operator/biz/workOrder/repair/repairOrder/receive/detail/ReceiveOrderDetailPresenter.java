/*
 * Presenter operations for the receive order detail screen: selecting an order (with a refresh
 * switch), deleting one, and updating a quantity by order and item id.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import com.cytatix.operator.base.Presenter;

public interface ReceiveOrderDetailPresenter extends Presenter<ReceiveOrderDetailView> {
    void setItemSelected(long orderId, boolean refresh);

    void deleteItem(long orderId);

    void updateQuantity(long orderId, long itemId);
}
