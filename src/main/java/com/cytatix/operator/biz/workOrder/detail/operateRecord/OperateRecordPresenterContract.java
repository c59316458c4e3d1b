/*
 * Presenter contract for the operation-record screen, where each load passes a page request and a
 * refresh flag.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.WorkOrderOperationPageRequest;

public interface OperateRecordPresenterContract extends Presenter<OperateRecordView> {
    void loadOperationRecords(WorkOrderOperationPageRequest workOrderOperationPageRequest, boolean refresh);
}
