/*
 * Presenter contract for a single material order, identified by its id: load it, delete it, update
 * it from an entity, and mark it finished or not.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.AccessoryOrderEntity;

public interface MaterialOrderDetailPresenter extends Presenter<MaterialOrderDetailView> {
    void loadOrder(long orderId);

    void deleteOrder(long orderId);

    void updateOrder(AccessoryOrderEntity order);

    void setOrderStatus(long orderId, boolean finished);
}
