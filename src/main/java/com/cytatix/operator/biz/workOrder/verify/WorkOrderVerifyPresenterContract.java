/*
 * Presenter contract for the verification screen, tied to WorkOrderVerifyView. It updates a verify
 * status for a process supplier, verifies a batch of work order ids, returns the warehouses for
 * one work order, and submits a verification request together with a remark.
 */
package com.cytatix.operator.biz.workOrder.verify;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.VerifyWorkOrderProcessReq;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WorkOrder;

import java.util.List;

public interface WorkOrderVerifyPresenterContract extends Presenter<WorkOrderVerifyView> {

    void updateVerifyStatus(int verifyStatus, long processSupplierId);

    /**
     * Takes a list of ids rather than one id, so several work orders can be verified in one call.
     * finished is passed alongside them.
     */
    void verifyWorkOrders(List<Long> workIdList, boolean finished);

    List<Warehouse> getWarehouses(WorkOrder workOrder);

    /**
     * 提交
     */
    void submitVerification(VerifyWorkOrderProcessReq verifyWorkOrderProcessReq, String remark);
}
