/*
 * Single-method contract that Hilt_RepairOrderCheckOutActivity.inject() casts the activity
 * component to in order to fill the activity's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

public interface RepairOrderCheckOutActivityInjector {
    void injectRepairOrderCheckOutActivity(RepairOrderCheckOutActivity repairOrderCheckOutActivity);
}
