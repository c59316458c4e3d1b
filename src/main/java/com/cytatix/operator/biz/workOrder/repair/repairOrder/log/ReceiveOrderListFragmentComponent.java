/*
 * Declares the entry point that injects a ReceiveOrderListFragment's fields.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log;

public interface ReceiveOrderListFragmentComponent {
  void inject(ReceiveOrderListFragment receiveOrderListFragment);
}
