/*
 * Called by the Hilt fragment base in injectFragment to fill fragment members.
 */
package com.cytatix.operator.biz.workOrder.product;

public interface WorkOrderProductFragmentInjector {
  void inject(WorkOrderProductFragment fragment);
}
