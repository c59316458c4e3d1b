/*
 * Declares the entry point that injects a RepairOrderLogActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

public interface RepairOrderLogActivityComponent {
  void inject(RepairOrderLogActivity repairOrderLogActivity);
}
