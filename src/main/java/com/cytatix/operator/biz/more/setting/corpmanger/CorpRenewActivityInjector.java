/*
 * Hook the DI component implements to inject a CorpRenewActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpRenewActivityInjector {
  void injectActivity(CorpRenewActivity activity);
}
