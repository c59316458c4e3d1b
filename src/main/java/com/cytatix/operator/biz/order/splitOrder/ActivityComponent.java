/*
 * Declares the one injection entry point that receives a SplitOrderActivity.
 */
package com.cytatix.operator.biz.order.splitOrder;

public interface ActivityComponent {
  void injectActivity(SplitOrderActivity splitOrderActivity);
}
