/*
 * Contract the activity component meets to populate a StockOrderRefundActivity's injected members.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

public interface StockOrderRefundActivityInjector {
	void injectActivity(StockOrderRefundActivity activity);
}
