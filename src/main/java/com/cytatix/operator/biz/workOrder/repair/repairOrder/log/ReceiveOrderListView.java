/*
 * Callbacks that show a list of received orders and hide the progress indicator.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ReceiveOrderEntity;

import java.util.List;

public interface ReceiveOrderListView extends BaseView {

    void hideProgress();

    void showReceiveOrders(List<ReceiveOrderEntity> receiveOrders);
}
