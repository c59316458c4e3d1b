/*
 * Hook the DI component implements to inject a LiveOpenActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface LiveOpenActivityInjector {
  void injectActivity(LiveOpenActivity activity);
}
