/*
 * Lists the operations the work-order detail screen asks of its presenter, bound to a
 * WorkOrderDetailView. Except for getWarehousesForOrder, every method returns void, so any result
 * has to come back through the view.
 */
package com.cytatix.operator.biz.workOrder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ProdWoProcessPriceHistoryRequest;
import com.cytatix.operator.pojo.Repair;
import com.cytatix.operator.pojo.SplitWorkOrderReq;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderExtraConfig;
import com.cytatix.operator.pojo.WorkOrderProcess;

import java.util.List;

public interface WorkOrderDetailPresenterContract extends Presenter<WorkOrderDetailView> {
    /**
     * Takes a target status along with the warehouse, so the warehouse change and the status are
     * sent together.
     */
    void changeWarehouse(long workOrderId, int status, Warehouse warehouse);

    void changeWorkOrderStatus(long workOrderId, int status);

    void loadProcessPriceHistory(ProdWoProcessPriceHistoryRequest processPriceHistoryRequest);

    void saveExtraConfig(long workOrderId, List<WorkOrderExtraConfig> list);

    /**
     * The process id and the value are passed as strings rather than as numbers.
     */
    void updateProcessRemark(long workOrderId, String processId, String num);

    void updateWorkOrderProcessRemark(WorkOrderProcess workOrderProcess);

    /**
     * The only method here that returns its result straight to the caller instead of passing it to
     * the view.
     */
    List<Warehouse> getWarehousesForOrder(WorkOrder workOrder);

    void cancelWorkOrder(long workOrderId);

    void loadWorkOrderDetail(long workOrderId);

    void repairWorkOrder(Repair repair);

    /**
     * Takes the whole process list in one call.
     */
    void saveWorkOrderProcesses(List<WorkOrderProcess> workOrderProcesses);

    void splitWorkOrder(SplitWorkOrderReq splitWorkOrderReq);

    void updateWorkOrderProcess(WorkOrderProcess workOrderProcess);
}
