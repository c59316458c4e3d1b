/*
 * Single injection entry point that fills WorkOrderPlacingActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing;

public interface WorkOrderPlacingActivityComponent {
    void inject(WorkOrderPlacingActivity workOrderPlacingActivity);
}
