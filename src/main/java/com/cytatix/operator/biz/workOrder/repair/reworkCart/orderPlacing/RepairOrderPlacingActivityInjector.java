/*
 * Single-method contract that Hilt_RepairOrderPlacingActivity.inject() casts the activity
 * component to in order to fill the activity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing;

public interface RepairOrderPlacingActivityInjector {
    void injectRepairOrderPlacingActivity(RepairOrderPlacingActivity repairOrderPlacingActivity);
}
