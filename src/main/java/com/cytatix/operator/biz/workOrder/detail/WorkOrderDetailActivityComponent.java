package com.cytatix.operator.biz.workOrder.detail;

/**
 * The name the activity and fragment components use for the work order detail screen's injector; the inject method is
 * {@link WorkOrderDetailActivity_GeneratedInjector}'s.
 */
public interface WorkOrderDetailActivityComponent extends WorkOrderDetailActivity_GeneratedInjector {
}
