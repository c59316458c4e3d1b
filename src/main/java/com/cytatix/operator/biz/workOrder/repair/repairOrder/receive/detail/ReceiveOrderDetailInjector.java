/*
 * Declares the single entry point the activity component offers for injecting
 * ReceiveOrderDetailActivity.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

public interface ReceiveOrderDetailInjector {
    void injectReceiveOrderDetailActivity(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderDetailActivity receiveOrderDetailActivity);
}
