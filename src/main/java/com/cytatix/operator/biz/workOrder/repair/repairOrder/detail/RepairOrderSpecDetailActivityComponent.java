/*
 * Declares the entry point that injects a RepairOrderSpecDetailActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

public interface RepairOrderSpecDetailActivityComponent {
  void inject(RepairOrderSpecDetailActivity repairOrderSpecDetailActivity);
}
