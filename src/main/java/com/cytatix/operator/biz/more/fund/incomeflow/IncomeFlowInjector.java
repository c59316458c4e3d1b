/*
 * Entry point the fragment's component implements to inject an IncomeFlowFragment.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

public interface IncomeFlowInjector {
  void inject(IncomeFlowFragment incomeFlowFragment);
}
