/*
 * Declares the entry point that injects a RepairOrderListFragment's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder;

public interface RepairOrderListFragmentComponent {
  void inject(RepairOrderListFragment repairOrderListFragment);
}
