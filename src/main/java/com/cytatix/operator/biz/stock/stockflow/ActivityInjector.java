/*
 * Declares the callback a component uses to inject a StockFlowActivity.
 */
package com.cytatix.operator.biz.stock.stockflow;

public interface ActivityInjector {
  void injectActivity(StockFlowActivity stockFlowActivity);
}
