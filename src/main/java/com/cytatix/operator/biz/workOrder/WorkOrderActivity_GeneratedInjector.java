/*
 * Single entry point a component uses to inject a WorkOrderActivity.
 */
package com.cytatix.operator.biz.workOrder;

public interface WorkOrderActivity_GeneratedInjector {
    void injectWorkOrderActivity(WorkOrderActivity workOrderActivity);
}
