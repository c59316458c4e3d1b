/*
 * Declares the single entry point the activity component offers for injecting
 * SpecRepairReceiveActivity.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

public interface SpecRepairReceiveInjector {
    void injectSpecRepairReceiveActivity(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.SpecRepairReceiveActivity specRepairReceiveActivity);
}
