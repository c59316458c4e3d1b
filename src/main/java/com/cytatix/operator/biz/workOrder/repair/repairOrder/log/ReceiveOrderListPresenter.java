/*
 * Presenter contract that loads operations for one order detail id.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import com.cytatix.operator.base.Presenter;

public interface ReceiveOrderListPresenter extends Presenter<ReceiveOrderListView> {

    void loadOperations(long orderDetailId);
}
