/*
 * Single-method contract that Hilt_RepairOrderWorkOrderSelectActivity.inject() casts the activity
 * component to in order to fill the activity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

public interface RepairOrderWorkOrderSelectActivityInjector {
    void injectRepairOrderWorkOrderSelectActivity(RepairOrderWorkOrderSelectActivity repairOrderWorkOrderSelectActivity);
}
