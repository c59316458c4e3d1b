/*
 * Single entry point a component uses to inject a WorkOrderDetailActivity.
 */
package com.cytatix.operator.biz.workOrder.detail;

public interface WorkOrderDetailActivity_GeneratedInjector {
    void injectWorkOrderDetailActivity(WorkOrderDetailActivity workOrderDetailActivity);
}
