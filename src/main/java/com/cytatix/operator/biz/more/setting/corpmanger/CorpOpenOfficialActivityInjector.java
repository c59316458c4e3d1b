/*
 * Hook the DI component implements to inject a CorpOpenOfficialActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpOpenOfficialActivityInjector {
  void injectActivity(CorpOpenOfficialActivity activity);
}
