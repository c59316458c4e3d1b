/*
 * View callbacks that receive operation records, along with the refresh flag, and signal when
 * loading ends.
 */
package com.cytatix.operator.biz.workOrder.detail.operateRecord;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.WorkOrderOperation;

import java.util.List;

public interface OperateRecordView extends BaseView {
    void onLoadFinished();

    void showOperationRecords(List<WorkOrderOperation> list, boolean refresh);
}
