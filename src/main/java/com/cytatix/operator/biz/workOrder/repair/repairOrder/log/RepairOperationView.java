/*
 * Callbacks that show a list of operations with a has-more flag and hide the progress indicator.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.RepairOperationEntity;

import java.util.List;

public interface RepairOperationView extends BaseView {

    void hideProgress();

    void showOperations(List<RepairOperationEntity> operationList, boolean hasMore);
}
