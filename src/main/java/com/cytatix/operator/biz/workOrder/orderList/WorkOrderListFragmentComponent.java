/*
 * Single injection entry point that fills WorkOrderListFragment's fields.
 */
package com.cytatix.operator.biz.workOrder.orderList;

public interface WorkOrderListFragmentComponent {
    void inject(WorkOrderListFragment workOrderListFragment);
}
