/*
 * Declares the one call that injects dependencies into a FlowTypeListActivity instance.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

public interface FlowTypeListInjector {
  void injectActivity(FlowTypeListActivity flowTypeListActivity);
}
