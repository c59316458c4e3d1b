/*
 * Display callbacks for the verification screen: one work order, the process suppliers together
 * with a finished flag, an empty state, and a text message.
 */
package com.cytatix.operator.biz.workOrder.verify;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.WorkOrder;

import java.util.List;

public interface WorkOrderVerifyView extends BaseView {

    void showWorkOrder(WorkOrder workOrder);

    void showProcessSuppliers(List<ProcessSupplier> processSuppliers, boolean finished);

    void showEmptyState();

    void showVerifyMessage(String message);
}
