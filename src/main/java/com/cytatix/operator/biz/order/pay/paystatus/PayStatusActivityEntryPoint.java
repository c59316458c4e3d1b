/*
 * Lets the activity component fill PayStatusActivity's injected fields.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

public interface PayStatusActivityEntryPoint {
  void injectPayStatusActivity(PayStatusActivity activity);
}
