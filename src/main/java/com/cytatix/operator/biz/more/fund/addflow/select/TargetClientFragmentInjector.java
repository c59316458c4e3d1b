/*
 * Declares the one call that injects dependencies into a TargetClientFragment instance.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

public interface TargetClientFragmentInjector {
  void injectFragment(TargetClientFragment targetClientFragment);
}
