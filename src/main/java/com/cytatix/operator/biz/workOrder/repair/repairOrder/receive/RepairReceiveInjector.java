/*
 * Declares the one entry point the activity component offers for filling RepairReceiveActivity's
 * fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

public interface RepairReceiveInjector {
    void injectRepairReceiveActivity(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.RepairReceiveActivity repairReceiveActivity);
}
