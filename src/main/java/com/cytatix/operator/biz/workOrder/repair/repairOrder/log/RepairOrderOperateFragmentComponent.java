/*
 * Declares the entry point that injects a RepairOrderOperateFragment's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

public interface RepairOrderOperateFragmentComponent {
  void inject(RepairOrderOperateFragment repairOrderOperateFragment);
}
