/*
 * Declares the one call that injects dependencies into an AddFlowActivity instance.
 */
package com.cytatix.operator.biz.more.fund.addflow;

public interface AddFlowActivityInjector {
  void injectActivity(AddFlowActivity addFlowActivity);
}
