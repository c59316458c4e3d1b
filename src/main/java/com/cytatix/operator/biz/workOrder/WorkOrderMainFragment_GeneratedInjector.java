/*
 * Single entry point a component uses to inject a WorkOrderMainFragment.
 */
package com.cytatix.operator.biz.workOrder;

public interface WorkOrderMainFragment_GeneratedInjector {
    void injectWorkOrderMainFragment(WorkOrderMainFragment workOrderMainFragment);
}
