/*
 * Declares the entry point that injects a RepairOrderDetailActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

public interface RepairOrderDetailActivityComponent {
  void inject(RepairOrderDetailActivity repairOrderDetailActivity);
}
