/*
 * Single injection entry point that fills WorkOrderScanResultActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.orderList;

public interface WorkOrderScanResultActivityComponent {
    void inject(WorkOrderScanResultActivity workOrderScanResultActivity);
}
