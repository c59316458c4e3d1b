package com.cytatix.operator.biz.workOrder;

/**
 * The name the activity and fragment components use for the work order main fragment's injector; the inject method is
 * {@link WorkOrderMainFragment_GeneratedInjector}'s.
 */
public interface WorkOrderMainFragmentComponent extends WorkOrderMainFragment_GeneratedInjector {
}
