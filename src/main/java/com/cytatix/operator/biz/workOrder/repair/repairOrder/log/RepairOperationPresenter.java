/*
 * Presenter contract that loads receive logs for one log id, either as a refresh or not.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import com.cytatix.operator.base.Presenter;

public interface RepairOperationPresenter extends Presenter<RepairOperationView> {

    void loadReceiveLogs(long repairOrderLogId, boolean isRefresh);
}
