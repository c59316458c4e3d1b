package com.cytatix.operator.biz.workOrder;

/**
 * The name the activity and fragment components use for the work order workspace's injector; the inject method is
 * {@link WorkOrderActivity_GeneratedInjector}'s.
 */
public interface WorkOrderActivityComponent extends WorkOrderActivity_GeneratedInjector {
}
