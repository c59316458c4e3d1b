/*
 * Hook the DI component implements to inject a CorpMangerActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpMangerActivityInjector {
  void injectActivity(CorpMangerActivity activity);
}
