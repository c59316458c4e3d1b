/*
 * Single-method contract that Hilt_WorkOrderVerifyActivity.inject() casts the activity component
 * to in order to fill the activity's fields.
 */
package com.cytatix.operator.biz.workOrder.verify;

public interface WorkOrderVerifyActivityInjector {
    void injectWorkOrderVerifyActivity(WorkOrderVerifyActivity workOrderVerifyActivity);
}
