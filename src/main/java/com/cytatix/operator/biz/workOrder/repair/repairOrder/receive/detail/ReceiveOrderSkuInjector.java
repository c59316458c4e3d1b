/*
 * Declares the single entry point the activity component offers for injecting
 * ReceiveOrderSkuActivity.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

public interface ReceiveOrderSkuInjector {
    void injectReceiveOrderSkuActivity(com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail.ReceiveOrderSkuActivity receiveOrderSkuActivity);
}
